/*
 * Hosts a two-step password-recovery flow inside one frame. initView shows the first step
 * fragment. setNumberPages hides the keyboard and swaps the frame to step 0 or step 1. setOnePass
 * and setTwePass store strings on the activity.
 */
package com.torsanix.guild.activity.four;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsanix.Tools.Utils;
import com.torsanix.guild.Fragment.my.ForgetPassOneFragment;
import com.torsanix.guild.Fragment.my.ForgetPassTweFragment;
import com.torsanix.guild.R;
import com.torsanix.guild.base.BaseFragmentActivity;

public class ForgetPassActivity extends BaseFragmentActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.frame)
    FrameLayout frame;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    public String OnePass="";
    private String TwePass;

    @Override
    public void initView() {
        setContentView(R.layout.activity_forgetpass);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("找回密码");
        back.setVisibility(View.VISIBLE);
        manager = getSupportFragmentManager();
        // This transaction is committed once, here. setNumberPages begins a new one on each call,
        // because a committed FragmentTransaction cannot be committed again.
        transaction = manager.beginTransaction();
        transaction.replace(R.id.frame, new ForgetPassOneFragment());
        transaction.commit();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    public void setOnePass(String pass) {
        this.OnePass = pass;
    }

    public void setTwePass(String pass){
        this.TwePass = pass;
    }

    public void setNumberPages(int number) {
        // Hides the soft keyboard before swapping steps so it does not stay over the new fragment;
        // imm may be null, hence the check.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Number 0 shows the first step and 1 shows the second; each call builds a new fragment
        // rather than reusing the old one.
        switch (number) {
            case 0:
                fragmentTransaction.replace(R.id.frame, new ForgetPassOneFragment());
                break;
            case 1:
                fragmentTransaction.replace(R.id.frame, new ForgetPassTweFragment());
                break;
        }
        fragmentTransaction.commit();

    }
}
