/*
 * Profile screen. Every resume posts the login token to fetch the current user, and one handler
 * shows and stores whatever user a reply carries. The same handler also receives the replies to
 * the real-name form and to the avatar upload, and treats them the same way. Changing the avatar
 * takes a camera or gallery pick, writes a copy to head.jpg in the cache directory, then uploads
 * it as multipart, with its callbacks turned into handler messages. Every request reads the token
 * from Utils.getLoginUser, so a stored user is required.
 */
package com.torsanix.guild.activity.four;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;
import com.torsanix.Tools.DbUtils;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.UserInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.base.BaseFragmentActivity;
import com.torsanix.guild.view.PopupWindow_Paizhao;

import http.HttpCom;
import http.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 个人资料：头像、昵称、账号、手机、性别、实名认证，返回时刷新；退出登录
 */
public class EditActivity extends BaseFragmentActivity {
    /**
     * Static reference to the live instance. It is set in initView and cleared in onDestroy only
     * when it still points here, so an older instance being destroyed does not clear a newer one.
     */
    public static EditActivity activity;

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.touxiang)
    RelativeLayout touxiang;
    @BindView(R.id.xx)
    ImageView xx;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.XG_nickname)
    RelativeLayout XGNickname;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.xingbie)
    TextView xingbie;
    @BindView(R.id.XG_password)
    RelativeLayout XGPassword;
    @BindView(R.id.XG_shouhuo)
    RelativeLayout XGshouhuo;
    @BindView(R.id.tuichu)
    TextView tuichu;
    @BindView(R.id.xingbie_lay)
    RelativeLayout xingbieLay;
    @BindView(R.id.renzheng_lay)
    RelativeLayout renzheng;
    @BindView(R.id.renzheng_state)
    TextView tvState;
    @BindView(R.id.account)
    TextView tvAccount;
    /**
     * Popup for choosing camera or gallery; its listener dismisses it before starting either one.
     */
    private PopupWindow_Paizhao paizhao;

    @Override
    public void initView() {
        activity = this;
        setContentView(R.layout.activity_edit);
        // Binding must happen before tou and title are used below.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("个人资料");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and after each return from the edit screens, so changes made there
        // appear here.
        post(HttpCom.UserInfoUrl, new HashMap<String, String>());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
    }

    private void post(String url, HashMap<String, String> map) {
        // The token is added to the caller's map, so the map passed in is changed.
        map.put("token", Utils.getLoginUser().token);
        HttpCom.POST(handler, url, map, false);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.touxiang:
                // Request code 1 is the camera and 2 is the gallery; onActivityResult uses the
                // code to choose how to read the image.
                paizhao = new PopupWindow_Paizhao(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        paizhao.dismiss();
                        if (view.getId() == R.id.paizhao) {
                            // With no output uri, camera capture returns a bitmap in the extras
                            // under "data", which onActivityResult reads.
                            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                        } else {
                            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                        }
                    }
                });
                break;
            case R.id.XG_nickname:
                startActivity(new Intent(this, ModifyNickName.class));
                break;
            case R.id.xingbie_lay:
                startActivity(new Intent(this, ModifySexActivity.class));
                break;
            case R.id.XG_password:
                startActivity(new Intent(this, ModifyPassWord.class));
                break;
            case R.id.XG_shouhuo:
                startActivity(new Intent(this, ShouHuoActivity.class));
                break;
            case R.id.renzheng_lay:
                RenZheng();
                break;
            case R.id.tuichu:
                try {
                    // Logout removes every stored UserInfo row. If that fails, the error is
                    // printed and the toast and finish still follow.
                    DbUtils.getDB().delete(UserInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtil.showToast("已退出登录");
                finish();
                break;
        }
    }

    /**
     * 实名认证：姓名和身份证号都要填
     */
    private void RenZheng() {
        // The dialog closes only after both fields are filled and the request has been sent.
        final Dialog dialog = new Dialog(this, R.style.MillionDialogStyle);
        dialog.setContentView(R.layout.dialog_renzheng);
        final EditText name = (EditText) dialog.findViewById(R.id.real_name);
        final EditText idcard = (EditText) dialog.findViewById(R.id.idcard);
        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inputs are trimmed, so entries of only spaces count as empty.
                if (name.getText().toString().trim().equals("")) {
                    ToastUtil.showToast("请输入真实姓名");
                } else if (idcard.getText().toString().trim().equals("")) {
                    ToastUtil.showToast("请输入身份证号");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("real_name", name.getText().toString().trim());
                    map.put("idcard", idcard.getText().toString().trim());
                    // The reply goes to the shared handler, which shows the returned user, for
                    // example 已认证 followed by the real name once age_status is non-zero.
                    post(HttpCom.RenZheng, map);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The name is fixed, so each new pick overwrites the previous copy.
        File file = new File(getCacheDir(), "head.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // For a camera result, the bitmap is JPEG-encoded at quality 90.
            if (requestCode == 1) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                InputStream in = getContentResolver().openInputStream(data.getData());
                byte[] buffer = new byte[8192];
                // Copies the picked content in chunks of 8192 bytes until read reports the end.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
            }
        } catch (Exception e) {
            // Any read or write error stops before the upload; try-with-resources has already
            // closed the file stream by then.
            ToastUtil.showToast("读取图片失败");
            return;
        }
        RequestParams params = new RequestParams(HttpCom.server(HttpCom.TouXiangURL));
        // Multipart, so the file is sent as an upload part alongside the token.
        params.setMultipart(true);
        params.addBodyParameter("token", Utils.getLoginUser().token);
        params.addBodyParameter("file", file);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Callbacks become the what values the handler expects: 1 with the body, 2 on
                // error. handleMessage therefore treats the upload like any other request.
                handler.obtainMessage(1, result).sendToTarget();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handler.obtainMessage(2, ex).sendToTarget();
            }

            // Cancel and finish need no action, since onError already reports failures.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 用户信息、头像上传、实名认证都返回最新的用户：显示并存下（保留 token）
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any failure, including an upload error sent as what 2, only shows a toast.
            if (msg.what != 1) {
                ToastUtil.showToast("网络异常");
                return;
            }
            Log.e("用户信息json", msg.obj.toString());
            UserInfo user = HttpUtils.DNSUser(msg.obj.toString());
            // Skips replies that do not parse as a user, and replies that arrive after logout, so
            // a late reply cannot restore a deleted login.
            if (user == null || Utils.getLoginUser() == null) {
                return;
            }
            try {
                // If storing fails, the error is printed and the screen is still updated.
                DbUtils.getDB().saveOrUpdate(user);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(user.tou)) {
                MCUtils.fillImage(icon, user.tou);
            }
            nickname.setText(user.nickname);
            tvAccount.setText(user.account);
            phone.setText(user.phone);
            // A sex value of 0 shows 男; any other value shows 女.
            xingbie.setText(user.sex == 0 ? "男" : "女");
            // An age_status of 0 shows 未认证; any other value shows 已认证 followed by real_name.
            tvState.setText(user.age_status == 0 ? "未认证" : "已认证 " + user.real_name);
        }
    };
}
