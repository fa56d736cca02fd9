/*
 * Lets the logged-in user choose a preset or typed recharge amount and pay it through one of two
 * third-party channels picked by radio buttons. The preset flag keeps the preset buttons and the
 * amount field in step: a preset choice writes the field, while typed edits clear the choice.
 * Every edit also mirrors the amount into tv_hb, whose text later goes into the order description.
 * On the pay button, getXin reads both views and fills the order fields. The checked channel's
 * method then sends a GetPaidInfo built from them, unless validation failed or the user id is 0.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mc.developmentkit.bean.GetPaidInfo;
import com.mc.developmentkit.callback.AliPayListener;
import com.mc.developmentkit.config.MCConstant;
import com.mc.developmentkit.pay.MCThirdPartyPay;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;
import com.torsanix.guild.manager.TitleManger;
import com.mc.developmentkit.views.VHRadioGroup;
import com.mc.developmentkit.R;

public class RechargeActivity extends Activity implements View.OnClickListener,VHRadioGroup.OnCheckedChangeListener{

	private TextView tv_hb;
	private TextView tc_cz_ye;
	private TextView tv_cz_Account;
	private EditText tv_cz_Money;
	private VHRadioGroup radioGroup_CZMoney;
	private RadioButton radioButton_WX;
	private RadioButton radioButton_ZFB;
	private Button btn_CZ;

	public String shangpinName = null;
	public String shangpinDel = null;
	private String shangpinJai;
	private String pingtaibi;
	/**
	 * True only while onCheckedChanged writes a preset amount, so the text watcher skips
	 * clearCheck and the chosen button stays checked.
	 */
	private boolean preset;//选择预设金额时填入金额，不取消选择

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		TitleManger insetance = TitleManger.getInsetance();
		insetance.setContext(this);
		insetance.setName("充值中心");
		initView();
		initData();
	}

	private void initView() {
		tv_cz_Account = (TextView) findViewById(R.id.cz_zh);
		tv_cz_Money = (EditText) findViewById(R.id.tv_czje);
		tc_cz_ye = (TextView) findViewById(R.id.cz_ye);
		tv_hb = (TextView) findViewById(R.id.hb);
		radioGroup_CZMoney = (VHRadioGroup) findViewById(R.id.rg_bnnum);
		radioButton_WX = (RadioButton) findViewById(R.id.radio_button_wx);
		radioButton_ZFB = (RadioButton) findViewById(R.id.radio_button_zfb);
		btn_CZ = (Button) findViewById(R.id.btn_cz);
		radioGroup_CZMoney.setOnCheckedChangeListener(this);
		btn_CZ.setOnClickListener(this);
		tv_cz_Money.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// A change not made by a preset button drops the preset choice, since the typed
				// amount no longer matches it.
				if (!preset) radioGroup_CZMoney.clearCheck();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!preset) radioGroup_CZMoney.clearCheck();
				try {
					// Empty text shows 0, a zero such as "0.00" is shown as typed, and any other
					// number is shown as its parsed double, so "5" shows "5.0"; text that fails to
					// parse, such as "1.2.3", blanks the view in the catch.
					if (!s.toString().equals("")) {
						Double amount = Double.parseDouble(s.toString());
						if (amount == 0) {
							tv_hb.setText(s);
						} else {
							tv_hb.setText(amount + "");
						}
					} else {
						tv_hb.setText("0");
					}
				} catch (Exception e) {
					ToastUtil.showToast("输入不合法");
					tv_hb.setText("");
				}
			}
		});
	}

	private void initData() {
		if (TextUtils.isEmpty(MCUtils.LoginUser().nickname)) {
			Log.e("充值中心用户昵称为空","----");
		} else {
			tv_cz_Account.setText(MCUtils.LoginUser().nickname);
		}
	}
	

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_cz) {
			// With neither channel checked, the click does nothing.
			if (radioButton_WX.isChecked()) {
				wftPAY();
			} else if (radioButton_ZFB.isChecked()) {
				zfbPAY();
			}
		}
	}

	private void wftPAY() {
		getXin();
		// getXin leaves shangpinName null for an empty or zero amount, so this check then fails
		// and this toast follows getXin's own message.
		if (shangpinName != null && shangpinDel != null && shangpinJai != null
				&& MCUtils.LoginUser().id != 0) {
			GetPaidInfo getPaidInfo = new GetPaidInfo();
			getPaidInfo.good_title = shangpinName;
			getPaidInfo.body = shangpinDel;
			getPaidInfo.good_price = shangpinJai;
			getPaidInfo.code = "2";
			getPaidInfo.userId = MCUtils.LoginUser().id + "";
			getPaidInfo.extend = "鱼泡泡充值";
			MCThirdPartyPay.getInstance().wftPay(this, MCConstant.getUserWFTPayUrl(), getPaidInfo);
		} else {
			ToastUtil.showToast("支付失败 代码：154");
		}
	}

	AliPayListener aliPayListener = new AliPayListener() {
		@Override
		public void zfbPayResult(String zfbReturn) {
			Log.e("支付宝支付", zfbReturn);
		}
	};

	private void zfbPAY() {
		getXin();
		if (shangpinName != null && shangpinDel != null && shangpinJai != null
				&& MCUtils.LoginUser().id != 0) {
			GetPaidInfo getPaidInfo = new GetPaidInfo();
			getPaidInfo.good_title = shangpinName;
			getPaidInfo.body = shangpinDel;
			getPaidInfo.good_price = shangpinJai;
			getPaidInfo.code = "2";
			getPaidInfo.userId = MCUtils.LoginUser().id + "";
			getPaidInfo.extend = "鱼泡泡充值";
			MCThirdPartyPay.getInstance().aliPay(this, MCConstant.getUserAliPayUrl(),
					getPaidInfo,aliPayListener);
		} else {
			ToastUtil.showToast("支付失败 代码：154");
		}
	}

	@Override
	public void onCheckedChanged(VHRadioGroup group, int checkedId) {
		// preset brackets the writes below so the watcher does not clear the check that triggered
		// them; any other id writes nothing.
		preset = true;
		if (checkedId == R.id.rb_1) {
			tv_cz_Money.setText("1");
			tv_hb.setText("1");
		} else if (checkedId == R.id.rb_2) {
			tv_cz_Money.setText("10");
			tv_hb.setText("10");
		} else if (checkedId == R.id.rb_3) {
			tv_cz_Money.setText("20");
			tv_hb.setText("20");
		} else if (checkedId == R.id.rb_4) {
			tv_cz_Money.setText("100");
			tv_hb.setText("100");
		}
		preset = false;
	}

	public void getXin() {
		shangpinJai = tv_cz_Money.getText().toString();
		// The description uses tv_hb rather than the field, so typing "5" gives "5.0" there, while
		// a preset overwrites tv_hb with the plain "10" after the watcher has set "10.0".
		pingtaibi = tv_hb.getText().toString();
		// Cleared first so a name left from an earlier valid amount cannot let an empty or zero
		// amount pass the caller's check.
		shangpinName = null;
		if (shangpinJai.equals("")) {
			ToastUtil.showToast("请输入价格");
		} else if (shangpinJai.matches("[0.]+")) {
			ToastUtil.showToast("价格不得小于0");
		} else {
			shangpinDel = "充值" + pingtaibi + "鱼泡泡";
			shangpinName = "鱼泡泡充值";
		}
	}
}
