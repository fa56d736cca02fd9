/*
 * Builds one address row and, when selection is enabled, turns a tap into an EventBus event
 * carrying the address, then closes the calling activity. The view is inflated on the first
 * setData and reused after that, so getContentView returns null before then.
 */
package com.torsanix.guild.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torsanix.bean.AddressBean;
import com.torsanix.bean.EventBusAddressBean;
import com.torsanix.guild.R;

import de.greenrobot.event.EventBus;

/**
 * 收货地址一行；选择模式下点击把地址发给兑换页并关闭列表
 */
public class AddressHolder {

	private View contentView;
	private TextView name, phone, address, moren;

	public void setData(final AddressBean bean, int position, final Activity activity, boolean click) {
		if (contentView == null) {
			contentView = LayoutInflater.from(activity).inflate(R.layout.item_address, null);
			name = (TextView) contentView.findViewById(R.id.name);
			phone = (TextView) contentView.findViewById(R.id.phone);
			address = (TextView) contentView.findViewById(R.id.address);
			moren = (TextView) contentView.findViewById(R.id.moren);
			// The holder is stored as the view's tag so an adapter can get it back from a recycled
			// row.
			contentView.setTag(this);
		}
		name.setText(bean.name);
		phone.setText(bean.phone);
		// The two address parts are joined with no separator between them.
		address.setText(bean.shiqu + bean.address);
		// Only is_default equal to 1 shows the badge; any other value hides it.
		moren.setVisibility(bean.is_default == 1 ? View.VISIBLE : View.GONE);
		if (click) {
			contentView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					EventBusAddressBean eventBean = new EventBusAddressBean();
					eventBean.what = 1;
					eventBean.AddressId = bean.id;
					eventBean.name = bean.name;
					eventBean.phone = bean.phone;
					eventBean.shiqu = bean.shiqu;
					eventBean.address = bean.address;
					EventBus.getDefault().post(eventBean);
					activity.finish();
				}
			});
		}
	}

	public View getContentView() {
		return contentView;
	}
}
