/*
 * Shows one shop item, lets the user choose a quantity, and opens the exchange flow that suits the
 * item's type. onCreate posts the intent's item id to the shop endpoint and fills the support line
 * from the local database. handler parses the reply into shopItem, fills the page and calls
 * getUserData, whose reply in nhandler sets keyongfen, the balance in the item's currency. jian
 * and jia recompute suoxufen as price times quantity, and every place that enables the exchange
 * button first checks that suoxufen does not exceed keyongfen. onResume refreshes the balance and
 * registers for EventBus address events.
 */
package com.torsanix.guild.activity.four;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torsanix.Tools.DbUtils;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.AboutUs;
import com.torsanix.bean.EventBusAddressBean;
import com.torsanix.bean.ShopItemBean;
import com.torsanix.bean.UserInfo;
import com.torsanix.constants.Define;
import com.torsanix.guild.R;
import com.torsanix.guild.manager.TitleManger;
import com.torsanix.guild.view.DuihuanDialog;
import com.torsanix.guild.view.PopupWindow_address;
import com.torsanix.guild.view.VideoMemberRechargeDialog;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class ShopExchangeActivity extends FragmentActivity implements View.OnClickListener {

	@BindView(R.id.tou1)
	ImageView tou1;
	@BindView(R.id.back)
	RelativeLayout back;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.icon)
	ImageView icon;
	@BindView(R.id.shuliang)
	TextView shuliang;
	@BindView(R.id.jian)
	TextView jian;
	@BindView(R.id.shu)
	TextView shu;
	@BindView(R.id.jia)
	TextView jia;
	@BindView(R.id.shopjifen)
	TextView shopjifen;
	@BindView(R.id.keyongjifen)
	TextView keyongjifen;
	@BindView(R.id.guize)
	TextView guize;
	@BindView(R.id.kefu)
	TextView kefu;
	@BindView(R.id.duihuan)
	TextView duihuan;
	@BindView(R.id.shop_det)
	TextView shopDet; // 介绍
	@BindView(R.id.denglu)
	TextView denglu;
	@BindView(R.id.zhuce)
	TextView zhuce;
	@BindView(R.id.shangcheng)
	TextView shangcheng;
	@BindView(R.id.zi_duihuan)
	TextView ziDuihuan;
	@BindView(R.id.scrollview)
	ScrollView scrollview;
	@BindView(R.id.shop_hread_currency_desc)
	TextView currencyDesc;//消耗的货币文字描述
	@BindView(R.id.shop_item_exchange_desc)
	TextView shopItemExchangeDesc;//物品兑换规则
	@BindView(R.id.shop_hread_amount_layout)
	RelativeLayout amount;//购买数量行

	private TitleManger insetance;

	/**
	 * Item id exactly as received in the intent; sent to the server and handed as a string to the
	 * popups and dialogs.
	 */
	private String stringExtra;
	/**
	 * Quantity captured from shu when an entity or virtual exchange starts; getEventBus passes it,
	 * with jf, to the rebuilt address popup.
	 */
	private Integer zhi;
	/**
	 * keyongfen is the available balance, set by nhandler (0 when no user info comes back);
	 * suoxufen is the current cost, price times quantity.
	 */
	private double keyongfen, suoxufen;
	private String Title;
	private String jf;
	private PopupWindow_address popupWindow_address;
	private boolean haveEventBus = false;//判断是否接收过EventBus
	private int mShopItemID;//商品ID
	/**
	 * Null until handler parses a reply; onClick ignores jian, jia and duihuan until then, since
	 * each dereferences it.
	 */
	protected ShopItemBean shopItem;//当前页面展示的物品信息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_exchange);
		ButterKnife.bind(this);
		Utils.initActionBarPosition(this, tou1);
		// The id extra must be decimal text: parseInt below throws NumberFormatException on null
		// or non-numeric input, while "12" gives 12.
		stringExtra = getIntent().getStringExtra("id");

		mShopItemID = Integer.parseInt(stringExtra);
		insetance = TitleManger.getInsetance();
		insetance.setContext(this);
		insetance.setBack();
		guize.setText(HttpCom.guize);

		HashMap<String, String> map = new HashMap<>();
		map.put("id", stringExtra);

		// handler takes what 1 as the JSON reply and what 2 as a network error.
		HttpCom.POST(handler, "https://www.shop-api.example/app.php/PointShop/get_data", map, false);

		DbManager db = DbUtils.getDB();

		try {
			// The AboutUs row with id 2 supplies the support contact; if it is absent the kefu
			// text stays as laid out, and a DbException is only logged.
			AboutUs byId = db.findById(AboutUs.class, 2);
			if (byId != null) {
				kefu.setText("如有疑问请联系在线客服" + byId.kefuQQ);
			}

		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	//用户减少本次购买物品数量，注意：物品数量不是消耗玩家货币的数量。
	public void jian() {
		// shu holds the quantity as text and is parsed back on each press, so it must contain a
		// plain integer.
		String string = shu.getText().toString();

		Integer zhi = Integer.valueOf(string);
		Integer ji = shopItem.price;//单价
		// At 0 (sold out) nothing happens; from 1 the user is told one is the minimum, so the
		// quantity never drops below 1 here. E.g. shu 3 and price 50 give i 2 and cost 100, which
		// is then compared with keyongfen.
		if (zhi > 0) {
			int i = zhi - 1;

			if (i == 0) {
				Utils.TS("至少兑换一件");
			} else {
				shopjifen.setText("" + ji * i);
				shu.setText("" + i);
				suoxufen = ji * i;
				if (suoxufen <= keyongfen) {
					duihuan.setText("立即兑换");
					duihuan.setEnabled(true);
					duihuan.setBackgroundResource(R.drawable.btn_queren);
				} else {//货币不足时兑换按钮不可点击
					duihuan.setText(getCurrencyName() + "不足");
					duihuan.setEnabled(false);
					duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
				}
			}
		}
	}

	//用户增加本次购买物品数量。
	public void jia() {
		String string = shu.getText().toString();//得到稍后用户要兑换物品的数量

		Integer zhi = Integer.valueOf(string);
		Integer ji = shopItem.price;

		/**
		 * 库存不足
         */
		if (!checkInventory()) {
			ToastUtil.showToast("库存不足");
		} else {
			int i;
			//如果物品数量不足
			if (zhi == shopItem.count) {
				i = zhi;
				ToastUtil.showToast("没有更多库存了~");
			} else {
				i = zhi + 1;
			}
			//如果物品类型为提交审核类型,只有一件
			if ((shopItem.type == Define.SHOP_ITEM_TYPE_VIRTUAL_GOODS || shopItem.type == Define.SHOP_ITEM_TYPE_VIDEO_MEMBER_RECHARGE) && i > 1) {
				ToastUtil.showToast("该物品每次只能兑换一个");
			} else if (i == 100) {
				Utils.TS("每次最多兑换99件");
			} else {
				shopjifen.setText("" + ji * i);
				shu.setText("" + i);
				suoxufen = ji * i;
				if (suoxufen <= keyongfen) {
					duihuan.setText("立即兑换");
					duihuan.setEnabled(true);
					duihuan.setBackgroundResource(R.drawable.btn_queren);
				} else {
					duihuan.setText(getCurrencyName() + "不足");
					duihuan.setEnabled(false);
					duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
				}
			}
		}
	}

	/**
	 * 库存监测
	 */
	public boolean checkInventory() {
		// Video-member items ignore count; any other item is blocked only when count is exactly 0.
		if (shopItem.type == Define.SHOP_ITEM_TYPE_VIDEO_MEMBER_RECHARGE) {//会员类库存无限，数据请忽略
			return true;
		} else if (shopItem.count == 0) {//当前物品库存已经完全没有的时候，不允许兑换
			return false;
		} else {
			return true;
		}
	}

	//兑换
	public void duihuan() {
		//判断是否已经登录
		UserInfo user = Utils.getLoginUser();
		// Without a logged-in user only a toast is shown; onClick already requires shopItem, so
		// the null check below is a second guard.
		if (user == null) {
			Utils.TS("请先登录后兑换");
		} else {
			if (shopItem != null) {
				if (checkInventory()) {
					// Entity goods open PopupWindow_address at the bottom of the shop_exchange
					// view, virtual goods a DuihuanDialog, video-member items a
					// VideoMemberRechargeDialog fragment; any other type does nothing.
					switch (shopItem.type) {
						case Define.SHOP_ITEM_TYPE_ENTITY_GOODS:{
							// zhi and jf go into fields rather than locals because getEventBus
							// reuses them to rebuild this popup.
							zhi = Integer.valueOf(shu.getText().toString());
							jf = shopjifen.getText().toString();
							popupWindow_address = new PopupWindow_address(ShopExchangeActivity.this,
									stringExtra, zhi, jf);
							popupWindow_address.showAtLocation((View) findViewById(R.id.shop_exchange),
									Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
							break;
						}
						case Define.SHOP_ITEM_TYPE_VIRTUAL_GOODS:
							zhi = Integer.valueOf(shu.getText().toString());
							jf = shopjifen.getText().toString();
							DuihuanDialog millionDialog = new DuihuanDialog(this,
									R.style.MillionDialogStyle, stringExtra, zhi, jf, Title);
							millionDialog.show();
							break;
						//会员兑换：shopItem不可能为空
						case Define.SHOP_ITEM_TYPE_VIDEO_MEMBER_RECHARGE:
							int shopItemCount = Integer.parseInt(shu.getText().toString());
							// shopjifen holds Integer.toString(price) or the int product of price
							// and quantity, so parseInt reads it back; e.g. price 30 at quantity 1
							// gives 30.
							int currencyCount = Integer.parseInt(shopjifen.getText().toString());
							VideoMemberRechargeDialog rechargeDialog = new VideoMemberRechargeDialog();
							rechargeDialog.initParams(shopItem.id,
									shopItem.type,shopItem.subType,shopItemCount, shopItem.currency, currencyCount);//初始化参数
							rechargeDialog.show(getFragmentManager(), "");//弹出充值对话框
							break;
					}
				} else {
					ToastUtil.showToast("库存不足");
				}
			}
		}
	}

	/**
	 * jian, jia and duihuan are ignored until shopItem loads; the other four work at any time.
	 */
	@OnClick({R.id.jian, R.id.jia, R.id.duihuan, R.id.zhuce, R.id.denglu, R.id
			.shangcheng, R.id.zi_duihuan})
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.jian:
				if (shopItem != null) jian();
				break;
			case R.id.jia:
				if (shopItem != null) jia();
				break;
			case R.id.duihuan:
				if (shopItem != null) duihuan();
				break;
			case R.id.zhuce:
				// Registration opens only for a logged-out user; the denglu case uses the same
				// check to block a second login.
				UserInfo login = Utils.getLoginUser();
				if(login != null){
					ToastUtil.showToast("退出登录后注册");
				}else {
					startActivity(new Intent(this, RegisterActivity.class));
				}
				break;
			case R.id.denglu:
				UserInfo loginUser = Utils.getLoginUser();
				if(loginUser != null){
					ToastUtil.showToast("您已经登陆过了");
				}else {
					startActivity(new Intent(this, LoginActivity.class));
				}
				break;
			case R.id.shangcheng:
				finish();
				break;
			case R.id.zi_duihuan:

				scrollview.fullScroll(ScrollView.FOCUS_DOWN);
				break;

		}
	}

	/**
	 * 获取当前商品的代币名称
	 *
	 * @return
	 */
	private String getCurrencyName() {
		// Falls back to 未知 while shopItem is null, so labels built from it still get text.
		return shopItem == null ? "未知" : Define.getCurrencyName(shopItem.currency);
	}

	//同步用户信息
	private void getUserData() {
		// Called from onResume and after each item load; with a user the balance request goes to
		// nhandler, which settles the button, otherwise the balance shows dashes and the button is
		// disabled with a login prompt.
		UserInfo user = Utils.getLoginUser();
		if (user != null) {
			HashMap<String, String> mapUserInfo = new HashMap<>();
			mapUserInfo.put("token", user.token);
			HttpCom.POST(nhandler, "https://www.shop-api.example/app.php/user/get_user_info", mapUserInfo, false);
		} else {

			keyongjifen.setText("可用" + getCurrencyName() + "：----");
			duihuan.setText("请先登录");
			duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
			duihuan.setEnabled(false);
		}
	}

	@Subscribe
	public void getEventBus(EventBusAddressBean event) { // 省市县地址

		// Only what 1 is handled: any open popup is dismissed and a new one is built from the
		// stored zhi and jf plus the event, anchored at the sxc view.
		switch (event.what) {
			case 1:
				// Stops onResume from asking this rebuilt popup to reload its address.
				haveEventBus = true;
				if (popupWindow_address != null) {
					popupWindow_address.dismiss();
				}
				popupWindow_address = new PopupWindow_address(this, stringExtra, zhi, jf, event);
				popupWindow_address.showAtLocation((View) findViewById(R.id.sxc), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
		}
	}

	//请求物品数据
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// A null parse leaves the page as laid out and skips getUserData.
					shopItem = HttpUtils.DNSShopItemFromJson(msg.obj.toString());

					if (shopItem != null) {//如果物品存在

						if (shopItem.id == 0) {//返回数据中没有物品id时使用页面传入的id
							shopItem.id = mShopItemID;
						}

						shopjifen.setText(Integer.toString(shopItem.price));
						Title = shopItem.name;
						insetance.setTitle(Title);
						shopDet.setText(shopItem.brief);
						shopItemExchangeDesc.setText(Define.getShopItemExchangeDesc(shopItem.type));
						// Cost starts at one unit's price; jian and jia later replace it with
						// price times quantity.
						suoxufen = shopItem.price;
						Glide.with(x.app()).load(shopItem.icon).error(R.mipmap.tutu).into(icon);

						//根据物品类型处理
						switch (shopItem.type) {
							case Define.SHOP_ITEM_TYPE_ENTITY_GOODS://实物奖品
							case Define.SHOP_ITEM_TYPE_VIRTUAL_GOODS://提交审核产品
								shuliang.setText("库存：" + shopItem.count);
								//如果库存不足，不允许兑换。
								if (shopItem.count == 0) {
									duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
									duihuan.setEnabled(false);
								}
								if (shopItem.count == 0)
									shu.setText("0");

								amount.setVisibility(View.VISIBLE);
								break;
							case Define.SHOP_ITEM_TYPE_VIDEO_MEMBER_RECHARGE://VIP会员
								amount.setVisibility(View.GONE);

								break;
						}


						// The balance is fetched only once the item is known, so nhandler can pick
						// the right currency and compare against the loaded price.
						getUserData();
					}

					break;
				case 2:
					Utils.TS("网络异常");
					break;

			}
		}

	};

	//请求用户信息
	@SuppressLint("HandlerLeak")
	Handler nhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					UserInfo userInfo = HttpUtils.DNSUser(msg.obj.toString());

					if (userInfo != null) {

						// jifen is shown by default; items priced in platform coins show balance
						// instead.
						String coin = userInfo.jifen;

						//商品兑换需要消耗余额的不同，更换成对应的玩家余额进行显示，但是用户兑换货币可用展示全部。
						if (shopItem != null) {
							if (shopItem.currency == Define.CURRENCY_TYPE_PLATFORM_COINS) {
								coin = userInfo.balance;
							}
						}
						currencyDesc.setText("消耗" + getCurrencyName());
						keyongjifen.setText("可用" + getCurrencyName() + "：" + coin);
						// coin must be numeric text for parseDouble; e.g. "120.5" gives 120.5.
						keyongfen = Double.parseDouble(coin);
					} else {
						currencyDesc.setText("");
						keyongjifen.setText("可用" + getCurrencyName() + "：----");

						keyongfen = 0;

					}
					// A covered cost turns the button back on (e.g. after logging in from this screen).
					if (suoxufen > keyongfen) {
						duihuan.setText(getCurrencyName() + "不足");
						duihuan.setEnabled(false);
						duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
					} else if (shopItem != null && checkInventory()) {
						duihuan.setText("立即兑换");
						duihuan.setEnabled(true);
						duihuan.setBackgroundResource(R.drawable.btn_queren);
					}
					break;
				default:
					break;
			}
		}

	};

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing on every resume lets a login made in LoginActivity update the balance and
		// button here.
		getUserData();
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
		// Until an address event arrives, an existing popup reloads its address on each resume.
		if (!haveEventBus) {
			if (popupWindow_address != null) {
				popupWindow_address.getAddress();
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
	}

	/**
	 * 本地图片显示产生的图片Getter
	 */
	private static class ResouroceImageGetter implements Html.ImageGetter {
		private final Context context;

		public ResouroceImageGetter(Context context) {
			this.context = context;
		}

		@Override
		public Drawable getDrawable(String source) {
			// Resolves the name as a drawable in the org.xutils package; bounds are set to the
			// intrinsic size so Html can lay the image out.
			int resId = context.getResources().getIdentifier(source,
					"drawable", "org.xutils");
			Drawable drawable = context.getResources()
					.getDrawable(resId);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
					.getIntrinsicHeight());
			return drawable;
		}
	}
}
