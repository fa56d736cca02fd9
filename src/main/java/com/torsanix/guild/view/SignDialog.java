/*
 * Shows a daily sign-in dialog with seven reward entries. The constructor inflates the layout and
 * precomputes the entries, with points growing by a fixed step from a base value and each entry
 * marked by whether that day is already signed. onCreate wires the confirm button to the caller's
 * listener and the close button to dismiss. It then hands the entries to the grid adapter. The
 * confirm button is enabled or greyed out depending on whether the user has already signed.
 */
package com.torsanix.guild.view;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsanix.bean.SignBean;
import com.torsanix.guild.R;
import com.torsanix.guild.adapter.SignAdapter;

import java.util.ArrayList;
import java.util.List;

public class SignDialog extends Dialog {

    private View inflate;
    private GridView gridview;
    private TextView queren;
    private SignAdapter signAdapter;
    private List<SignBean> signBeans;
    private int basePoint;//基础点数
    private int increasePoint;//每次递增点数
    private int days;//已签到天数
    private View.OnClickListener QianDao;
    private Boolean isSign;
    private RelativeLayout btnClose;
   /**
    * The caller's listener is only attached to the confirm button in onCreate, and nothing here
    * dismisses the dialog after it fires, so the listener must do that if needed.
    */
   public SignDialog(FragmentActivity context, int theme, int point , int increasePoint,int day,  boolean isSign, View.OnClickListener QianDao) {
       super(context, theme);
       this.QianDao=QianDao;
       this.isSign=isSign;

        inflate = LinearLayout.inflate(context, R.layout.dialog_sign, null);

        basePoint = point;
        this.increasePoint = increasePoint;
        this.days=day;
        signBeans = new ArrayList<>();
        int dayPoint = 0;
        // Day i earns base + i * increase. For example, base 10 and increase 5 give 10, 15, 20,
        // 25, 30, 35, 40.
        for (int i = 0; i < 7; i++) {
            SignBean bean = new SignBean();
            if (i == 0) {
                bean.jifen = basePoint;
                dayPoint = basePoint;
            } else {
                dayPoint = dayPoint + increasePoint;
                bean.jifen = dayPoint;
            }

            // Entries with an index below the signed-day count get state 1 and the rest get state
            // 2. So 0 days marks none, 3 marks the first three, and any count of 7 or more marks
            // all seven.
            if (i<days){
                bean.zhuagntai=1;
            }  else {
                bean.zhuagntai=2;
            }

            signBeans.add(bean);

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(inflate);
        gridview = (GridView) inflate.findViewById(R.id.gridview);
        queren = (TextView) inflate.findViewById(R.id.queren);
        queren.setOnClickListener(QianDao);

        btnClose= (RelativeLayout) inflate.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The adapter starts empty and receives the list through setList below.
        signAdapter = new SignAdapter(null);

        gridview.setAdapter(signAdapter);
        // When already signed, the button is disabled so the caller's listener cannot fire again
        // from this dialog.
        if (!isSign) {
            queren.setEnabled(true);
            queren.setText("立即签到");
            queren.setBackgroundResource(R.drawable.btn_queren);
        } else {
            queren.setEnabled(false);
            queren.setText("已签到");
            queren.setBackgroundResource(R.drawable.btn_queren_hui);
        }

        if (signBeans != null) {
            signAdapter.setList(signBeans);
        }

    }


}
