/*
 * Generic confirm dialog: callers set the title, content and ok listener before it is first shown,
 * because onCreate copies them into the layout once.
 */
package com.torsanix.guild.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torsanix.guild.R;

/**
 * 确认对话框：标题、内容、确定（调用者的监听）和取消
 */
public class MillionDialog extends Dialog {
    private String title;
    private String text;
    private View.OnClickListener okListener;

    public MillionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence); a String argument resolves here and only fills the
     * layout's title view.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String text) {
        this.text = text;
    }

    public void setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_million);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.text)).setText(text);
        // The dialog does not close on ok by itself; the caller's listener must dismiss it, and a
        // null listener leaves ok doing nothing.
        findViewById(R.id.ok).setOnClickListener(okListener);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
