/*
 * ShopExchangeActivity under another name. After the parent's onCreate, it looks up three views by
 * id and stores them in inherited fields.
 */
package com.torsanix.guild.activity.four;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsanix.guild.R;

/**
 * 商品兑换页的旧名字：就是ShopExchangeActivity；它的旧绑定少了三个视图，在这里补上
 */
public class ShopDetActivity extends ShopExchangeActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// findViewById finds these views only once the content view exists, which is why this runs
		// after super.onCreate.
		amount = (RelativeLayout) findViewById(R.id.shop_hread_amount_layout);
		currencyDesc = (TextView) findViewById(R.id.shop_hread_currency_desc);
		shopItemExchangeDesc = (TextView) findViewById(R.id.shop_item_exchange_desc);
	}
}
