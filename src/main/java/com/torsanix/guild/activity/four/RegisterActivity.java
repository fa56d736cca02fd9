/*
 * Hosts the registration steps in one frame. initView sets the title and back button and shows
 * step 0. setNumberPages swaps in the fragment for a given step. The public fields hold the
 * entered values across steps, and setPhone is the only setter here.
 */
package com.torsanix.guild.activity.four;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsanix.Tools.Utils;
import com.torsanix.guild.Fragment.RegisterEdtInformation;
import com.torsanix.guild.Fragment.RegisterFinish;
import com.torsanix.guild.Fragment.RegisterPhoneFragment;
import com.torsanix.guild.Fragment.RegisterVerificationCode;
import com.torsanix.guild.R;
import com.torsanix.guild.base.BaseFragmentActivity;

/**
 * 注册：一个 frame 里依次显示 0 昵称密码性别、1 手机号、2 验证码、3 完成
 */
public class RegisterActivity extends BaseFragmentActivity {
    public String phone;
    public String name;
    public String pass;
    public String xingbie;

    @Override
    public void initView() {
        setContentView(R.layout.activity_register);
        Utils.initActionBarPosition(this, (ImageView) findViewById(R.id.tou));
        ((TextView) findViewById(R.id.title)).setText("注册");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setNumberPages(0);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * number must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException. The keyboard
     * is hidden first so it does not carry over to the next step. All four fragments are built on
     * each call, but only one is used.
     */
    public void setNumberPages(int number) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        Fragment[] pages = {new RegisterEdtInformation(), new RegisterPhoneFragment(), new RegisterVerificationCode(), new RegisterFinish()};
        // replace without addToBackStack discards the previous step, so the system back key leaves
        // the activity instead of returning to a step.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, pages[number]).commit();
    }
}
