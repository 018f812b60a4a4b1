/*
 * Signs a user in, either with an account and password or through WEIXIN or QQ authorization via
 * the Umeng share SDK, and stores the returned session and profile in SPModel. Both paths call
 * HttpModel.login, read the "cookies" and "userInfo" fields of the reply, post a MessageEvent and
 * may open RealNameActivity. When started with a "packageName" extra and a login is stored, the
 * screen swaps the login form for the llShouquan panel. btn_shouquan then hands the stored
 * credentials to that package's AppLoginActivity. Without the extra, a successful login just
 * finishes the activity.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.m5144.bean.CookiesInfo;
import com.cy.yyjia.mobilegameh5.m5144.bean.MessageEvent;
import com.cy.yyjia.mobilegameh5.m5144.bean.UserInfo;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;
import com.cy.yyjia.mobilegameh5.m5144.dialog.LoadingDialog;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.m5144.widget.ClearEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_username)
    ClearEditText edtUsername;
    @BindView(R.id.edt_password)
    ClearEditText edtPassword;
    @BindView(R.id.ll_wx)
    LinearLayout llWX;
    @BindView(R.id.ll_qq)
    LinearLayout llQQ;
    @BindView(R.id.ll_shouquan)
    LinearLayout llShouquan;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.iv_appIcon)
    ImageView ivAppIcon;
    @BindView(R.id.tv_loginphone)
    TextView tvLoginphone;
    @BindView(R.id.tv_username)
    TextView tvUsername;

    /**
     * appInfo and appIcon are written only by getIcon and read nowhere else in this class.
     */
    private ApplicationInfo appInfo;
    private Drawable appIcon;
    /**
     * Null means an ordinary in-app login. Non-null switches on the panel mode and is the target
     * package that returnData launches.
     */
    private String packageName;

    /**
     * One handler for every clickable view; each id in the annotation must have a case here, or
     * the click is silently ignored.
     */
    @OnClick({R.id.btn_login, R.id.tv_forget_password, R.id.tv_register_now, R.id.ll_wx, R.id.ll_qq, R.id.tv_change_account, R.id.btn_shouquan, R.id.iv_left})
    public void click(View view){
        switch (view.getId()){
            case R.id.ll_wx:
                thirdLogin(SHARE_MEDIA.WEIXIN);
                break;

            case R.id.ll_qq:
                thirdLogin(SHARE_MEDIA.QQ);
                break;

            case R.id.btn_login:
                login();
                break;

            case R.id.tv_forget_password:
                JumpUtils.Jump2OtherActivity(mActivity, ResetPasswordActivity.class);
                break;

            case R.id.tv_register_now:
                JumpUtils.Jump2OtherActivity(mActivity, MobileRegisterActivity.class);
                break;

            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;

            // Shows the form again without clearing the stored login, so the next successful login
            // overwrites the SPModel values.
            case R.id.tv_change_account:
                llLogin.setVisibility(View.VISIBLE);
                llShouquan.setVisibility(View.GONE);
                break;

            case R.id.btn_shouquan:
                returnData();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor(R.color.white);
        super.onCreate(savedInstanceState);
        // The title stays empty unless a packageName extra is present.
        tvTitle.setText("");
        if (getIntent() != null)
            packageName = getIntent().getStringExtra("packageName");
        if (packageName != null) {
            // getIcon returns null for a package that is not installed, which leaves the ImageView
            // without a drawable.
            ivAppIcon.setImageDrawable(getIcon(packageName));
            tvTitle.setText(getResources().getString(R.string.app_name)+getResources().getString(R.string.quicklogin));
        }
        // Both conditions are needed: a stored login and the packageName mode; otherwise the
        // normal form is shown.
        if (SPModel.getLoginStatus(mActivity) && packageName != null) {
            llLogin.setVisibility(View.GONE);
            llShouquan.setVisibility(View.VISIBLE);

            // Masks the stored phone by keeping characters 0-2 and 7-10, e.g. "12345678901"
            // becomes "123****8901"; an empty or null phone hides the view instead.
            if (SPModel.getTelephone(mActivity) != null
                    && !SPModel.getTelephone(mActivity).equals(""))
                tvLoginphone.setText(SPModel.getTelephone(mActivity).substring(0, 3) + "****" + SPModel.getTelephone(mActivity).substring(7, 11));
            else
                tvLoginphone.setVisibility(View.GONE);

            // Falls back to the stored user name when no nickname is stored.
            if (SPModel.getNickName(mActivity) != null && !SPModel.getNickName(mActivity).equals(""))
                tvUsername.setText(SPModel.getNickName(mActivity));
            else
                tvUsername.setText(SPModel.getUserName(mActivity));

        } else {
            llLogin.setVisibility(View.VISIBLE);
            llShouquan.setVisibility(View.GONE);
        }
    }

    /**
     * 普通登录
     */
    private void login() {
        // Both fields must be non-empty before any request is sent; each failure shows its own
        // toast and returns.
        if (TextUtils.isEmpty(edtUsername.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.username_can_not_empty);
            return;
        }
        if (TextUtils.isEmpty(edtPassword.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.password_can_not_empty);
            return;
        }
        // Every callback path below stops this dialog again.
        LoadingDialog.startDialog(mActivity);
        // Type "account" with four empty strings; the third-party variant fills those slots with
        // openId, unionId, nickName and headPicUrl.
        HttpModel.login(mActivity, edtUsername.getText().toString(), edtPassword.getText().toString(), "account", "", "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                // Stopped first so the dialog is gone even if parsing below throws.
                LoadingDialog.stopDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The raw cookie JSON is kept as is, because returnData passes it on as
                    // "cookie"; a flattened form is stored separately.
                    String cookiesStr = jsonObject.getString("cookies");
                    SPModel.setCookiesStr(mActivity, cookiesStr);
                    List<CookiesInfo> cookiesInfos = JsonUtils.jsonToList(cookiesStr, CookiesInfo.class);
                    String cookies = "";
                    for (CookiesInfo info : cookiesInfos) {
                        // Each cookie adds "name=value;&", so cookies a=1 and b=2 give
                        // "a=1;&b=2;&" with the trailing separator kept.
                        cookies = cookies + info.getName() + "=" + info.getValue() + ";&";
                    }
                    SPModel.setCookies(mActivity, cookies);
                    String userInfoStr = jsonObject.getString("userInfo");
                    UserInfo userInfo = JsonUtils.GsonToBean(userInfoStr, UserInfo.class);
                    String uid = userInfo.getUid();
                    SPModel.setUserId(mActivity, uid);
                    SPModel.setMessageCount(mActivity, userInfo.getMessageCount());
                    // User name and password come from the form fields as typed, not from the
                    // reply.
                    SPModel.setUserName(mActivity, edtUsername.getText().toString());
                    SPModel.setPassword(mActivity, edtPassword.getText().toString());
                    SPModel.setNickName(mActivity, userInfo.getNickName());
                    SPModel.setEmail(mActivity, userInfo.getEmail());
                    SPModel.setTelephone(mActivity, userInfo.getTelphone());
                    SPModel.setAvatarUrl(mActivity, userInfo.getAvatar());
                    SPModel.setUserMoney(mActivity, userInfo.getMoney());
                    SPModel.setUserCredit(mActivity, userInfo.getAllCredit());
                    SPModel.setUserExperience(mActivity, userInfo.getAllExperience());
                    SPModel.setLoginStatus(mActivity, true);
                    SPModel.setThirdLogin(mActivity, false);
                    SPModel.setQq(mActivity, userInfo.getQq());
                    SPModel.setAddress(mActivity, userInfo.getAddress());
                    SPModel.setRealName(mActivity, userInfo.getRealName());
                    SPModel.setIdCard(mActivity, userInfo.getIdCard());
                    SPModel.setAge(mActivity, userInfo.getAge());

                    // The verified flag depends only on whether the reply's idCard is empty.
                    if(TextUtils.isEmpty(userInfo.getIdCard())){
                        SPModel.setRealNameVerified(mActivity, false);
                    }else{
                        SPModel.setRealNameVerified(mActivity, true);
                    }
                    // The login counter is incremented only on this account path, not on
                    // third-party logins.
                    int loginNum = SPModel.getLoginNum(mActivity);
                    SPModel.setLoginNum(mActivity, ++loginNum);

                    ToastUtils.showLongToast(mActivity, R.string.login_successful);
                    // Posts an empty MessageEvent on the default bus so subscribers learn that a
                    // login happened.
                    EventBus.getDefault().post(new MessageEvent());

                    // RealNameActivity opens only for unverified users while Globals.IS_AUTHEN is
                    // TRUE; Boolean.TRUE.equals treats null as false.
                    if(!SPModel.getRealNameVerified(mActivity)){
                        if(Boolean.TRUE.equals(Globals.IS_AUTHEN)){
                            JumpUtils.Jump2OtherActivity(mActivity, RealNameActivity.class);
                        }
                    }

                    // In packageName mode the activity stays open and shows the panel filled from
                    // the fresh login; otherwise it closes.
                    if (packageName != null) {
                        llLogin.setVisibility(View.GONE);
                        llShouquan.setVisibility(View.VISIBLE);
                        // Uses the phone from the reply with the same masking as onCreate.
                        if (userInfo.getTelphone() != null && !userInfo.getTelphone().equals(""))
                            tvLoginphone.setText(userInfo.getTelphone().substring(0, 3) + "****" + userInfo.getTelphone().substring(7, 11));
                        else
                            tvLoginphone.setVisibility(View.GONE);

                        if (SPModel.getNickName(mActivity) != null && !SPModel.getNickName(mActivity).equals(""))
                            tvUsername.setText(SPModel.getNickName(mActivity));
                        else
                            tvUsername.setText(SPModel.getUserName(mActivity));
                    } else {
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply missing "cookies" or "userInfo" ends here with a failure toast;
                    // values stored before the failing field remain in SPModel.
                    ToastUtils.showLongToast(mActivity, R.string.login_failure);
                    LoadingDialog.stopDialog();
                }
            }

            @Override
            public void onError(int code, String desc, Exception e) {
                // Shows the description passed to onError.
                ToastUtils.showLongToast(mActivity, desc);
                LoadingDialog.stopDialog();
            }

        });
    }

    /**
     * The result of isAuthorize is not used. The configured SDK authorizes while fetching user
     * info, and getPlatformInfo delivers its result to umAuthListener.
     */
    private void thirdLogin(SHARE_MEDIA share_media) {
        UMShareAPI.get(mActivity).isAuthorize(mActivity, share_media);
        LoadingDialog.startDialog(mActivity);
        // isNeedAuthOnGetUserInfo(true) makes getPlatformInfo run an authorization step before it
        // returns user data.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(LoginActivity.this).setShareConfig(config);
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, share_media, umAuthListener);
    }

    /**
     * The Umeng SDK receives the platform's result through this forwarding; without it,
     * umAuthListener would not be called after the external authorization screen returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    // 授权回调
    UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            // 授权开始的回调
        }

        // Builds synthetic credentials from the platform uid: uid "abc" on WEIXIN gives user name
        // "wx_abc", password "abc" and type "weixin". QQ gives "qq_abc" and type "QQ". Any other
        // platform or null data does nothing beyond stopping the dialog.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LoadingDialog.stopDialog();
            if ("WEIXIN".equals(platform.name()) && null != data) {
                String uid = data.get("uid");
                String openId = data.get("openid");
                String unionId = data.get("unionid");
                String headPicUrl = data.get("iconurl");
                String nickName = data.get("name");
                try {
                    URLEncoder.encode(nickName, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                thirdLogin("weixin", "wx_" + uid, uid, openId, unionId, nickName, headPicUrl);
            } else if ("QQ".equals(platform.name()) && null != data) {
                String uid = data.get("uid");
                String openId = data.get("openid");
                String unionId = data.get("unionid");
                String headPicUrl = data.get("iconurl");
                String nickName = data.get("name");
                try {
                    URLEncoder.encode(nickName, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                thirdLogin("QQ", "qq_" + uid, uid, openId, unionId, nickName, headPicUrl);
            }
        }

        // Errors and cancellations only close the dialog; no message is shown.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LoadingDialog.stopDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LoadingDialog.stopDialog();
        }

    };

    /**
     * 第三方登录
     */
    private void thirdLogin(String type, String username, String password, String openId, String unionId, String nickName,
                            String headPicUrl) {
        // Mirrors login(), but with these differences: it stores the synthetic user name and
        // password and sets the thirdLogin flag true. It skips the message count, QQ field,
        // address and login counter.
        LoadingDialog.startDialog(mActivity);
        HttpModel.login(mActivity, username, password, type, openId, unionId, nickName, headPicUrl, new CodeDataResult() {

            @Override
            public void onSuccess(String result) {
                LoadingDialog.stopDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String cookiesStr = jsonObject.getString("cookies");
                    SPModel.setCookiesStr(mActivity, cookiesStr);
                    List<CookiesInfo> cookiesInfos = JsonUtils.jsonToList(cookiesStr, CookiesInfo.class);
                    String cookies = "";
                    for (CookiesInfo info : cookiesInfos) {
                        cookies = cookies + info.getName() + "=" + info.getValue() + ";&";
                    }
                    SPModel.setCookies(mActivity, cookies);
                    String userInfoStr = jsonObject.getString("userInfo");
                    UserInfo userInfo = JsonUtils.GsonToBean(userInfoStr, UserInfo.class);
                    String uid = userInfo.getUid();
                    SPModel.setUserId(mActivity, uid);
                    // Stored so that returnData later passes the synthetic "wx_"/"qq_" name and
                    // the uid as password.
                    SPModel.setUserName(mActivity, username);
                    SPModel.setPassword(mActivity, password);
                    SPModel.setNickName(mActivity, userInfo.getNickName());
                    SPModel.setEmail(mActivity, userInfo.getEmail());
                    SPModel.setTelephone(mActivity, userInfo.getTelphone());
                    SPModel.setAvatarUrl(mActivity, userInfo.getAvatar());
                    SPModel.setUserMoney(mActivity, userInfo.getMoney());
                    SPModel.setUserCredit(mActivity, userInfo.getAllCredit());
                    SPModel.setUserExperience(mActivity, userInfo.getAllExperience());
                    SPModel.setLoginStatus(mActivity, true);
                    SPModel.setThirdLogin(mActivity, true);
                    SPModel.setRealName(mActivity, userInfo.getRealName());
                    SPModel.setIdCard(mActivity, userInfo.getIdCard());
                    SPModel.setAge(mActivity, userInfo.getAge());
                    if(TextUtils.isEmpty(userInfo.getIdCard())){
                        SPModel.setRealNameVerified(mActivity, false);
                    }else{
                        SPModel.setRealNameVerified(mActivity, true);
                    }
                    ToastUtils.showLongToast(mActivity, R.string.login_successful);
                    EventBus.getDefault().post(new MessageEvent());
                    // Same rule as the account path: RealNameActivity opens only when IS_AUTHEN is
                    // TRUE and no idCard was returned.
                    if(Boolean.TRUE.equals(Globals.IS_AUTHEN)){
                        if(!SPModel.getRealNameVerified(mActivity)){
                            JumpUtils.Jump2OtherActivity(mActivity, RealNameActivity.class);
                        }
                    }
                    // Same panel handling as the account path; without packageName the activity
                    // closes.
                    if (packageName != null) {
                        llLogin.setVisibility(View.GONE);
                        llShouquan.setVisibility(View.VISIBLE);
                        if (userInfo.getTelphone() != null && !userInfo.getTelphone().equals(""))
                            tvLoginphone.setText(userInfo.getTelphone().substring(0, 3) + "****" + userInfo.getTelphone().substring(7, 11));
                        else
                            tvLoginphone.setVisibility(View.GONE);

                        if (SPModel.getNickName(mActivity) != null && !SPModel.getNickName(mActivity).equals(""))
                            tvUsername.setText(SPModel.getNickName(mActivity));
                        else
                            tvUsername.setText(SPModel.getUserName(mActivity));
                    } else {
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(mActivity, R.string.login_failure);
                    LoadingDialog.stopDialog();
                }
            }

            @Override
            public void onError(int code, String desc, Exception e) {
                // Shows the description passed to onError.
                ToastUtils.showLongToast(mActivity, desc);
                LoadingDialog.stopDialog();
            }
        });
    }

    /**
     * Relies on packageName being set; the panel holding this action is only shown in that mode.
     * It launches that package's AppLoginActivity in a new task, with every value read from
     * SPModel, then closes this screen.
     */
    public void returnData() {
        Intent it = new Intent();
        ComponentName componentName = new ComponentName(packageName, "com.cy.yyjia.sdk.activity.AppLoginActivity");
        it.setComponent(componentName);
        // FLAG_ACTIVITY_NEW_TASK lets the other app's activity start in its own task instead of
        // this one.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("userName", SPModel.getUserName(mActivity));
        bundle.putString("userId", SPModel.getUserId(mActivity));
        bundle.putString("cookie", SPModel.getCookiesStr(mActivity));
        bundle.putString("password", SPModel.getPassword(mActivity));
        bundle.putString("phone", SPModel.getTelephone(mActivity));
        bundle.putString("idCard", SPModel.getIdCard(mActivity));
        bundle.putString("realName", SPModel.getRealName(mActivity));
        // Values are read from SPModel as last stored, so they reflect whichever login path ran
        // most recently.
        bundle.putString("age", SPModel.getAge(mActivity));
        it.putExtras(bundle);
        mActivity.startActivity(it);
        mActivity.finish();
    }

    /**
     * Returns the installed package's icon, or null after logging the exception when the package
     * is not found; the looked-up info and icon are also kept in fields.
     */
    private Drawable getIcon(String packageName) {
        PackageManager packageManager = getPackageManager();
        try {
            appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            appIcon = packageManager.getApplicationIcon(appInfo);
            return appIcon;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

}
