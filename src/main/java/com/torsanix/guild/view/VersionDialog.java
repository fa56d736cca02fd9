/*
 * Shows an app update dialog that downloads a new APK and starts its installation. onCreate sets
 * the inflated layout and binds the views with ButterKnife. The ok button reads the download URL
 * from the first AboutUs record in the local database and hands it to StartDown. StartDown starts
 * an xUtils HTTP download to a fixed APK path, updates speed, size and progress as bytes arrive,
 * and launches the installer on success. Cancel stops a running download through the stored handle
 * and closes the dialog. Only the constructor taking a theme inflates the layout that onCreate
 * sets as content.
 */
package com.torsanix.guild.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.torsanix.Tools.DbUtils;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.AboutUs;
import com.torsanix.guild.R;
import com.mc.developmentkit.utils.ToastUtil;

import java.io.File;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class VersionDialog extends Dialog {


    private View inflate;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.spend)
    TextView spend;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.progressbar)
    RoundCornerProgressBar progressbar;

    @BindView(R.id.down_layout)
    RelativeLayout downLayout;

    private boolean niu = true;

    private String neirong;
    private View.OnClickListener dianji;
    private String name;
    /**
     * Stays null until StartDown runs, which is why cancel checks it before calling cancel().
     */
    private Callback.Cancelable down;//取消时停止下载

    public VersionDialog(@NonNull Context context) {
        super(context);
    }

    public VersionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        inflate = LinearLayout.inflate(context, R.layout.dialog_version, null);
    }

    protected VersionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(inflate);
        // Binding must follow setContentView, because the bound views are looked up in the
        // dialog's content.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.cancel, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // The download may never have started, for example if cancel is pressed before ok.
                if (down != null) down.cancel();

                dismiss();
                break;
            case R.id.ok:

                // A missing record or an empty URL shows a toast and closes the dialog. A database
                // error only logs and toasts, so the dialog stays open and ok can be pressed
                // again.
                DbManager db = DbUtils.getDB();
                try {
                    AboutUs about = db.findFirst(AboutUs.class);
                    if (about != null) {
                        if (about.versionUrl != null && !about.versionUrl.equals("")) {
                            // The dialog stays open while downloading so the progress views below
                            // keep updating.
                            StartDown(about.versionUrl);
                        } else {
                            Log.e("下载链接为空", "下载链接为空");
                            ToastUtil.showToast("下载失败，下载链接参数有误");
                            dismiss();
                        }
                    } else {
                        Log.e("更新失败", "更新失败");
                        ToastUtil.showToast("更新失败");
                        dismiss();
                    }

                } catch (DbException e) {
                    e.printStackTrace();
                    Log.e("更新失败", e.toString());
                    ToastUtil.showToast("更新失败");
                }

                break;
        }
    }


    protected void StartDown(String url) {
        RequestParams params = new RequestParams(url);
        // With auto-resume, a partially written file at the save path is continued rather than
        // restarted.
        params.setAutoResume(true);//设置断点续传
        // Without auto-rename the file lands exactly at the save path, which onSuccess rebuilds
        // with the same argument.
        params.setAutoRename(false);
        params.setCancelFast(true);// 是否可以被立即停止.
        params.setSaveFilePath(Utils.getApkFile("3").getAbsolutePath());

        down = x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {

                // Uses the same getApkFile("3") as the save path, so the installer receives the
                // file just written.
                File apkFile = Utils.getApkFile("3");
                Utils.installApp(Utils.getContext(), apkFile);


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showToast("下载失败");
                dismiss();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {
                // Resets the displays to zero while the request waits to start.
                spend.setText("0kb/s");
                size.setText("0M/0M");
                progressbar.setProgress(0.0f);
            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // percentage, rounded to the nearest whole number
                int percent = (int) (current * 100.0f / total + 0.5f);
                spend.setText(Utils.getSpent(current));
                size.setText(Utils.getSize(current, total));
                // The bar receives the rounded percentage. For example, 2 of 3 bytes gives 66.67 +
                // 0.5 = 67.17, which truncates to 67, while 1 of 3 gives 33.83, which becomes 33.
                progressbar.setProgress(percent);

            }
        });
    }

}
