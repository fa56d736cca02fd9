/*
 * Hosts a two-page ViewPager with a two-button RadioGroup above it and a sliding indicator image,
 * keeping all three in step. initView sets the layout, binds views and sets the title, then calls
 * initdata. initdata sizes the indicator to half the screen width and installs
 * KaiFuFragmentAdapter. It then links the controls both ways: checking a radio button selects page
 * 0 or 1, and selecting a page checks the matching button. While the pager scrolls, the
 * indicator's left margin follows the scroll position. The back view finishes the activity.
 */
package com.torsanix.guild.activity.four;

import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsanix.Tools.Utils;
import com.torsanix.guild.R;
import com.torsanix.guild.adapter.KaiFuFragmentAdapter;
import com.torsanix.guild.base.BaseFragmentActivity;

/**
 * 开服表
 */
public class StartServerActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_hq)
    RadioButton btnJJ;
    @BindView(R.id.btn_sy)
    RadioButton btnYK;
    @BindView(R.id.btn_group)
    RadioGroup btnGroup;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.kf_viewpager)
    ViewPager kfViewpager;
    /**
     * The width in pixels read once in initdata. It is used both for the indicator width and for
     * the scroll offset math, so both assume the pager spans the full screen.
     */
    private int screenWidth;

    @Override
    public void initView() {

        setContentView(R.layout.activity_startserver);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);
        title.setText("开服表");
        back.setVisibility(View.VISIBLE);
        initdata();
    }

    private void initdata() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        // Half the width, because the indicator sits under one of two tabs. For example, a 1080 px
        // screen gives a 540 px indicator.
        lp.width = screenWidth / 2;
        line.setLayoutParams(lp);


        KaiFuFragmentAdapter kaiFuFragmentAdapter = new KaiFuFragmentAdapter(getSupportFragmentManager());
        kfViewpager.setAdapter(kaiFuFragmentAdapter);

        // Ids other than the two buttons fall through the switch and change nothing.
        btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btn_hq:
                        kfViewpager.setCurrentItem(0);
                        break;
                    case R.id.btn_sy:
                        kfViewpager.setCurrentItem(1);
                        break;
                }
            }
        });
        // This is the reverse link: a swipe checks the matching radio button. Positions other than
        // 0 and 1 are ignored.
        kfViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0 :
                        btnJJ.setChecked(true);
                        break;
                    case 1 :
                        btnYK.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
                // The page index plus its fractional offset gives a position between 0 and 1,
                // which is scaled to half-width steps. For example, at 1080 px with position 0 and
                // offset 0.5, the margin is 0.5 × 1080 / 2 = 270 px. Position 1 with offset 0
                // gives 540 px.
                lp.leftMargin = (int) ((position + positionOffset) * screenWidth / 2.0f);
                line.setLayoutParams(lp);
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
