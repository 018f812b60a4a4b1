/*
 * Shows the signed-in user's profile page: avatar, name, UID, balances, points, message count, a
 * phone-binding tip and a verification badge, all read back from SPModel preferences. init fetches
 * user info once and stores it in SPModel before showData redraws every field. payFinish repeats
 * that fetch on a new thread and posts message 1 to myHandle, so payFinishUp refreshes the
 * numbers. onResume, a hidden-to-visible change in setUserVisibleHint and PayCompleteEvent all
 * trigger that refresh, while MessageEvent and CreditEvent redraw from stored values. Most clicks
 * that need an account check the login flag first and send signed-out users to LoginActivity.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.activity.AccountInfoActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.AccountSecurityActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.AllSubsidiaryActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.CustomerActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.MessageActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.MyCollectionActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.MyCouponListActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.MyGiftsActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.MyPlayedActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.RealNameActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.RechargeActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.SettingActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.TaskWebActivity;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseImmerseFragment;
import com.cy.yyjia.mobilegameh5.m5144.bean.MessageEvent;
import com.cy.yyjia.mobilegameh5.m5144.bean.UserInfo;
import com.cy.yyjia.mobilegameh5.m5144.constants.HttpConstants;
import com.cy.yyjia.mobilegameh5.m5144.dialog.BindPhoneDialog;
import com.cy.yyjia.mobilegameh5.m5144.event.CreditEvent;
import com.cy.yyjia.mobilegameh5.m5144.event.PayCompleteEvent;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseImmerseFragment {

    /**
     * ButterKnife injects these views by id; the click handler, showData, payFinishUp and the
     * event methods write to them directly.
     */
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.tv_name)
    TextView tvUsername;

    /**
     * Badge for real-name verification: it is drawn grayscale while unverified, and a tap opens
     * RealNameActivity only in that state.
     */
    @BindView(R.id.guangfangrenzheng)
    ImageView guangfangrenzheng;

    /**
     * Despite the id, this label is filled with SPModel.getUserExperience, or "0" when signed out.
     */
    @BindView(R.id.tv_my_binding_coins)
    TextView tvMyBindingCoins;

    /**
     * Filled with SPModel.getUserMoney.
     */
    @BindView(R.id.tv_my_platform_coins)
    TextView tvPlatformCoins;

    @BindView(R.id.tv_my_points)
    TextView tvMyPoints;

    @BindView(R.id.tv_my_trade_money)
    TextView tvMyTradeMoney;

    /**
     * Filled with the stored message count; showData turns an empty value into "0", payFinishUp
     * does not.
     */
    @BindView(R.id.message_num)
    TextView tvMessageNum;

    /**
     * Its text doubles as state: the click handler compares it with the click_bind_phone string to
     * choose between dialog and toast.
     */
    @BindView(R.id.bind_phone_tip)
    TextView bindPhoneTip;

    @BindView(R.id.tv_uid)
    TextView tvUid;

    @BindView(R.id.message_bar)
    RelativeLayout rlMessageBar;

    /**
     * Last value passed to setUserVisibleHint, so that method refreshes only when the page goes
     * from hidden to visible.
     */
    private boolean mUserVisibleHint = false;

    /**
     * One handler serves every listed id; the switch picks the action by view id.
     */
    @OnClick({
            R.id.iv_avatar, R.id.tv_name, R.id.scan_user_info, R.id.guangfangrenzheng, R.id.bind_phone_tip, R.id.ll_wallet,
            R.id.imv_account, R.id.imv_setting, R.id.imv_customer, R.id.mine_coupon, R.id.task_lobby,
            R.id.imv_subsidiary, R.id.ll_gifts, R.id.ll_collection, R.id.ll_played, R.id.ll_trademoney, R.id.money_by_share, R.id.message_icon
    })
    public void click(View view) {

        switch (view.getId()) {

            // Tapping the name acts only while signed out; for a signed-in user it does nothing.
            case R.id.tv_name:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.scan_user_info:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), AccountInfoActivity.class);
                }
                break;
            //实名认证
            case R.id.guangfangrenzheng:
                // Opens verification only while unverified; this case does no login check, and
                // once verified the tap does nothing.
                if (!SPModel.getRealNameVerified(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), RealNameActivity.class);
                }
                break;
            //账号安全
            case R.id.imv_account:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), AccountSecurityActivity.class);
                }
                break;
            //我的优惠券
            case R.id.mine_coupon:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), MyCouponListActivity.class);
                }
                break;
            //任务大厅
            case R.id.task_lobby:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    // TaskWebActivity reads the page address and title from these two bundle keys;
                    // the withdrawal case below uses the same keys with a different URL.
                    Bundle bundle = new Bundle();
                    bundle.putString("open_url", HttpConstants.URL_GET_LOTTERY_WEB_LIST);
                    bundle.putString("open_title", "任务管理");
                    JumpUtils.Jump2OtherActivity(getActivity(), TaskWebActivity.class, bundle);
                }
                break;
            //客服中心
            case R.id.imv_customer:
                // Customer service opens without a login check, as does settings below.
                JumpUtils.Jump2OtherActivity(getActivity(), CustomerActivity.class);
                break;
            //全部账单
            case R.id.imv_subsidiary:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), AllSubsidiaryActivity.class);
                }
                break;
            //设置
            case R.id.imv_setting:
                JumpUtils.Jump2OtherActivity(getActivity(), SettingActivity.class);
                break;
            //账号信息
            case R.id.iv_avatar:
                if (SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), AccountInfoActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                }
                break;
            //充值：钱包
            case R.id.ll_wallet:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), RechargeActivity.class);
                }
                break;
            //我的礼包
            case R.id.ll_gifts:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), MyGiftsActivity.class);
                }
                break;
            //我的收藏
            case R.id.ll_collection:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), MyCollectionActivity.class);
                }
                break;
            //我玩过的游戏
            case R.id.ll_played:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), MyPlayedActivity.class);
                }
                break;
            //提现
            case R.id.ll_trademoney:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("open_url", HttpConstants.URL_GET_TIXIAN_URL);
                    bundle.putString("open_title", "提现");
                    JumpUtils.Jump2OtherActivity(getActivity(), TaskWebActivity.class, bundle);
                }
                break;
            case R.id.money_by_share:
                // Shows a toast only and opens nothing.
                ToastUtils.showShortToast(mContext, "敬请期待");
                break;
            case R.id.message_icon:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), MessageActivity.class);
                }
                break;
            case R.id.bind_phone_tip:
                // The label equals click_bind_phone only when onResume or showData found no stored
                // telephone, so only then does the dialog open; otherwise a toast says binding is
                // done.
                if (bindPhoneTip.getText().toString().equals(mContext.getResources().getString(R.string.click_bind_phone))) {
                    new BindPhoneDialog(getActivity()).show();
                } else {
                    ToastUtils.showShortToast(mContext, R.string.complete_bind_tip);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // between those two callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, so a number bound in another screen shows up on return.
        if (TextUtils.isEmpty(SPModel.getTelephone(mContext))) {
            bindPhoneTip.setText(mContext.getResources().getString(R.string.click_bind_phone));
        } else {
            StringBuilder sb = new StringBuilder("绑定手机：");
            // Keeps characters 0–2 and 7–10 and masks the middle, so 12345678901 becomes
            // 123****8901; a stored number shorter than 11 characters makes substring throw.
            sb.append(SPModel.getTelephone(mContext).substring(0, 3))
                    .append("****").append(SPModel.getTelephone(mContext).substring(7, 11));
            bindPhoneTip.setText(sb.toString());
        }
        LogUtils.E("=======onResume  11111");
        // A non-empty user id triggers a background refresh; after logout the id is "0", which
        // passes here, and payFinish then stops at its login check.
        if (!TextUtils.isEmpty(SPModel.getUserId(mContext))) {
            payFinish();
        }
    }

    //如果是与ViewPager一起使用，调用的是setUserVisibleHint
    //这个方法会调用多次，只在由不可见变为可见时刷新用户信息
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.E("=======setUserVisibleHint  11111");
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes only on a false-to-true change, because the pager can call this repeatedly
        // with the same value.
        if (mUserVisibleHint == false && isVisibleToUser == true && !TextUtils.isEmpty(SPModel.getUserId(mContext))) {
            payFinish();
        }
        // Stored after the check so the next call compares against this visibility.
        mUserVisibleHint = isVisibleToUser;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false; the returned view is added to the container by the fragment
        // machinery, not here.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Signed-out users get the placeholder state at once; signed-in users wait for the server
        // before showData draws.
        if (SPModel.getLoginStatus(mContext)) {
            HttpModel.getUserInfo(mContext, SPModel.getUserId(mContext), new CodeDataResult() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.E("getUserInfo " + result);
                    // An empty body or JSON that parses to null leaves SPModel and the views
                    // untouched.
                    if (result != null && !TextUtils.isEmpty(result)) {
                        UserInfo bean = JsonUtils.GsonToBean(result, UserInfo.class);
                        if (bean == null) {
                            return;
                        }
                        SPModel.setUserMoney(mContext, bean.getMoney());
                        SPModel.setTradeMoney(mContext, bean.getTradeMoney());
                        SPModel.setUserCredit(mContext, bean.getAllCredit());
                        SPModel.setUserExperience(mContext, bean.getAllExperience());
                        SPModel.setMessageCount(mContext, bean.getMessageCount());
                        // Verification is inferred only from whether the response carries an
                        // id-card value.
                        if (TextUtils.isEmpty(bean.getIdCard())) {
                            SPModel.setRealNameVerified(mContext, false);
                        } else {
                            SPModel.setRealNameVerified(mContext, true);
                        }
                        // showData reads back the values just stored in SPModel rather than the
                        // bean.
                        showData();
                    }
                }

                @Override
                public void onError(int error, String msg, Exception e) {
                    // Code 1003 clears the session fields, resets the id to "0" rather than empty,
                    // and opens login; any other code only shows the server message.
                    if (error == 1003) {
                        if (SPModel.getLoginStatus(mContext)) {
                            SPModel.setLoginStatus(mContext, false);
                            SPModel.setCookies(mContext, "");
                            SPModel.setCookiesStr(mContext, "");
                            SPModel.setUserId(mContext, "0");
                            SPModel.setUserName(mContext, "");
                            SPModel.setNickName(mContext, "");
                            JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                        } else {
                            // Already signed out, so only the placeholder state is drawn.
                            showData();
                        }

                    } else {
                        ToastUtils.showLongToast(mContext, msg);
                    }
                }
            });
        } else {
            showData();
        }
    }

    /**
     * Redraws the page from SPModel: the signed-in branch fills every field, the signed-out branch
     * zeroes the counters, grays the badge and hides UID and phone tip.
     */
    private void showData() {
        if (SPModel.getLoginStatus(mContext)) {
            // A signature of the current time gives the avatar a new cache key on each draw, so
            // Glide loads it again instead of reusing a cached image for the same URL.
            RequestOptions options = new RequestOptions()
                    .signature(new ObjectKey(System.currentTimeMillis()));
            Glide.with(mContext)
                    .applyDefaultRequestOptions(options)
                    .load(SPModel.getAvatarUrl(mContext))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.icon_default_avatar)
                    .error(R.drawable.icon_default_avatar)
                    .into(ivAvatar);
            tvMyBindingCoins.setText(SPModel.getUserExperience(mContext));
            // An empty stored count is shown as "0".
            if (TextUtils.isEmpty(SPModel.getMessageCount(mContext))) {
                tvMessageNum.setText("0");
            } else {
                tvMessageNum.setText(SPModel.getMessageCount(mContext));
            }
            tvMyPoints.setText(SPModel.getUserCredit(mContext));
            tvMyTradeMoney.setText(SPModel.getTradeMoney(mContext));
            tvPlatformCoins.setText(SPModel.getUserMoney(mContext));
            tvUid.setVisibility(View.VISIBLE);
            tvUid.setText("UID: " + SPModel.getUserId(mContext));
            // Third-party logins show the nickname, others the username.
            if (SPModel.isThirdLogin(mContext)) {
                tvUsername.setText("账号: " + SPModel.getNickName(mContext));
            } else {
                tvUsername.setText("账号: " + SPModel.getUserName(mContext));
            }
            //绑定手机
            bindPhoneTip.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(SPModel.getTelephone(mContext))) {
                bindPhoneTip.setText(mContext.getResources().getString(R.string.click_bind_phone));
            } else {
                // Same masking as in onResume, with the same 11-character assumption.
                bindPhoneTip.setText("绑定手机：" + SPModel.getTelephone(mContext).substring(0, 3)
                        + "****" + SPModel.getTelephone(mContext).substring(7, 11));
            }
            // Saturation 0 turns the badge grayscale while unverified; this method never removes
            // the filter, payFinishUp does that once verified.
            if (!SPModel.getRealNameVerified(mContext)) {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                guangfangrenzheng.setColorFilter(filter);
            }
        } else {
            // Signed-out state: gray badge, default avatar loaded from resources, zero counters.
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            guangfangrenzheng.setColorFilter(filter);
            Glide.with(mContext)
                    .load(R.drawable.icon_default_avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.icon_default_avatar)
                    .error(R.drawable.icon_default_avatar)
                    .into(ivAvatar);
            tvMyBindingCoins.setText("0");
            tvMyPoints.setText("0");
            tvPlatformCoins.setText("0");
            tvMyTradeMoney.setText("0");
            tvUid.setVisibility(View.GONE);
            tvUsername.setText(R.string.no_login);
            bindPhoneTip.setVisibility(View.GONE);
        }
    }


    /**
     * Created with the fragment, so it is bound to the Looper of the thread that constructs it;
     * payFinish's callback sends message 1 here so payFinishUp touches the views on that thread.
     */
    private Handler myHandle = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled; any other code is ignored.
            switch (msg.what) {
                case 1:
                    payFinishUp();
                    break;
            }
        }
    };

    /**
     * Lighter redraw than showData: updates counters, UID, name and message count and clears the
     * gray badge once verified, but leaves the avatar and phone tip alone.
     */
    private void payFinishUp() {
        if (SPModel.getLoginStatus(mContext)) {
            LogUtils.E("=======payFinishUp  11111");
            tvMyBindingCoins.setText(SPModel.getUserExperience(mContext));
            tvMyPoints.setText(SPModel.getUserCredit(mContext));
            tvPlatformCoins.setText(SPModel.getUserMoney(mContext));
            tvMyTradeMoney.setText(SPModel.getTradeMoney(mContext));
            tvUid.setVisibility(View.VISIBLE);
            tvUid.setText("UID: " + SPModel.getUserId(mContext));
            tvMessageNum.setText(SPModel.getMessageCount(mContext));
            if (SPModel.isThirdLogin(mContext)) {
                tvUsername.setText("账号: " + SPModel.getNickName(mContext));
            } else {
                tvUsername.setText("账号: " + SPModel.getUserName(mContext));
            }
            if (SPModel.getRealNameVerified(mContext)) {
                guangfangrenzheng.setColorFilter(null);
            }
        } else {
            // Signed out: hides UID and shows the no-login text; counters keep their last values.
            tvUid.setVisibility(View.GONE);
            tvUsername.setText(R.string.no_login);
        }
    }

    /**
     * Re-fetches user info on a new thread, stores the same fields as init, then posts message 1
     * to myHandle for payFinishUp; does nothing while signed out.
     */
    private void payFinish() {
        if (SPModel.getLoginStatus(mContext)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpModel.getUserInfo(mContext, SPModel.getUserId(mContext), new CodeDataResult() {
                        @Override
                        public void onSuccess(String result) {
                            if (result != null && !TextUtils.isEmpty(result)) {
                                UserInfo bean = JsonUtils.GsonToBean(result, UserInfo.class);
                                if (bean == null) {
                                    return;
                                }
                                SPModel.setUserMoney(mContext, bean.getMoney());
                                SPModel.setUserCredit(mContext, bean.getAllCredit());
                                SPModel.setUserExperience(mContext, bean.getAllExperience());
                                SPModel.setMessageCount(mContext, bean.getMessageCount());
                                SPModel.setTradeMoney(mContext, bean.getTradeMoney());
                                if (TextUtils.isEmpty(bean.getIdCard())) {
                                    SPModel.setRealNameVerified(mContext, false);
                                } else {
                                    SPModel.setRealNameVerified(mContext, true);
                                }
                                // Views are not touched in this callback; the message moves the
                                // redraw to myHandle's thread.
                                Message message = new Message();
                                message.what = 1;
                                myHandle.sendMessage(message);
                            }
                        }

                        @Override
                        public void onError(int error, String msg, Exception e) {
                            // Every error shows the server message first, before the 1003 check.
                            ToastUtils.showLongToast(mContext, msg);
                            if (error == 1003) {
                                // On 1003 both branches clear the session fields and only the
                                // signed-in one opens login; showData then draws the signed-out
                                // state because the login flag is now false.
                                if (SPModel.getLoginStatus(mContext)) {
                                    SPModel.setLoginStatus(mContext, false);
                                    SPModel.setCookies(mContext, "");
                                    SPModel.setCookiesStr(mContext, "");
                                    SPModel.setUserId(mContext, "0");
                                    SPModel.setUserName(mContext, "");
                                    SPModel.setNickName(mContext, "");
                                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                                } else {
                                    SPModel.setLoginStatus(mContext, false);
                                    SPModel.setCookies(mContext, "");
                                    SPModel.setCookiesStr(mContext, "");
                                    SPModel.setUserId(mContext, "0");
                                    SPModel.setUserName(mContext, "");
                                    SPModel.setNickName(mContext, "");
                                    SPModel.setLoginStatus(mContext, false);
                                }
                                showData();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    //决定该fragment接受的事件类型
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessevent(MessageEvent event) {
        // A MessageEvent forces a full redraw; then a signed-in user with a login count below 2
        // and no phone gets the bind-phone dialog, so counts 0 or 1 show it and 2 does not.
        showData();
        if (SPModel.getLoginStatus(mContext) && SPModel.getLoginNum(mContext) < 2 && TextUtils.isEmpty(SPModel.getTelephone(mContext))) {
            new BindPhoneDialog(getActivity()).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreditEvent(CreditEvent event) {
        // Reads whatever SPModel holds at that moment; the event object itself is not used.
        tvMyBindingCoins.setText(SPModel.getUserExperience(mContext));
        tvMyPoints.setText(SPModel.getUserCredit(mContext)); //积分
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCompleteEvent(PayCompleteEvent event) {
        // A finished payment refetches balances from the server through the background path.
        payFinish();
    }

    @Override
    public void initImmersionBar() {
        // Transparent status bar with dark icons; fitsSystemWindows false lets the layout draw
        // beneath it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .init();
    }
}
