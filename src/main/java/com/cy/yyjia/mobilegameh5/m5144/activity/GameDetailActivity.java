/*
 * Shows one game's detail page, picked by the "game_id" intent extra, and runs its download,
 * install, open, favourite, share, server-list and video controls. onCreate reads any stored
 * DownloadInfo for that id to recover a task id and status. It then builds the four tabs and
 * requests the details. When they arrive, setGameDetial fills the header and shows either the
 * native-app ("gameapp") download area or the "gameweb" download area. Progress reaches the page
 * in two ways: the update*Status methods and EventBus DownloadEvents, and both rewrite the same
 * labels. The click handler reads those label texts back to decide whether to download, pause,
 * install or open, so the labels also hold the button state.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.animation.ArgbEvaluator;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.m5144.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.m5144.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.m5144.constants.Constants;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;
import com.cy.yyjia.mobilegameh5.m5144.dialog.GameServerPopup;
import com.cy.yyjia.mobilegameh5.m5144.dialog.NetWorkTipDialog;
import com.cy.yyjia.mobilegameh5.m5144.dialog.ShareGameDialog;
import com.cy.yyjia.mobilegameh5.m5144.download.DownloadInfo;
import com.cy.yyjia.mobilegameh5.m5144.download.TasksManager;
import com.cy.yyjia.mobilegameh5.m5144.fragment.GameDetailFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.GameDetailNewsFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.GameTransactionFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.MessageFragment;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.ui.MyMediaController;
import com.cy.yyjia.mobilegameh5.m5144.ui.NumberProgressBar;
import com.cy.yyjia.mobilegameh5.m5144.ui.VideoViewCustom;
import com.cy.yyjia.mobilegameh5.m5144.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.ScreenUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.Utils;
import com.cy.yyjia.mobilegameh5.m5144.widget.glideconfig.GlideTool;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Several handlers and updaters read gameInfo without a null check, so they are only reached
 * safely after the detail request has succeeded.
 */
public class GameDetailActivity extends BaseActivity {

    /**
     * The install states that getApkInstallStatus returns.
     */
    static final int ACT_DOWNLOAD = 2;
    /**
     * The three codes are distinct ints compared with ==. Callers test ACT_OPEN and ACT_UPDATE by
     * name; ACT_DOWNLOAD is the result when neither applies.
     */
    static final int ACT_OPEN = 1;
    static final int ACT_UPDATE = 3;

