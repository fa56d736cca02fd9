/*
 * Adapter for the sign-in days. Each row is a plain TextView built in code that shows the day
 * number, the points and whether that day is signed.
 */
package com.torsanix.guild.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsanix.bean.SignBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到的七天：每天的积分，已签到的一天标出
 */
public class SignAdapter extends BaseAdapter {
    private List<SignBean> list = new ArrayList<>();

    public SignAdapter(Activity activity) {
    }

    public void setList(List<SignBean> list) {
        // Keeps the caller's list itself rather than a copy. The list must not be null, because
        // getCount calls size on it.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SignBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView as a TextView, and every property is set again below, so recycled
        // rows show no stale state.
        TextView text = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
        SignBean bean = list.get(position);
        // Only zhuagntai 1 counts as signed. For example, position 2 with jifen 5 and status 1
        // shows "第3天", "+5" and "已签" on three lines in the first color.
        boolean signed = bean.zhuagntai == 1;
        text.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so the padding is 12 px, not 12 dp.
        text.setPadding(0, 12, 0, 12);
        text.setText("第" + (position + 1) + "天\n+" + bean.jifen + (signed ? "\n已签" : "\n未签"));
        text.setTextColor(signed ? 0xFFFF8800 : 0xFF999999);
        return text;
    }
}
