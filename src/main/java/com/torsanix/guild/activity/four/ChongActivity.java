/*
 * Builds a two-tab top-up screen. A RadioGroup of two buttons (ptb, zhekou) sits above a ViewPager
 * fed by PayAdapter, and the xian image is a sliding indicator half the screen wide. initView sets
 * the layout and title bar, then init finds the views, colors the tabs and sizes the indicator,
 * and setUI wires the pager and the group. The two controls drive each other: checking a button
 * moves the pager, and selecting a page checks the matching button, whose listener then recolors
 * both tabs.
 */
package com.torsanix.guild.activity.four;

import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torsanix.Tools.Utils;
import com.torsanix.guild.R;
import com.torsanix.guild.adapter.PayAdapter;
import com.torsanix.guild.base.BaseFragmentActivity;
import com.torsanix.guild.manager.TitleManger;

import org.xutils.x;

public class ChongActivity extends BaseFragmentActivity {
    private ImageView     xian;                       //指示器
    private RadioGroup group;
    private RadioButton ptb;
    private RadioButton zhekou;
    private ViewPager vp;
    /**
     * Screen width in pixels, read once in init. Both the indicator width and its left offset are
     * derived from it.
     */
    private int screenWidth;
    private int huang;
    private int hei;
    @Override
    public void initView() {
        setContentView(R.layout.activity_chong);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ImageView tou1= (ImageView) findViewById(R.id.tou1);
        Utils.initActionBarPosition(this,tou1);
        TitleManger titleManger = TitleManger.getInsetance();
        titleManger.setContext(ChongActivity.this);
        titleManger.setBack();
        titleManger.setTitle("账户充值");
        // init must run before setUI, because the listeners set there read vp, the buttons, the
        // colors and screenWidth, which init fills.
        init();
        setUI();

    }

    private void init() {
        vp = (ViewPager) findViewById(R.id.vp);
        group = (RadioGroup) findViewById(R.id.group);
        ptb = (RadioButton) findViewById(R.id.ptb);
        zhekou = (RadioButton) findViewById(R.id.zhekou);
        xian = (ImageView) findViewById(R.id.xian);

        huang = x.app().getResources().getColor(R.color.juhuang);
        hei = x.app().getResources().getColor(R.color.zi_hei);
        // These starting colors match page 0, which the pager shows first.
        ptb.setTextColor(huang);
        zhekou.setTextColor(hei);

        //获取屏幕的宽度（像素）
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        //设置指示器宽度
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) xian.getLayoutParams();
        // The indicator covers one half per tab; on a 1080 px wide screen it is 540 px.
        lp.width = screenWidth / 2;
        xian.setLayoutParams(lp);

    }

    private void setUI() {
        vp.setAdapter(new PayAdapter(getSupportFragmentManager()));
        vp.setOffscreenPageLimit(1);

        //设置viewpager的page切换事件
        vp.setOnPageChangeListener(new zhifu());
        //设置选中的事件
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ptb:
                        vp.setCurrentItem(0, false);
                        ptb.setTextColor(huang);
                        zhekou.setTextColor(hei);
                        break;
                    case R.id.zhekou:
                        vp.setCurrentItem(1, false);
                        ptb.setTextColor(hei);
                        zhekou.setTextColor(huang);
                        break;
                }
            }
        });
    }
    class zhifu implements  ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) xian.getLayoutParams();
            // The offset follows the drag. With screenWidth 1080, resting on page 0 gives 0,
            // halfway to page 1 gives (0 + 0.5) * 1080 / 2 = 270, and resting on page 1 gives 540.
            lp.leftMargin = (int) ((position + positionOffset) * screenWidth / 2);
            xian.setLayoutParams(lp);
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    // setChecked fires the group's listener, which calls setCurrentItem for the
                    // page already shown and recolors the tabs, so swipes update the colors
                    // through that path.
                    ptb.setChecked(true);
                    break;
                case 1:
                    zhekou.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}