    @BindView(R.id.play_online)
    TextView playOnline;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;// tabLayout
    @BindView(R.id.view_pager)
    ViewPager viewPager;// ViewPager
    @BindView(R.id.iv_video_default_pic)
    ImageView ivVideoDefaultPic;
    @BindView(R.id.vv_video)
    VideoViewCustom vvVideo;
    @BindView(R.id.start_video)
    ImageView startVideo;
    @BindView(R.id.iv_video_pic)
    ImageView ivVideoPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_game_icon)
    ImageView ivGameIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_download_count)
    TextView tvDownloadCount;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_xctext)
    TextView tvXctext;
    @BindView(R.id.tv_serviceTips)
    TextView tvServiceTips;
    /**
     * The text of this label is both what the user sees and the state the click handler branches
     * on for the "weiduan" button.
     */
    @BindView(R.id.weiduan_download)
    TextView weiduan;
    /**
     * The label of the native-app button. Its text decides between install, open and download when
     * rl_download is tapped.
     */
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_download_size)
    TextView tvDownloadSize;
    /**
     * Shown instead of rl_downloading when no download is under way. The code keeps one of the
     * pair visible and hides the other.
     */
    @BindView(R.id.rl_download)
    RelativeLayout rlDownload;
    @BindView(R.id.progressBar)
    NumberProgressBar progressBar;
    @BindView(R.id.weiduan_progressBar)
    NumberProgressBar weiduanProgressBar;
    /**
     * Holds "NN%", "NN %" or a status string. Any text containing "%" is treated as running, and a
     * tap on the bar pauses it.
     */
    @BindView(R.id.progress_num)
    TextView progressNum;
    /**
     * Same role as progressNum, but for the weiduan progress bar.
     */
    @BindView(R.id.weiduan_progress_num)
    TextView weiduanProgressNum;
    @BindView(R.id.rl_downloading)
    RelativeLayout rlDownloading;
    @BindView(R.id.rl_weiduan)
    RelativeLayout rlWeiduan;
    @BindView(R.id.rl_weiduan_downloading)
    RelativeLayout rlWeiduanDownloading;
    @BindView(R.id.game_discount)
    TextView gameDiscount;// 游戏折扣
    @BindView(R.id.game_tag1)
    TextView gameTag1;
    @BindView(R.id.game_tag2)
    TextView gameTag2;
    @BindView(R.id.game_tag3)
    TextView gameTag3;
    @BindView(R.id.discount_module)
    LinearLayout llDiscountModule;// 折扣模块
    @BindView(R.id.coupon_num)
    TextView couponNum;// 优惠券数量
    @BindView(R.id.gift_num)
    TextView giftNum;// 礼包数量
    @BindView(R.id.iv_game_coupon)
    ImageView ivGameCoupon;
    @BindView(R.id.iv_game_gift)
    ImageView ivGameGift;
    @BindView(R.id.tv_app_catagoryname)
    TextView tvAppCatagoryname;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    /**
     * Stays null until requestData succeeds and setGameDetial stores it.
     */
    private GameInfo gameInfo;
    /**
     * Null if the launching intent carried no "game_id" extra. It is passed as is to the database
     * query, the tab fragments and every request.
     */
    private String gameId;
    /**
     * Kept in the same order as titles: the adapter pairs fragment i with title i.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private BaseDownloadTask task;

    /**
     * A FileDownloader status code recovered in onCreate. It stays 0 when no stored record exists,
     * which selects the plain button layout in setGameDetial.
     */
    private int downloadStatus = 0;//下载状态：0为未下载
    /**
     * Set from the stored record in onCreate and replaced by startTask. Incoming events are
     * matched against it, and pause acts on it.
     */
    private int taskId;//任务的id

    /**
     * Holds the server's favourite flag, then "yes" or "no" after a successful add or delete. The
     * collection click reads it to choose the request.
     */
    private String favoriteType;
    /**
     * Also the first tab; it receives the details once they load.
     */
    private GameDetailFragment gameDetailFragment;

    /**
     * Created anew each time the details load. It is hidden on back, on pause and on destroy so
     * its overlay does not outlive the page.
     */
    private MyMediaController mMediaController;
    /**
     * At most one server popup exists: a new click dismisses the old one before showing another.
     */
    private GameServerPopup popupWindow = null;

    /**
     * One handler serves every listed view. The switch dispatches on the view id, and an id with
     * no case does nothing.
     */
    @OnClick({R.id.play_online, R.id.ll_opentime, R.id.iv_back, R.id.rl_download, 2131231694, R.id.iv_collection,
            R.id.iv_share, R.id.weiduan_download, R.id.progressBar, R.id.weiduan_progressBar, R.id.start_video,
            R.id.iv_game_gift, R.id.iv_game_coupon, 2131231421})
    public void click(View v) {
        LogUtils.E("R.id.weiduan_progressBar click");
        switch (v.getId()) {
            case R.id.iv_back://返回
                if (mMediaController != null) {
                    mMediaController.hide();
                }
                JumpUtils.finish(mActivity);
                break;
            case R.id.iv_collection://收藏
                if (SPModel.getLoginStatus(mActivity)) {
                    // Only the exact value "yes" removes the favourite. Any other value, or none
                    // before the details arrive, sends "add", even though setGameDetial shows the
                    // filled icon for every value except "no".
                    if ("yes".equals(favoriteType)) {
                        addFavorite("delete");
                    } else {
                        addFavorite("add");
                    }
                } else {
                    JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
                }
                break;
            case R.id.iv_share:
                shareGame();
                break;
            case R.id.play_online://在线玩
                //跳转在线玩游戏的界面
                onPlayOnlineClick(gameInfo);
                break;
            case R.id.rl_download://普通按钮(原生可下载的游戏)
                // Uses contains, so any label that includes the install text goes to install, not
                // only an exact match. Every other label, such as download-now, update or start,
                // begins a download.
                if (tvDownload.getText().toString().contains(mActivity.getResources().getString(R.string.status_install))) {
                    onInstallClick(gameInfo);
                } else if (tvDownload.getText().toString().equals(getResources().getString(R.string.status_open))) {
                    onOpenClick(gameInfo);
                } else {
                    onDownloadClickNew(gameInfo, "gameDownload");
                }
                break;
            case R.id.progressBar://原生可下载的游戏按钮
                // The checks run in order: paused resumes, install installs, any "%" pauses, open
                // opens, download text starts. The error state writes the pause text, so a tap
                // after an error resumes. A label that matches none of these does nothing.
                if (progressNum.getText().toString().equals(mActivity.getResources().getString(R.string.status_pause))) {
                    onDownloadClickNew(gameInfo, "gameDownload");
                } else if (progressNum.getText().toString().contains(mActivity.getResources().getString(R.string.status_install))) {
                    onInstallClick(gameInfo);
                } else if (progressNum.getText().toString().contains("%")) {
                    onPasueClick("gameDownload");
                } else if (progressNum.getText().toString().equals(getResources().getString(R.string.status_open))) {
                    onOpenClick(gameInfo);
                } else if (progressNum.getText().toString().contains(mActivity.getResources().getString(R.string.status_download))) {
                    onDownloadClickNew(gameInfo, "gameDownload");
                }
                break;
            case R.id.weiduan_download://普通按钮(微端可下载的游戏)
                // Unlike the native button, this compares with equals, so the update-install label
                // does not count as install here and falls through to a new download.
                if (weiduan.getText().toString().equals(mActivity.getResources().getString(R.string.status_install))) {
                    onInstallClick(gameInfo);
                } else if (weiduan.getText().toString().equals(getResources().getString(R.string.status_open))) {
                    onOpenClick(gameInfo);
                } else {
                    onDownloadClickNew(gameInfo, "weiduan");
                }
                break;
            case R.id.weiduan_progressBar://微端可下载的游戏按钮
                LogUtils.E("R.id.weiduan_progressBar 11111 " + weiduanProgressNum.getText());
                // Same order of checks as the native progress bar. The last check needs the exact
                // download-now text.
                if (weiduanProgressNum.getText().toString().equals(mActivity.getResources().getString(R.string.status_pause))) {
                    LogUtils.E("R.id.weiduan_progressBar 2222");
                    onDownloadClickNew(gameInfo, "weiduan");
                } else if (weiduanProgressNum.getText().toString().equals(mActivity.getResources().getString(R.string.status_install))) {
                    LogUtils.E("R.id.weiduan_progressBar 3333");
                    onInstallClick(gameInfo);
                } else if (weiduanProgressNum.getText().toString().contains("%")) {
                    LogUtils.E("R.id.weiduan_progressBar 4444");
                    onPasueClick("weiduan");
                } else if (weiduanProgressNum.getText().toString().equals(getResources().getString(R.string.status_open))) {
                    onOpenClick(gameInfo);
                } else if (weiduanProgressNum.getText().toString().equals(mActivity.getResources().getString(R.string.status_download_now))) {
                    onDownloadClickNew(gameInfo, "weiduan");
                }
                break;
            case R.id.start_video:
                // Playback only starts here; setGameDetial loads and prepares the video but never
                // calls start.
                if (vvVideo != null) {
                    vvVideo.start();
                    startVideo.setVisibility(View.GONE);
                    ivVideoPic.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_opentime: {
                // Dismissing and dropping the old popup first keeps only one popup on screen
                // across repeated taps.
                if (popupWindow != null) {
                    popupWindow.dismissPopup();
                    popupWindow = null;
                }
                popupWindow = new GameServerPopup(GameDetailActivity.this, gameId);
                // Anchored at the bottom centre of the window that holds rl_bottom, with no extra
                // offset.
                popupWindow.showAtLocation((View) findViewById(R.id.rl_bottom), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            }
            case R.id.iv_game_coupon: {
                Bundle bundle = new Bundle();
                bundle.putString("game_id", gameId);
                JumpUtils.Jump2OtherActivity(mActivity, CouponListActivity.class, bundle);
                break;
            }
            case R.id.iv_game_gift: {
                Bundle bundle = new Bundle();
                bundle.putString("game_id", gameId);
                // Falls back to an empty name when the details have not loaded, so the gift screen
                // can open before the request finishes.
                bundle.putString("game_name", gameInfo == null ? "" : gameInfo.getName());
                JumpUtils.Jump2OtherActivity(mActivity, GameGiftsActivity.class, bundle);
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for DownloadEvents; onDestroy unregisters. The two calls must stay paired, or
        // the bus keeps a reference to a finished activity.
        EventBus.getDefault().register(this);
        setStatusBarColor(R.color.transparent);
        setAndroidNativeLightStatusBar(mActivity, false);
        if (getIntent() != null) {
            gameId = getIntent().getStringExtra("game_id");
        }
        List<DownloadInfo> downloadInfoList;
        // Only the first matching record is used, for both the task id and the path handed to
        // TasksManager.
        downloadInfoList = LitePal.where("appId = ? ", gameId).find(DownloadInfo.class);
        if (downloadInfoList != null && downloadInfoList.size() > 0) {
            taskId = downloadInfoList.get(0).getTaskId();
            downloadStatus = TasksManager.getInstance().getStatus(taskId, downloadInfoList.get(0).getPath());
        }
        // Order matters: initData builds the pager from the fragments and titles lists, so both
        // must exist first. requestData comes last and fills the page later.
        initToolBar();
        initFragments();
        initTitles();
        initData();
        requestData();
    }

    protected void initToolBar() {
        try {
            // The toolbar is padded down by the status bar height, and its height is set to that
            // plus 50dp. Example: a 63px status bar at density 3 gives 63 + 150 = 213px.
            if (toolbar != null) {
                //设置状态高度
                int statusBarHeight = ScreenUtils.getStatusBarHeight(mActivity);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    toolbar.setPadding(0, statusBarHeight, 0, 0);
                    toolbar.getLayoutParams().height = statusBarHeight + ScreenUtils.dp2px(mActivity, 50f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The scroll distance over which the toolbar fades in. At density 3, 150dp is 450px.
        final int alphaMaxOffset = ScreenUtils.dp2px(mActivity, 150f);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // Starts fully transparent, so the header image shows through until the user scrolls.
        toolbar.getBackground().setAlpha(0);//预先设置标题栏透明
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // offset is 0 when the bar is fully open and grows negative as it collapses. Alpha
                // is 255 × (−offset) / max in integer maths. Example: max 450 and offset −225 give
                // 127. Past the max the background is made opaque, and the back icon keeps its
                // last alpha.
                if (offset > -alphaMaxOffset) {
                    toolbar.getBackground().setAlpha(255 * (-offset) / alphaMaxOffset);
                    ivBack.setAlpha(255 * (-offset) / alphaMaxOffset);
                } else {
                    toolbar.getBackground().setAlpha(255);
                }
            }
        });
    }

    private void initToolBar(int id, float offset) {
        // Blends from white at offset 0 to black at offset 1 and tints the drawable with that
        // colour.
        int color = (int) new ArgbEvaluator().evaluate(offset, 0xFFFFFFFF, 0xFF000000);
        DrawableCompat.setTint(DrawableCompat.wrap(getResources().getDrawable(id)), color);
    }

    private void initData() {
        //设置预加载
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // The adapter only hands out the fragments built in initFragments; it never creates new
        // ones.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The tab labels come from getPageTitle, that is, from titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabIndicatorFullWidth(false);
    }

    /**
     * Only the first tab is kept in a field, because requestData later hands it the loaded
     * details. The others are created with gameId.
     */
    private List<Fragment> initFragments() {
        fragments = new ArrayList<>();
        gameDetailFragment = new GameDetailFragment();
        fragments.add(gameDetailFragment);
        fragments.add(new GameDetailNewsFragment(gameId));
        fragments.add(new MessageFragment(gameId));
        fragments.add(new GameTransactionFragment(gameId));
        return fragments;
    }

    private List<String> initTitles() {
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.game_detail));
        titles.add(getResources().getString(R.string.gamedetailnews));
        titles.add(getResources().getString(R.string.game_message));
        titles.add(getResources().getString(R.string.transaction));
        return titles;
    }

    /**
     * 请求网络数据
     */
    private void requestData() {
        HttpModel.getGameDetail(mActivity, gameId, new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                // The parsed object shadows the field; setGameDetial stores it into the field.
                GameInfo gameInfo = JsonUtils.GsonToBean(result, GameInfo.class);
                if (gameInfo != null) {
                    setGameDetial(gameInfo);
                    // Runs after setGameDetial, so the first tab gets the same object the header
                    // uses.
                    gameDetailFragment.setGameInfo(gameInfo);
                }
            }

            // A failed request leaves gameInfo null and the page unfilled. Click paths that check
            // for null then do nothing.
            @Override
            public void onError(int code, String errorInfo, Exception e) {

            }
        });
    }

    /**
     * 游戏详情里面的下载状态
     *
     * @param textView
     * @param status
     * @param sofar
     * @param total
     */
    public void updateDownloadStatus(TextView textView, int status, long sofar, long total) {
        // The default case keeps the current text.
        switch (status) {
            case FileDownloadStatus.paused://暂停
                textView.setText(R.string.status_pause);
                break;
            case FileDownloadStatus.progress://下载中
                if (sofar > 0 && total > 0) {
                    // Float division avoids integer truncation to zero. Example: 512 of 2048 bytes
                    // gives 0.25 × 100 = 25, shown as "25%". A zero or unknown size leaves the
                    // label as it was.
                    int progress = (int) (sofar / (float) total * 100);
                    textView.setText(progress + "%");
                }
                break;
            case FileDownloadStatus.completed://下载完成
                // Once a download completes, the label depends on the installed copy: open if it
                // matches, update-install if the versions differ, install otherwise.
                int apkInstallStatus = getApkInstallStatus();
                if (apkInstallStatus == ACT_OPEN) {
                    //删掉安装包
                    deletePackage(gameInfo);
                    textView.setText(R.string.status_open);
                } else if (apkInstallStatus == ACT_UPDATE) {
                    textView.setText(R.string.status_install_update);
                } else {
                    textView.setText(R.string.status_install);
                }
                break;
            case FileDownloadStatus.error://下载出错
                textView.setText(R.string.status_error);
                break;
            default:
                textView.setText(textView.getText().toString());
                break;
        }
        // A matching installed copy overrides whatever the switch wrote.
        if (akpCanOpen()) {
            textView.setText(R.string.status_open);
        }
    }


    /**
     * setGameDetial calls this with the status recovered in onCreate. A value of 0, meaning no
     * stored record, lands in the default branch.
     */
    public void updateApkDownloadStatus(int status, long sofar, long total) {
        switch (status) {
            case FileDownloadStatus.paused://暂停
                progressNum.setText(R.string.status_pause);
                break;
            case FileDownloadStatus.progress://下载中
                if (sofar > 0 && total > 0) {
                    int progress = (int) (sofar / (float) total * 100);
                    progressNum.setText(progress + "%");
                    progressBar.setProgress(progress);
                }
                break;
            case FileDownloadStatus.completed://下载完成
                int apkInstallStatus = getApkInstallStatus();
                if (apkInstallStatus == ACT_OPEN) {
                    //删掉安装包
                    deletePackage(gameInfo);
                    tvDownload.setText(R.string.status_open);
                    weiduan.setText(R.string.status_open);
                    weiduan.setVisibility(View.VISIBLE);
                    rlDownload.setVisibility(View.VISIBLE);
                    rlDownloading.setVisibility(View.GONE);
                } else {
                    // The bar is pinned at 100 and the label offers install or update-install,
                    // which the click handler reads back.
                    progressNum.setText(apkInstallStatus == ACT_UPDATE ? R.string.status_install_update : R.string.status_install);
                    progressBar.setProgress(100);
                }
                break;
            case FileDownloadStatus.error://下载出错
                // Errors show the pause text, so the progress-bar click path treats a tap as
                // resume.
                progressNum.setText(R.string.status_pause);
                break;
            default:
                tvDownload.setText(tvDownload.getText().toString());
                break;
        }
        if (akpCanOpen()) {
            if (gameInfo.getVersionName() != null && !Utils.getVerName(mActivity, gameInfo.getAndroidPackage()).equals(gameInfo.getVersionName())) {
                tvDownload.setText("立即更新");
                tvDownloadSize.setVisibility(View.VISIBLE);
            } else {
                tvDownload.setText(R.string.status_open);
                tvDownloadSize.setVisibility(View.GONE);
            }
            // In this branch the progress layout is always hidden and the plain button is shown.
            rlDownload.setVisibility(View.VISIBLE);
            rlDownloading.setVisibility(View.GONE);
        }
    }

    /**
     * The weiduan variant of updateApkDownloadStatus, driving the weiduan bar, its label and its
     * layouts.
     */
    public void updateWeiduanDownloadStatus(int status, long sofar, long total) {
        switch (status) {
            case FileDownloadStatus.paused://暂停
                weiduanProgressNum.setText(R.string.status_pause);
                break;
            case FileDownloadStatus.progress://下载中
                if (sofar > 0 && total > 0) {
                    int progress = (int) (sofar / (float) total * 100);
                    weiduanProgressNum.setText(progress + "%");
                    weiduanProgressBar.setProgress(progress);
                }
                break;
            case FileDownloadStatus.completed://下载完成
                // On completion this checks akpCanOpen directly, so an installed copy with a
                // different version gets the install label.
                if (akpCanOpen()) {
                    deletePackage(gameInfo);
                    weiduan.setText(R.string.status_open);
                    weiduan.setVisibility(View.VISIBLE);
                    rlWeiduanDownloading.setVisibility(View.GONE);
                } else {
                    weiduanProgressNum.setText(R.string.status_install);
                    weiduanProgressBar.setProgress(100);
                }
                break;
            case FileDownloadStatus.error://下载出错
                weiduanProgressNum.setText(R.string.status_pause);
                break;
            default:
                weiduan.setText(weiduan.getText().toString());
                break;
        }
        if (akpCanOpen()) {
            weiduan.setText(R.string.status_open);
            weiduan.setVisibility(View.VISIBLE);
            rlWeiduanDownloading.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the page from the loaded details: it stores gameInfo, then sets the header fields,
     * tags, discount, size, favourite icon, download area and video or background image.
     */
    private void setGameDetial(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        // getApkInstallStatus reads the field, so the assignment just above must come first.
        if (getApkInstallStatus() == ACT_OPEN) {
            deletePackage(this.gameInfo);
        }
        tvAppCatagoryname.setText(gameInfo.getCatagoryName()); //游戏分类
        couponNum.setText(gameInfo.getYhqNum());// 优惠券
        giftNum.setText(gameInfo.getGiftNum());// 礼包
        // Both bars are reset before the stored status is applied further down.
        progressBar.setProgress(0);
        weiduanProgressBar.setProgress(0);

        //默认游戏无下载状态
        rlDownload.setVisibility(View.GONE);
        rlWeiduan.setVisibility(View.GONE);

        if (this.gameInfo == null) {
            return;
        }

        // An empty or missing tip shows "暂无".
        if (!TextUtils.isEmpty(this.gameInfo.getServiceTips())) {
            tvServiceTips.setText(this.gameInfo.getServiceTips());
        } else {
            tvServiceTips.setText("暂无");
        }

        gameTag1.setVisibility(View.GONE);
        gameTag2.setVisibility(View.GONE);
        gameTag3.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(this.gameInfo.getTagsStrs())) {
            // The tags are split on commas, and the first three positions fill the three labels.
            // index counts empty pieces too, so "RPG,,Card" shows tag1 "RPG", hides tag2 and shows
            // tag3 "Card". Anything past the third piece is ignored.
            String[] tags = this.gameInfo.getTagsStrs().split(",");
            int index = 0;
            for (String tag : tags) {
                if (index == 0 && !TextUtils.isEmpty(tag)) {
                    gameTag1.setText(tag);
                    gameTag1.setVisibility(View.VISIBLE);
                } else if (index == 1 && !TextUtils.isEmpty(tag)) {
                    gameTag2.setText(tag);
                    gameTag2.setVisibility(View.VISIBLE);
                } else if (index == 2 && !TextUtils.isEmpty(tag)) {
                    gameTag3.setText(tag);
                    gameTag3.setVisibility(View.VISIBLE);
                }
                index++;
            }
        }

        if (!TextUtils.isEmpty(this.gameInfo.getShowDisscount())) {
            // A discount of "0.0" hides the whole module. Otherwise the value is shown as text. A
            // top-up value of "0.0" or "0" shows "首充/续充", and any other shows, for example,
            // "续充5.5折" for "5.5". An empty top-up value leaves tvXctext unchanged.
            if (this.gameInfo.getShowDisscount().equals("0.0")) {
                llDiscountModule.setVisibility(View.GONE);
            } else {
                gameDiscount.setText(this.gameInfo.getShowDisscount());
                if (!TextUtils.isEmpty(this.gameInfo.getShowxcdiscount())) {
                    if (this.gameInfo.getShowxcdiscount().equals("0.0") || this.gameInfo.getShowxcdiscount().equals("0")) {
                        tvXctext.setText("首充/续充");
                    } else {
                        tvXctext.setText("续充" + this.gameInfo.getShowxcdiscount() + "折");
                    }
                }
                llDiscountModule.setVisibility(View.VISIBLE);
            }
        } else {
            llDiscountModule.setVisibility(View.GONE);
        }

        GlideTool.getInstance().loadImage(mActivity, this.gameInfo.getIcon(), ivGameIcon, 16);
        tvGameName.setText(gameInfo.getName());//游戏名
        tvDownloadCount.setText(Utils.parseDownCount(gameInfo.getPlayNum()) + "人玩过");//游玩人数
        //安卓游戏大小
        if (gameInfo.getType().equals("gameapp") && !TextUtils.isEmpty(gameInfo.getAndroidSize())) {
            separateLine.setVisibility(View.VISIBLE);
            tvSize.setVisibility(View.VISIBLE);
            tvSize.setText(Utils.formatMBSize(Float.parseFloat(gameInfo.getAndroidSize())));
        } else {
            separateLine.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(gameInfo.getAndroidSize())) {
                // Writing "3" back into gameInfo also gives the later size label, in the "gameapp"
                // branch, a value to parse.
                gameInfo.setAndroidSize("3");
            }
            tvSize.setText(Utils.formatMBSize(Float.parseFloat(gameInfo.getAndroidSize())));
            tvSize.setVisibility(View.VISIBLE);
        }

        favoriteType = Utils.checkEmpty(gameInfo.getFavorite());
        // Every value except "no" shows the filled icon.
        if (!favoriteType.equals("no")) {
            ivCollection.setImageResource(R.drawable.icon_collection_press);
        } else {
            ivCollection.setImageResource(R.drawable.icon_collection);
        }

        if (!TextUtils.isEmpty(this.gameInfo.getType()) && this.gameInfo.getType().equals("gameapp")) {
            // For "gameapp", an installed copy with a different version offers update; anything
            // else offers download-now.
            tvDownload.setText(getApkInstallStatus() == ACT_UPDATE ? R.string.status_download_update : R.string.status_download_now);
            tvDownloadSize.setText("(" + Utils.formatMBSize(Float.parseFloat(gameInfo.getAndroidSize())) + ")");
            rlWeiduan.setVisibility(View.GONE);
            // Both branches pass the same status; they differ only in whether the plain button (no
            // stored record) or the progress layout is shown first.
            if (downloadStatus == 0) {
                rlDownload.setVisibility(View.VISIBLE);
                rlDownloading.setVisibility(View.GONE);
                updateApkDownloadStatus(downloadStatus, FileDownloader.getImpl().getSoFar(taskId), FileDownloader.getImpl().getTotal(taskId));
            } else {
                rlDownload.setVisibility(View.GONE);
                rlDownloading.setVisibility(View.VISIBLE);
                updateApkDownloadStatus(downloadStatus, FileDownloader.getImpl().getSoFar(taskId), FileDownloader.getImpl().getTotal(taskId));
            }
        } else {
            // A "gameweb" game shows the weiduan area. Its button is visible when there is no
            // stored record, and its progress layout when there is one.
            if (!TextUtils.isEmpty(this.gameInfo.getType()) && this.gameInfo.getType().equals("gameweb")) {
                rlDownload.setVisibility(View.GONE);
                rlWeiduan.setVisibility(View.VISIBLE);
                rlWeiduanDownloading.setVisibility(View.GONE);
                if (downloadStatus == 0) {
                    weiduan.setVisibility(View.VISIBLE);
                    updateWeiduanDownloadStatus(downloadStatus, FileDownloader.getImpl().getSoFar(taskId), FileDownloader.getImpl().getTotal(taskId));
                } else {
                    weiduan.setVisibility(View.GONE);
                    rlWeiduanDownloading.setVisibility(View.VISIBLE);
                    updateWeiduanDownloadStatus(downloadStatus, FileDownloader.getImpl().getSoFar(taskId), FileDownloader.getImpl().getTotal(taskId));
                }
            }
            // Any type other than "gameapp" gets the start label, though rl_download stays hidden
            // for those types.
            tvDownload.setText(R.string.status_start);
        }

        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise, so view work here is done on the main thread whichever thread delivered the
        // result.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new controller is created on every load, and the field is repointed, so later
                // hides act on the newest one.
                mMediaController = new MyMediaController(mActivity);
                if (!TextUtils.isEmpty(gameInfo.getVideo())) {
                    mMediaController.setVisibility(View.VISIBLE);
                    vvVideo.setVideoPath(gameInfo.getVideo());
                    vvVideo.setMediaController(mMediaController);
                    // Seeks to the start and takes focus but does not play. Playback waits for the
                    // start_video button.
                    vvVideo.seekTo(0);
                    vvVideo.requestFocus();
                    if (!TextUtils.isEmpty(gameInfo.getGameDetailBackground())) {
                        GlideTool.getInstance().loadImage(mActivity, gameInfo.getGameDetailBackground(), ivVideoPic);
                    }
                    ivVideoDefaultPic.setVisibility(View.GONE);
                    // Once the player is prepared, the controller is shown with the cover image,
                    // which it uses alongside the player.
                    vvVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mMediaController.show(mp, ivVideoPic);
                        }
                    });
                } else {
                    // Without a video, the background image goes into the default picture view,
                    // and that view is shown.
                    if (!TextUtils.isEmpty(gameInfo.getGameDetailBackground())) {
                        GlideTool.getInstance().loadImage(mActivity, gameInfo.getGameDetailBackground(), ivVideoDefaultPic);
                    }
                    ivVideoDefaultPic.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Starts a download at once on Wi-Fi or when mobile data was allowed before. Otherwise it asks
     * first, and agreeing saves the permission so later downloads skip the question.
     */
    private void onDownloadClickNew(final GameInfo gameInfo, String type) {
        if (gameInfo == null) {
            return;
        }
        if (Utils.isWifi(mActivity)) {
            startTask(gameInfo);
        } else if (SPModel.isCanUseMobileNetWork(mActivity)) {
            startTask(gameInfo);
        } else {
            new NetWorkTipDialog(mActivity, new NetWorkTipDialog.OnSelectClickListener() {
                @Override
                public void sure() {
                    // 保存同意使用网络下载
                    SPModel.setCanUseMobileNetWork(mActivity, true);
                    startTask(gameInfo);
                }

                @Override
                public void cancel() {
                    // No task starts: the download button comes back.
                    if (type.equals("weiduan")) {
                        rlWeiduanDownloading.setVisibility(View.GONE);
                        weiduan.setVisibility(View.VISIBLE);
                    } else {
                        rlDownloading.setVisibility(View.GONE);
                        rlDownload.setVisibility(View.VISIBLE);
                    }
                }
            }).show();
        }
        // The progress layout is shown right after the network check, without waiting for the
        // dialog's answer; cancelling the dialog puts the button back.
        if (type.equals("weiduan")) {
            rlWeiduanDownloading.setVisibility(View.VISIBLE);
            weiduan.setVisibility(View.GONE);
        } else {
            rlDownloading.setVisibility(View.VISIBLE);
            rlDownload.setVisibility(View.GONE);
        }
    }

    private void onPasueClick(String type) {
        // Pauses whichever task taskId currently names, which is the last one started or the one
        // recovered in onCreate.
        FileDownloader.getImpl().pause(taskId);
        if (type.equals("weiduan")) {
            // The pause label is written right away rather than waiting for the paused event, so
            // the next tap reads it and resumes.
            weiduanProgressNum.setText(getResources().getString(R.string.status_pause));
        } else {
            progressNum.setText(getResources().getString(R.string.status_pause));
        }
    }

    private void onOpenClick(GameInfo gameInfo) {

        Utils.openApp(mActivity, gameInfo.getAndroidPackage());
    }

    private void onInstallClick(GameInfo gameInfo) {
        // Installs from the same path startTask downloads to, which is derived from the game name.
        Utils.installApk(mActivity, TasksManager.getInstance().createPath(gameInfo.getName()));
    }

    private void onPlayOnlineClick(GameInfo gameInfo) {
        if (gameInfo == null) {
            return;
        }
        // Online play needs a login. Without one the user is sent to the login screen instead.
        if (SPModel.getLoginStatus(mActivity)) {
            Bundle bundle = new Bundle();
            bundle.putString("play_url", gameInfo.getPlay());
            JumpUtils.Jump2OtherActivity(mActivity, PlayActivity.class, bundle);
        } else {
            JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
        }
    }

    /**
     * 下载
     *
     * @param gameInfo
     * @param type
     */
    private void onDownloadClick(GameInfo gameInfo, String type) {
        // Older dispatcher that reads the button label itself. Labels meaning "start" begin or
        // resume a download, "%" pauses, install installs and open opens. A "gameDownload" call
        // for a game that is not downloadable goes to online play.
        if (gameInfo == null) {
            return;
        }
        // && binds tighter than ||, so this reads as (non-empty type and "gameapp") or ("weiduan"
        // and "gameweb").
        if (!TextUtils.isEmpty(gameInfo.getType()) && gameInfo.getType().equals("gameapp") ||
                type.equals("weiduan") && gameInfo.getType().equals("gameweb")) {
            String status;
            if (type.equals("gameDownload")) {
                status = tvDownload.getText().toString();
            } else {
                status = weiduan.getText().toString();
            }
            // Error, pause, download-now, update and the weiduan download text all count as "begin
            // a download".
            if (status.equals(getResources().getString(R.string.status_error))
                    || status.equals(getResources().getString(R.string.status_pause))
                    || status.equals(getResources().getString(R.string.status_download_now))
                    || status.equals(getResources().getString(R.string.status_download_update))
                    || status.equals(getResources().getString(R.string.weiduan_download))) {
                if (Utils.isWifi(mActivity)) {
                    startTask(gameInfo);
                } else if (SPModel.isCanUseMobileNetWork(mActivity)) {
                    startTask(gameInfo);
                } else {
                    new NetWorkTipDialog(mActivity, new NetWorkTipDialog.OnSelectClickListener() {
                        @Override
                        public void sure() {
                            // 保存同意使用网络下载
                            SPModel.setCanUseMobileNetWork(mActivity, true);
                            startTask(gameInfo);
                        }

                        @Override
                        public void cancel() {
                        }
                    }).show();
                }
            } else if (status.contains("%")) {
                FileDownloader.getImpl().pause(taskId);
                // The paused label goes on the native button for "gameapp" and on the weiduan
                // button otherwise.
                if (gameInfo.getType().equals("gameapp")) {
                    tvDownload.setText(R.string.status_pause);
                } else {
                    weiduan.setText(R.string.status_pause);
                }
            } else if (status.equals(mActivity.getResources().getString(R.string.status_install))) {
                //安装
                Utils.installApk(mActivity, TasksManager.getInstance().createPath(gameInfo.getName()));
            } else if (status.equals(mActivity.getResources().getString(R.string.status_open))) {
                Utils.openApp(mActivity, gameInfo.getAndroidPackage());
            }
        } else {
            if (type.equals("gameDownload")) {
                onPlayOnlineClick(gameInfo);
            }
        }
    }

    private void startTask(GameInfo gameInfo) {
        TasksManager taskManager = TasksManager.getInstance();
        // Installs from the task's path when TasksManager reports that a download is finished.
        taskManager.setInstallListener(new TasksManager.onInstallListener() {
            @Override
            public void installListener() {
                Utils.installApk(mActivity, TasksManager.getInstance().createPath(gameInfo.getName()));
            }
        });
        // Query parameters are appended with "&", which assumes the download URL already has a
        // query. Example: "X?id=7" with version code 12 becomes "X?id=7&versionCode=12". Non-empty
        // source and OAID values add "&tgplatform=" and "&oaid=".
        String url = gameInfo.getDownload() + "&versionCode=" + Globals.VERSION_CODE;
        if (Globals.FROM_TYPE_ID != null && !TextUtils.isEmpty(Globals.FROM_TYPE_ID)) {
            url = url + "&tgplatform=" + Globals.FROM_TYPE_ID;
        }
        if (Globals.OAID != null && !TextUtils.isEmpty(Globals.OAID)) {
            url = url + "&oaid=" + Globals.OAID;
        }
        LogUtils.E("downloadUrl ==>" + url);
        // FileDownloader calls the shared TasksManager listener at most 100 times for progress
        // while writing to the name-derived path.
        BaseDownloadTask task = FileDownloader.getImpl().create(url)
                .setPath(TasksManager.getInstance().createPath(gameInfo.getName()))
                .setCallbackProgressTimes(100)
                .setListener(taskManager.getTaskDownloadListener());
        // The stored record keeps the bare download URL, without the appended parameters, and the
        // game name as its path. onCreate later finds it by appId.
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setTaskId(task.getId());
        downloadInfo.setAppId(gameInfo.getId());
        downloadInfo.setName(gameInfo.getName());
        downloadInfo.setUrl(gameInfo.getDownload());
        downloadInfo.setPath(gameInfo.getName());
        downloadInfo.setPkgname(gameInfo.getAndroidPackage());
        TasksManager.getInstance().setDownloadInfo(downloadInfo);
        TasksManager.getInstance().addTask(task);
        TasksManager.getInstance().updateTask(task.getId());
        // Updating taskId before start lets onDownloadEvent match this task's events and lets
        // pause reach it.
        taskId = task.getId();
        // The task starts only after TasksManager knows about it, so its listener already has the
        // task registered when events begin.
        task.start();
    }

    /**
     * 添加 或者 删除 收藏
     *
     * @param type
     */
    private void addFavorite(final String type) {
        // Sends "add" or "delete" for this game under the "favorite" list of the logged-in user.
        HttpModel.getMy(mActivity, SPModel.getUserId(mActivity), "favorite", type, gameId, "", Constants.PER_PAGE, new CodeMsgResult() {
            @Override
            public void onSuccess(String msg) {
                // Flipping favoriteType on success makes the next tap send the opposite request.
                if (type.equals("add")) {
                    ToastUtils.showShortToast(mActivity, R.string.add_favorite_successful);
                    ivCollection.setImageResource(R.drawable.icon_collection_press);
                    favoriteType = "yes";
                } else {
                    ToastUtils.showShortToast(mActivity, R.string.delete_favorite_successful);
                    ivCollection.setImageResource(R.drawable.icon_collection);
                    favoriteType = "no";
                }
            }

            @Override
            public void onError(int code, String errorInfo, Exception e) {
                // A failure only shows a toast; the icon and favoriteType are left as they were.
                if (type.equals("add")) {
                    ToastUtils.showShortToast(mActivity, R.string.add_favorite_failure);
                } else {
                    ToastUtils.showShortToast(mActivity, R.string.delete_favorite_failure);
                }
            }
        });
    }

    /**
     * 更新下载状态的方法回调接口 在这里更新UI等工作
     *
     * @param item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent item) {
        // Only this game's events count: an install or removal by its package name, any other by
        // its download task. Before the details arrive there is no game to show them on.
        if (item != null && gameInfo != null && (item.getPackageName() == null
                ? item.getTaskId() == taskId : item.getPackageName().equals(gameInfo.getAndroidPackage()))) {
            // Only "gameapp" games use the native updater; every other type goes to the weiduan
            // updater.
            if (gameInfo.getType().equals("gameapp")) {
                updateDownload(item);
            } else {
                updateWeiduanDownload(item);
            }
        }
    }

    /**
     * Maps downloader events onto the native progress label. Warn, connected and started leave the
     * interface as it is.
     */
    public void updateDownload(DownloadEvent event) {
        switch (event.getStatus()) {
            case FileDownloadStatus.warn:
            case FileDownloadStatus.connected:
            case FileDownloadStatus.started:
                // 这些状态不更新界面
                break;
            case FileDownloadStatus.error://下载出错
                progressNum.setText(R.string.status_pause);
                break;
            case FileDownloadStatus.paused://暂停
                progressNum.setText(R.string.status_pause);
                break;
            case FileDownloadStatus.pending://等待
                // A pending task switches the native area to the progress layout if it is still
                // showing the button.
                if (View.GONE == rlDownloading.getVisibility()) {
                    rlDownload.setVisibility(View.GONE);
                    rlDownloading.setVisibility(View.VISIBLE);
                }
                progressNum.setText(R.string.status_pending);
                break;
            case FileDownloadStatus.completed://下载完成
                if (getApkInstallStatus() == ACT_OPEN) {
                    progressNum.setText(R.string.status_open);
                } else {
                    progressNum.setText(R.string.status_install);
                }
                break;
            case 1001://已安装
                if (akpCanOpen()) {
                    //删掉安装包
                    deletePackage(gameInfo);
                    progressNum.setText(R.string.status_open);
                }
                break;
            case FileDownloadStatus.progress://下载中
                // The event's progress is a fraction. Example: 0.375 × 100 truncates to 37, shown
                // as "37 %". The "%" keeps taps on the bar mapped to pause.
                progressNum.setText((int) (event.getProgress() * 100) + " %");
                progressBar.setProgress((int) (event.getProgress() * 100));
                break;
            case 1002:
                // Resets the label to download-now.
                progressNum.setText(R.string.status_download_now);
                break;
            default:
                // Any unlisted status offers update when an older or different version is
                // installed, and download-now otherwise.
                progressNum.setText(getApkInstallStatus() == ACT_UPDATE ? R.string.status_download_update : R.string.status_download_now);
                break;
        }
        // A matching installed copy overrides every branch above with the open label.
        if (getApkInstallStatus() == ACT_OPEN) {
            progressNum.setText(R.string.status_open);
        }
    }

    /**
     * Returns ACT_OPEN when installed with a matching version, or when the server gives no version.
     * Returns ACT_UPDATE when installed with any different version. Returns ACT_DOWNLOAD when not
     * installed.
     */
    public int getApkInstallStatus() {
        if (isInstallApp()) {
            // Any difference counts as updatable. Example: installed "1.2" against server "1.1"
            // also returns ACT_UPDATE.
            if (gameInfo.getVersionName() != null && !Utils.getVerName(mActivity, gameInfo.getAndroidPackage()).equals(gameInfo.getVersionName())) {
                return ACT_UPDATE; //可更新
            }
            return ACT_OPEN; //可打开
        }
        return ACT_DOWNLOAD; //未安装
    }

    /**
     * True only for ACT_OPEN, an installed app whose version matches.
     */
    private boolean akpCanOpen() {
        return getApkInstallStatus() == ACT_OPEN;
    }

    private boolean isInstallApp() {
        // Checks by the game's package name. gameInfo must already be loaded.
        return Utils.isInstallApp(mActivity, gameInfo.getAndroidPackage());
    }

    /**
     * Unlike the native updater, pending does not swap layouts here, and the default always shows
     * download-now.
     */
    public void updateWeiduanDownload(DownloadEvent event) {
        switch (event.getStatus()) {
            case FileDownloadStatus.warn:
            case FileDownloadStatus.connected:
            case FileDownloadStatus.started:
                // 这些状态不更新界面
                break;
            case FileDownloadStatus.error://下载出错
                weiduanProgressNum.setText(R.string.status_pause);
                break;
            case FileDownloadStatus.paused://暂停
                weiduanProgressNum.setText(R.string.status_pause);
                break;
            case FileDownloadStatus.pending://等待
                weiduanProgressNum.setText(R.string.status_pending);
                break;
            case FileDownloadStatus.completed://下载完成
                // After a completed download, an installed copy with a different version offers
                // update-install; otherwise install.
                if (getApkInstallStatus() == ACT_UPDATE) {
                    weiduanProgressNum.setText(R.string.status_install_update);
                } else {
                    weiduanProgressNum.setText(R.string.status_install);
                }
                break;
            case 1001://已安装
                if (akpCanOpen()) {
                    weiduanProgressNum.setText(R.string.status_open);
                    //删掉安装包
                    deletePackage(gameInfo);
                }
                break;
            case FileDownloadStatus.progress://下载中
                weiduanProgressNum.setText((int) (event.getProgress() * 100) + " %");
                weiduanProgressBar.setProgress((int) (event.getProgress() * 100));
                break;
            case 1002:
                weiduanProgressNum.setText(R.string.status_download_now);
                break;
            default:
                weiduanProgressNum.setText(R.string.status_download_now);
                break;
        }
        if (akpCanOpen()) {
            weiduanProgressNum.setText(R.string.status_open);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here ends event delivery, which began in onCreate.
        super.onDestroy();
        if (mMediaController != null) {
            mMediaController.hide();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the video controller overlay whenever the page leaves the foreground.
        if (mMediaController != null) {
            mMediaController.hide();
        }
    }

    /**
     * Only the result and error callbacks give feedback; start and cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShortToast(mActivity, "分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShortToast(mActivity, "分享失败啦");
            if (t != null) {
                // The throwable is logged only when one is supplied.
                LogUtils.E("throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Shares a web card that links to the game's download URL, uses the icon as thumbnail and the
     * name as title. It does nothing before the details load.
     */
    private void shareGame() {
        if (gameInfo != null) {
            final String apkurl = gameInfo.getDownload();
            String title = gameInfo.getName();
            String iconUrl = gameInfo.getIcon();
            UMImage image = new UMImage(mActivity, iconUrl);
            UMWeb web = new UMWeb(apkurl);
            web.setTitle(title);//标题
            // Produces "好游戏一起玩", a CRLF line break, then "我正在玩[name]".
            String content = "好游戏一起玩\r\n" + "我正在玩" + "[" + title + "]";
            content = Utils.checkEmpty(content);
            web.setDescription(content);//描述
            web.setThumb(image);  //缩略图
            ShareGameDialog dialog = new ShareGameDialog(mActivity);
            dialog.share(web, umShareListener);
            dialog.show();
        }
    }

    public void deletePackage(GameInfo gameInfo) {
        // Runs only when the user setting allows it. Removing the stored record means the next
        // onCreate finds none, so downloadStatus stays 0 and the plain button is shown.
        if (SPModel.isDeleteApk(mActivity)) {
            File file = new File(TasksManager.getInstance().createPath(gameInfo.getName()));
            // File.delete returns false for a missing file; the result is not checked.
            file.delete();
            LitePal.deleteAll(DownloadInfo.class, "appId = ?", gameInfo.getId());
        }
    }

    /**
     * Grabs the frame at time zero from a video URL. Any exception during retrieval leaves the
     * result null, and the retriever is released in every case.
     */
    private Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // Passes an empty header map, the form for network URLs on ICE_CREAM_SANDWICH and
                // above.
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime(0L);
        } catch (IllegalArgumentException ex) {
        } catch (RuntimeException ex) {
        } finally {
            try {
                // A failure during release is swallowed, so the method still returns whatever
                // frame was read.
                retriever.release();
            } catch (Exception ex) {
            }
        }
        return bitmap;
    }

}
