/*
 * Shows the logged-in user's nickname, account and sex at the end of registration, and offers two
 * actions: changing the password or signing out. onCreateView inflates and binds the views,
 * onResume refills them from Utils.getLoginUser each time the fragment returns, and onClick
 * dispatches by view id. Signing out asks for confirmation in a MillionDialog. On OK it deletes
 * the stored UserInfo rows and finishes the host activity.
 */
package com.torsanix.guild.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsanix.Tools.DbUtils;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.UserInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.activity.four.ModifyPassWord;
import com.torsanix.guild.view.MillionDialog;
import com.mc.developmentkit.utils.ToastUtil;

import org.xutils.ex.DbException;

/**
 * 注册页面结束提交
 */

public class RegisterFinish extends Fragment {

    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.xingbie)
    TextView xingbie;
    @BindView(R.id.chagePass)
    LinearLayout chagePass;
    @BindView(R.id.next)
    TextView next;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_register_finish, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is read again on every resume, so the labels follow the stored user when the
        // screen comes back into view.
        UserInfo loginUser = Utils.getLoginUser();
        nickname.setText(loginUser.nickname);
        phone.setText(loginUser.account);
        // A sex value of 0 shows "男"; every other value, including unexpected ones, falls through
        // to "女".
        if (loginUser.sex == 0) {
            xingbie.setText("男");
        } else {
            xingbie.setText("女");
        }
    }

    @OnClick({R.id.chagePass, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chagePass:
                startActivity(new Intent(getActivity(), ModifyPassWord.class));
                // The host activity is finished right after ModifyPassWord is started, so pressing
                // back from there does not return to this screen.
                getActivity().finish();
                break;
            case R.id.next:
                SignoutLoading();
                break;
        }
    }

    private void SignoutLoading() {
        final MillionDialog millionDialog = new MillionDialog(getActivity(), R.style.MillionDialogStyle);
        millionDialog.setTitle("退出登录");
        millionDialog.setContent("您确认退出当前账号吗？");
        millionDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                millionDialog.dismiss();
                try {
                    // delete(UserInfo.class) removes every UserInfo row, not only the current
                    // user's. A DbException is only printed, and the toast and finish still run.
                    DbUtils.getDB().delete(UserInfo.class);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                ToastUtil.showToast("退出");
                getActivity().finish();
            }
        });
        millionDialog.show();
    }
}
