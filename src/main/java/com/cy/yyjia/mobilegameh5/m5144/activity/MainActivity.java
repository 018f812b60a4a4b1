/*
 * Hosts the app's five-tab main screen and sends the user on to other screens when an intent
 * carries a game id, role id, action or package name. On first launch it reads the API host and
 * channel ids, asks the server for app settings into Globals, and then runs initData, which shows
 * an update dialog, routes the intent, or sends a logged-in but unverified user to real-name
 * checking. Tabs are fragments held in mFragments and switched by setIndexSelected, which hides
 * the current one and adds or shows the chosen one. A private EventBus carries tab events to
 * fragments 0 and 1, while the default bus announces download-service connection changes.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.m5144.bean.AppInitInfo;
import com.cy.yyjia.mobilegameh5.m5144.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.m5144.broadcast.PackageBroadCastReceiver;
import com.cy.yyjia.mobilegameh5.m5144.broadcast.UnzipBroadCastReceiver;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;
import com.cy.yyjia.mobilegameh5.m5144.dialog.UpdateDialog;
import com.cy.yyjia.mobilegameh5.m5144.download.TasksManager;
import com.cy.yyjia.mobilegameh5.m5144.fragment.CustomSortFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.HomeWebFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.MineFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.TaskWebViewFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.TransactionFragment;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpResultModel;
import com.cy.yyjia.mobilegameh5.m5144.model.MyEventModel;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.Utils;
import com.liulishuo.filedownloader.FileDownloadConnectListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.btn_mine)
    RadioButton btnMine;
    @BindView(R.id.btn_game)
    RadioButton btnGame;
    @BindView(R.id.btn_news)
    RadioButton btnNews;

    /**
     * Private bus, not the default one; initFragment registers fragments 0 and 1 on it, so events
     * posted here reach only those two.
     */
    public EventBus eventBus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.btn_home, R.id.btn_game, R.id.iv_red, R.id.btn_news, R.id.btn_mine})
    public void click(View v) {
        switch (v.getId()) {
            // Tab indexes: 0 home, 1 game list, 2 task page, 3 transactions, 4 mine; each must
            // match a slot in mFragments.
            case R.id.btn_home:
                setIndexSelected(0);
                break;
            case R.id.btn_game:
                setIndexSelected(1);
                // eventType 0 is posted to the game and home fragments each time the game tab is
                // tapped, even if it is already showing.
                MyEventModel model = new MyEventModel();
                model.eventType = 0;
                eventBus.post(model);
                break;
            case R.id.iv_red:
                // Tab 2 needs a logged-in user; otherwise the login screen opens and the current
                // tab stays as it was.
                if (SPModel.getLoginStatus(mActivity)) {
                    setIndexSelected(2);
                } else {
                    JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
                }
                break;
            case R.id.btn_news:
                setIndexSelected(3);
                break;
            case R.id.btn_mine:
                setIndexSelected(4);
                break;
        }
    }

    //跳转到我的fragment
    public void toMine() {
        btnMine.setChecked(true);
        setIndexSelected(4);
    }

    private Fragment[] mFragments;

    /**
     * Index of the fragment now showing; setIndexSelected hides the fragment at this index before
     * showing the new one.
     */
    private int mIndex = 0;

    private PackageBroadCastReceiver packageBroadCastReceiver;

    private UnzipBroadCastReceiver unzipBroadCastReceiver;

    private boolean isUpdate;

    /**
     * Routes by the first non-empty extra in a fixed order: game_id, then role_id, then action,
     * then packageName. For example, an intent with both game_id and action opens only the game
     * detail screen.
     */
    public void InitArg() {
        String gameId = getIntent().getStringExtra("game_id");
        String roleId = getIntent().getStringExtra("role_id");
        String action = getIntent().getStringExtra("action");
        String packageName = getIntent().getStringExtra("packageName");
        if (!TextUtils.isEmpty(gameId)) {
            Bundle bundle = new Bundle();
            bundle.putString("game_id", gameId);
            JumpUtils.Jump2OtherActivity(mActivity, GameDetailActivity.class, bundle);
        } else if (!TextUtils.isEmpty(roleId)) {
            Bundle bundle = new Bundle();
            bundle.putString("roleId", roleId);
            JumpUtils.Jump2OtherActivity(mActivity, TransactionDetailActivity.class, bundle);
        } else if (!TextUtils.isEmpty(action)) {
            JumpUtils.Jump2OtherActivity(mActivity, RechargeActivity.class);
        } else if (!TextUtils.isEmpty(packageName)) {
            Bundle bundle = new Bundle();
            bundle.putString("packageName", packageName);
            JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class, bundle);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the launching intent and InitArg would
        // read stale extras.
        setIntent(intent);
        InitArg();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        setAndroidNativeLightStatusBar(mActivity, true);
        packageBroadCastReceiver = new PackageBroadCastReceiver();
        unzipBroadCastReceiver = new UnzipBroadCastReceiver();
        // Both receivers are unregistered in onDestroy; registering here keeps the pair matched
        // for the activity's lifetime.
        registerReceivers();
        registerUnzipReceivers();
        // Must be created before initFragment, which registers fragments on this bus.
        eventBus = new EventBus();
        if (savedInstanceState != null) {
            // Restores the visible tab index before initFragment reuses the fragments the system
            // restored.
            mIndex = savedInstanceState.getInt("index");
        }
        initFragment();
        if (!Globals.IS_INIT) {
            try {
                ApplicationInfo appInfo = this.getPackageManager()
                        .getApplicationInfo(this.getPackageName(),
                                PackageManager.GET_META_DATA);
                // Server base host from the manifest metadata; a successful init response below
                // replaces it with the update URL.
                Globals.API_URL = appInfo.metaData.getString("BASE_HOST_NAME");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Globals.CHANNEL_ID = Utils.getChannelId(this, "CHANNEL");
            Globals.FROM_TYPE_ID = Utils.getFromTypeId(this, "tgplatform");
            // On error nothing is set, so IS_INIT stays false and the next onCreate tries again;
            // the message is shown and initData still runs.
            HttpModel.initAPP(mActivity, new CodeDataResult() {
                @Override
                public void onSuccess(String json) {
                    Globals.IS_INIT = true;
                    // IS_INIT is set before parsing, so a response that parses to null still marks
                    // init done and leaves the earlier Globals values in place.
                    AppInitInfo result = HttpResultModel.parseSdkInitResult(json);
                    if (result != null) {
                        // isUpdate only turns true on the exact string "yes"; any other value
                        // leaves it false.
                        if (result.getIsUpdate().equals("yes")) {
                            isUpdate = true;
                        }
                        Globals.API_URL = result.getUpdateUrl();
                        Globals.DOWNLOAD_APP_QR = result.getBaseInfo().getDownload_qr();
                        Globals.PROFIT_FEE = result.getAccountConfig().getProfitfee();
                        Globals.PROFIT_FEE_LOW = result.getAccountConfig().getProfitfee_low();
                        Globals.MONEY_MIN = result.getAccountConfig().getMoneymin();
                        Globals.SELLER_TIP = result.getAccountConfig().getTips();
                        Globals.DISPUTE = result.getAccountConfig().getDispute();
                        if (result.getBaseInfo().getAuthentication().equals("yes")) {
                            Globals.IS_AUTHEN = true;
                        } else {
                            Globals.IS_AUTHEN = false;
                        }
                    }
                    initData();
                }

                @Override
                public void onError(int error, String msg, Exception e) {
                    ToastUtils.showShortToast(mActivity, msg);
                    initData();
                }
            });
        } else {
            initData();
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });

        // Download service connect and disconnect both post a plain DownloadEvent on the default
        // bus, so subscribers refresh either way.
        TasksManager.getInstance().onCreate(new FileDownloadConnectListener() {
            @Override
            public void connected() {
                EventBus.getDefault().post(new DownloadEvent());
            }

            @Override
            public void disconnected() {
                EventBus.getDefault().post(new DownloadEvent());
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with TasksManager onCreate above; receivers are unregistered here because they
        // were registered in onCreate.
        TasksManager.getInstance().onDestroy();
        unregisterReceiver(packageBroadCastReceiver);
        unregisterReceiver(unzipBroadCastReceiver);
    }

    /**
     * 应用检查更新弹窗
     */
    private void initData() {
        // An isUpdate extra takes precedence: the update dialog shows and none of the routing
        // extras below are followed.
        if (getIntent() != null && getIntent().getBooleanExtra("isUpdate", false)) {
            String updateUrl = getIntent().getStringExtra("updateUrl");
            String updateVersion = getIntent().getStringExtra("updateVersion");
            String updateDesc = getIntent().getStringExtra("updateDesc");
            new UpdateDialog(mActivity, updateUrl, updateVersion, updateDesc).show();
        } else if (getIntent() != null) {
            String gameId = getIntent().getStringExtra("game_id");   //打开游戏详情页
            String roleId = getIntent().getStringExtra("role_id");//打开交易详情页
            String action = getIntent().getStringExtra("action");//打开充值页
            String packageName = getIntent().getStringExtra("packageName");//打开登录页

            if (!TextUtils.isEmpty(gameId)) {
                Bundle bundle = new Bundle();
                bundle.putString("game_id", gameId);
                JumpUtils.Jump2OtherActivity(mActivity, GameDetailActivity.class, bundle);
            } else if (!TextUtils.isEmpty(roleId)) {
                Bundle bundle = new Bundle();
                bundle.putString("roleId", roleId);
                JumpUtils.Jump2OtherActivity(mActivity, TransactionDetailActivity.class, bundle);
            } else if (!TextUtils.isEmpty(action)) {
                JumpUtils.Jump2OtherActivity(mActivity, RechargeActivity.class);
            } else if (!TextUtils.isEmpty(packageName)) {
                Bundle bundle = new Bundle();
                bundle.putString("packageName", packageName);
                JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class, bundle);
            }
        }

        //开启了实名认证并且已经登录，没实名则跳转到实名认证页面
        if (Boolean.TRUE.equals(Globals.IS_AUTHEN) && SPModel.getLoginStatus(mActivity) && !SPModel.getRealNameVerified(mActivity)) {
            JumpUtils.Jump2OtherActivity(mActivity, RealNameActivity.class);
        }
    }


    /**
     * Only fragment 0 is added now; the others are added the first time setIndexSelected shows
     * them. mIndex starts at 0 to match. Fragments that the system restored with the activity
     * (tagged with their index) are used again instead of new ones, with the saved mIndex.
     */
    public void initFragment() {
        mFragments = new Fragment[5];
        for (int i = 0; i < mFragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            switch (i) {
                case 0:
                    mFragments[0] = restored != null ? restored : new HomeWebFragment();
                    // Only the home and game-list fragments are registered on the private bus; the
                    // others never receive its events.
                    eventBus.register(mFragments[0]);
                    break;
                case 1:
                    mFragments[1] = restored != null ? restored : new CustomSortFragment();
                    eventBus.register(mFragments[1]);
                    break;
                case 2:
                    mFragments[2] = restored != null ? restored : new TaskWebViewFragment();
                    break;
                case 3:
                    mFragments[3] = restored != null ? restored : new TransactionFragment();
                    break;
                case 4:
                    mFragments[4] = restored != null ? restored : new MineFragment();
                    break;
            }
        }
        if (!mFragments[0].isAdded()) {
            // Tag "0" matches the tag findFragmentByTag looks up, so after recreation the same
            // fragment is found instead of being added twice.
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, mFragments[0], "0").commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", mIndex);
    }

    private void setIndexSelected(int index) {
        // Selecting the current tab does nothing, so no status bar change or fragment transaction
        // happens.
        if (mIndex == index) {
            return;
        }
        if (index == 1) {
            radioGroup.clearCheck();
            btnGame.setChecked(true);
        }

        if (index == 3) {
            radioGroup.clearCheck();
            btnNews.setChecked(true);
        }
        // The mine tab uses the mine_theme status bar with light icons; every other tab uses white
        // with dark icons.
        if (index == 4) {
            setStatusBarColor(R.color.mine_theme);
            setAndroidNativeLightStatusBar(mActivity, false);
        } else {
            setStatusBarColor(R.color.white);
            setAndroidNativeLightStatusBar(mActivity, true);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hides the old fragment rather than removing it, so each tab keeps its state. For
        // example, going from 0 to 3 hides fragment 0, adds fragment 3 with tag "3" the first
        // time, and sets mIndex to 3.
        ft.hide(mFragments[mIndex]);
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.main_content, mFragments[index], String.valueOf(index)).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();
        mIndex = index;
    }


    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction("com.info.UNZIP_SUCCESS");
        // With the package data scheme, the filter matches only intents whose data uses the
        // package scheme, as install, remove and replace broadcasts do.
        intentFilter.addDataScheme("package");
        registerReceiver(packageBroadCastReceiver, intentFilter);
    }

    private void registerUnzipReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.info.UNZIP_SUCCESS");
        registerReceiver(unzipBroadCastReceiver, intentFilter);
    }

    /**
     * Sticky, so an event posted before this subscriber registers is still delivered when it does.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) // 在ui线程执行
    public void onEvent(MyEventModel event) {
        LogUtils.E("onEvent >> callback main>>>" + event.eventType + event.data);
        // Types 1 and 2 open the game tab and pass the same type on to the private bus for the
        // fragments; type 9 opens the transactions tab; other types are only logged.
        if (event.eventType == 1) {
            setIndexSelected(1);
            MyEventModel model = new MyEventModel();
            model.eventType = 1;
            eventBus.post(model);
        } else if (event.eventType == 2) {
            setIndexSelected(1);
            MyEventModel model = new MyEventModel();
            model.eventType = 2;
            eventBus.post(model);
        } else if (event.eventType == 9) {
            setIndexSelected(3);
        }
    }

    private long lastTime = 0;

    @Override
    public void keyBack() {
        // Two back presses within 1500 ms exit. For example, a press at 10000 ms arms the timer, a
        // press at 11200 ms exits (gap 1200), and a press at 11600 ms would arm it again instead.
        if (System.currentTimeMillis() - lastTime < 1500) {
            super.keyBack();
            System.exit(0);
        } else {
            lastTime = System.currentTimeMillis();
            ToastUtils.showShortToast(this, "再次点击退出应用");
        }
    }
}
