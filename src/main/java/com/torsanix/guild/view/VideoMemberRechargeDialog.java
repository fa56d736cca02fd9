/*
 * A dialog fragment that exchanges points for a shop item credited to an account the user types
 * in. Callers set the item and currency values through initParams before showing it. onCreateView
 * finds the views. onActivityCreated restores saved values when there are any, then calls
 * refreshViewState to fill the texts, wire the listeners and show the account-type selector only
 * for sub type 2. onSaveInstanceState packs the same fields plus the typed account into a nested
 * bundle, so a recreated fragment, whose fields start at defaults, can rebuild its view. submit
 * posts the purchase with the login token, and vhandler reads the reply.
 */
package com.torsanix.guild.view;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.torsanix.Tools.Utils;
import com.torsanix.bean.UserInfo;
import com.torsanix.constants.Define;
import com.torsanix.guild.R;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class VideoMemberRechargeDialog extends DialogFragment {

    private static final String TAG = "VideoRechargeDialog";

    /**
     * Key of the nested bundle inside the saved state that carries every RESTORE_DATA entry below.
     */
    public static final String VIEW_STATE_DATA = "RECHARGE_VIEW_STATE_DATA";

    private static final String RESTORE_DATA_SHOP_ITEM_ID = "shop_item_id";
    private static final String RESTORE_DATA_SHOP_ITEM_TYPE = "shop_item_type";
    private static final String RESTORE_DATA_SHOP_ITEM_SUB_TYPE = "shop_item_sub_type";
    private static final String RESTORE_DATA_SHOP_ITEM_COUNT = "shop_item_count";
    private static final String RESTORE_DATA_SHOP_CURRENCY_TYPE = "shop_currency_type";
    private static final String RESTORE_DATA_SHOP_CURRENCY_COUNT = "shop_current_count";
    private static final String RESTORE_DATA_SHOP_SELECT_ACCOUNT_TYPE = "shop_select_account_type";
    private static final String RESTORE_DATA_SHOP_SELECT_ACCOUNT_TYPE_INDEX = "shop_select_account_type_index";
    private static final String RESTORE_DATA_SHOP_RECHARGE_ACCOUNT_NAME = "shop_recharge_account_name";

    /**
     * Filled by initParams or from saved state; a fragment recreated by the system does not get
     * initParams, so the saved state is its only source.
     */
    private int mShopItemID;
    private int mShopItemType;
    private int mShopItemSubType;
    private int mShopItemCount;
    private int mCurrencyType;
    private int mCurrencyCount;
    /**
     * Letter sent as account_type: "M" by default, or "W"/"Q" chosen by the selector index for sub
     * type 2.
     */
    private String mSelectAccountType;
    private int mSelectAccountTypeIndex;

    EditText rechargeAccount;
    RelativeLayout selectAccountLayout;
    Spinner accountSelector;
    TextView exchangeConsumeText;
    TextView exchangeConsumeValue;
    TextView exchangeAmountValue;
    TextView exchangeSubmit;
    TextView exchangeCancel;

    /**
     * Must run before the dialog is shown. It resets the account type to "M" and index 0,
     * discarding any earlier selector choice.
     */
    public void initParams(int shopItemID, int itemType, int itemSubType, int itemCount, int currencyType, int currencyCount) {
        Log.d(TAG, "initParams: " + this);
        mShopItemID = shopItemID;
        mShopItemType = itemType;
        mShopItemSubType = itemSubType;
        mShopItemCount = itemCount;
        mCurrencyType = currencyType;
        mCurrencyCount = currencyCount;
        mSelectAccountType = "M";
        mSelectAccountTypeIndex = 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: " + this);
        // A window feature has to be requested before the dialog's content is set, which happens
        // after this view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_video_member_recharge, container);

        rechargeAccount = (EditText) view.findViewById(R.id.dialog_video_member_recharge_account_input);
        selectAccountLayout = (RelativeLayout) view.findViewById(R.id.dialog_video_member_recharge_select_account_layout);
        accountSelector = (Spinner) view.findViewById(R.id.dialog_video_member_recharge_select_account);
        exchangeConsumeText = (TextView) view.findViewById(R.id.dialog_video_member_recharge_exchange_consume_text);
        exchangeConsumeValue = (TextView) view.findViewById(R.id.dialog_video_member_recharge_exchange_consume_value);
        exchangeAmountValue = (TextView) view.findViewById(R.id.dialog_video_member_recharge_exchange_amount_value);
        exchangeSubmit = (TextView) view.findViewById(R.id.dialog_video_member_recharge_ok);
        exchangeCancel = (TextView) view.findViewById(R.id.dialog_video_member_recharge_cancel);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onActivityCreated: " + this);
        super.onActivityCreated(savedInstanceState);

        // Stays empty unless state is restored, so a fresh dialog opens with a blank account
        // field.
        String rechargeAccountName = "";
        // On first creation there is no saved state, and the values from initParams are kept as
        // set.
        if (savedInstanceState != null) {
            Bundle stateBundle = savedInstanceState.getBundle(VIEW_STATE_DATA);
            if (stateBundle != null) {
                mShopItemID = stateBundle.getInt(RESTORE_DATA_SHOP_ITEM_ID);
                mShopItemType = stateBundle.getInt(RESTORE_DATA_SHOP_ITEM_TYPE);
                mShopItemSubType = stateBundle.getInt(RESTORE_DATA_SHOP_ITEM_SUB_TYPE);
                mShopItemCount = stateBundle.getInt(RESTORE_DATA_SHOP_ITEM_COUNT);
                mCurrencyType = stateBundle.getInt(RESTORE_DATA_SHOP_CURRENCY_TYPE);
                mCurrencyCount = stateBundle.getInt(RESTORE_DATA_SHOP_CURRENCY_COUNT);
                mSelectAccountType = stateBundle.getString(RESTORE_DATA_SHOP_SELECT_ACCOUNT_TYPE);
                mSelectAccountTypeIndex = stateBundle.getInt(RESTORE_DATA_SHOP_SELECT_ACCOUNT_TYPE_INDEX);
                rechargeAccountName = stateBundle.getString(RESTORE_DATA_SHOP_RECHARGE_ACCOUNT_NAME);
            }
        }

        refreshViewState(rechargeAccountName);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState: " + this);
        super.onSaveInstanceState(outState);
        if (outState != null) {
            Bundle stateBundle = new Bundle();
            stateBundle.putInt(RESTORE_DATA_SHOP_ITEM_ID, mShopItemID);
            stateBundle.putInt(RESTORE_DATA_SHOP_ITEM_TYPE, mShopItemType);
            stateBundle.putInt(RESTORE_DATA_SHOP_ITEM_SUB_TYPE, mShopItemSubType);
            stateBundle.putInt(RESTORE_DATA_SHOP_ITEM_COUNT, mShopItemCount);
            stateBundle.putInt(RESTORE_DATA_SHOP_CURRENCY_TYPE, mCurrencyType);
            stateBundle.putInt(RESTORE_DATA_SHOP_CURRENCY_COUNT, mCurrencyCount);
            stateBundle.putString(RESTORE_DATA_SHOP_SELECT_ACCOUNT_TYPE, mSelectAccountType);
            stateBundle.putInt(RESTORE_DATA_SHOP_SELECT_ACCOUNT_TYPE_INDEX, mSelectAccountTypeIndex);
            // The typed account is not held in a field, so it is read straight from the input here
            // and passed back to refreshViewState on restore.
            stateBundle.putString(RESTORE_DATA_SHOP_RECHARGE_ACCOUNT_NAME, rechargeAccount.getText().toString());
            outState.putBundle(VIEW_STATE_DATA, stateBundle);
        }
    }

    private void refreshViewState(String rechargeAccountName) {
        rechargeAccount.setText(rechargeAccountName);

        rechargeAccount.setHint(getHintText());
        exchangeAmountValue.setText(Integer.toString(mShopItemCount));
        exchangeConsumeText.setText("消耗" + getCurrencyName());
        exchangeConsumeValue.setText(Integer.toString(mCurrencyCount));

        // The listener is attached before setSelection so that selecting the restored index goes
        // through changeVideoMemberAccountType and recomputes the account letter.
        accountSelector.setOnItemSelectedListener(accountSelectedListener);
        accountSelector.setSelection(mSelectAccountTypeIndex);

        exchangeSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        exchangeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoMemberRechargeDialog.this.dismiss();
            }
        });

        // only sub type 2 lets the user choose an account type
        switch(mShopItemSubType) {
            case 2:
                selectAccountLayout.setVisibility(View.VISIBLE);
                break;
            default:
                selectAccountLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the purchase request from the current fields and the typed account; the reply arrives
     * in vhandler.
     */
    private void submit() {
        String account = rechargeAccount.getText().toString();
        // An empty account stops here with a toast and no request is sent.
        if (isInvalidAccount(account)) {
            ToastUtil.showToast("请填写正确的充值账号");
            return;
        }

        HashMap<String, String> mHashMap = new HashMap<>();

        // The token of the logged-in user authenticates the purchase.
        UserInfo mUserInfo = Utils.getLoginUser();
        mHashMap.put("good_id", Integer.toString(mShopItemID));
        mHashMap.put("token", mUserInfo.token);
        mHashMap.put("num", Integer.toString(mShopItemCount));
        mHashMap.put("account", account);
        // Whatever letter initParams, restore or the selector last set is sent.
        mHashMap.put("account_type", mSelectAccountType);

        // The reply is delivered to vhandler, which is bound to the thread that created this
        // fragment.
        HttpCom.POST(vhandler, "https://api.example/app.php/PointShop/buy",
                mHashMap, false);
    }

    /**
     * Only null or zero length is rejected; an account of spaces passes.
     */
    private boolean isInvalidAccount(String account) {
        return (account == null || account.isEmpty());
    }

    private AdapterView.OnItemSelectedListener accountSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
            changeVideoMemberAccountType(index);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * For sub type 2, index 0 gives "W" and any other index gives "Q"; for example, index 1 gives
     * "Q". Every other sub type gets "M" whatever the index. The index is stored either way so it
     * can be saved and restored.
     */
    public void changeVideoMemberAccountType(int itemIndex) {
        mSelectAccountTypeIndex = itemIndex;
        switch(mShopItemSubType) {
            case 2:
                switch(itemIndex) {
                    case 0:
                        mSelectAccountType = "W";
                        break;
                    default:
                        mSelectAccountType = "Q";
                        break;
                }
                break;
            default:
                mSelectAccountType = "M";
                break;
        }
    }

    private String getCurrencyName() {
        return Define.getCurrencyName(mCurrencyType);
    }

    private String getHintText() {
        return Define.getVideoMemberRechargeHintText(mShopItemSubType);
    }

    @SuppressLint("HandlerLeak")
    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 1 is handled; any other code is ignored and the dialog stays open.
            switch (msg.what) {
                case 1:
                    // The reply text is parsed by HttpUtils.DNSBuyshop. True shows a success
                    // toast, and both outcomes close the dialog.
                    boolean result = HttpUtils.DNSBuyshop(msg.obj
                            .toString());
                    if (result) {
                        ToastUtil.showToast("兑换成功");
                        dismiss();
                    } else {
                        dismiss();
                    }
                    break;
            }
        }
    };
}
