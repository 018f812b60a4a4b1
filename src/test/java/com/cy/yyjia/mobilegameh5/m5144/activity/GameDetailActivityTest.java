/*
 * Robolectric tests of the game detail screen against the test server. They cover the displayed
 * fields, favourites, sharing, play online, the servers popup, coupons and gifts, the video and
 * the tabs. They also cover the whole download path: first tap, progress, pause, install, launch
 * and uninstall. open builds the screen for a game id and waits until the name is filled in. ready
 * also builds MainActivity, empties the download directory, gives it room and can report wifi.
 * install registers a launchable package, show reads texts with '-' for hidden views, and until
 * advances the main looper's clock while it polls.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.Ui;
import com.cy.yyjia.mobilegameh5.m5144.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.m5144.constants.Constants;
import com.cy.yyjia.mobilegameh5.m5144.download.DownloadInfo;
import com.cy.yyjia.mobilegameh5.m5144.download.TasksManager;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.server.ApiServer;
import com.cy.yyjia.mobilegameh5.m5144.fragment.GameDetailNewsFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.GameTransactionFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.MessageFragment;

import org.junit.Test;
import org.litepal.LitePal;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    @Test
    public void showsTheGame() throws Exception {
        TestServer.start();
        GameDetailActivity a = open("1");
        // Twelve views are read into one string; the data for game 1 fills every tag and both
        // counts.
        assertEquals("星辰传说|5.2万人玩过|56.3M|仙侠|MMO|福利|5.0|续充7.0折|每日10:00开新服|角色扮演|2|2", show(a,
                R.id.tv_game_name, R.id.tv_download_count, R.id.tv_size, R.id.game_tag1, R.id.game_tag2, R.id.game_tag3,
                R.id.game_discount, R.id.tv_xctext, R.id.tv_serviceTips, R.id.tv_app_catagoryname, R.id.coupon_num, R.id.gift_num));
    }

    @Test
    public void tagsDiscountAndTipsFollowTheData() throws Exception {
        TestServer.start();
        // Game 2 has three tags but no discount or renewal text, so those views read '-', and its
        // service tip reads 暂无.
        assertEquals("三国|策略|国战|-|-|暂无", show(open("2"), R.id.game_tag1, R.id.game_tag2, R.id.game_tag3,
                R.id.game_discount, R.id.tv_xctext, R.id.tv_serviceTips));
        assertEquals("消除|休闲|-|3.5|首充/续充", show(open("3"), R.id.game_tag1, R.id.game_tag2, R.id.game_tag3,
                R.id.game_discount, R.id.tv_xctext));
        // Game 8 has two tags, so the third tag view is hidden.
        assertEquals("塔防|-|微端", show(open("8"), R.id.game_tag1, R.id.game_tag2, R.id.game_tag3));
    }

    @Test
    public void favouriteAddsAndRemovesAfterLogin() throws Exception {
        TestServer.start();
        GameDetailActivity a = open("1");
        // Logged out, the favourite tap starts the login screen instead of sending a request.
        click(a, R.id.iv_collection);
        Ui.started(a, LoginActivity.class);
        Ui.login("test01", "123456");
        click(a, R.id.iv_collection);
        TestServer.waitFor(() -> "收藏成功".equals(Ui.toast()));
        // A fresh screen for the same game reads the favourite state anew, so the pressed icon
        // proves the add was stored.
        a = open("1");
        assertEquals(R.drawable.icon_collection_press, icon(a));
        click(a, R.id.iv_collection);
        TestServer.waitFor(() -> "已取消收藏".equals(Ui.toast()));
        assertEquals(R.drawable.icon_collection, icon(open("1")));
    }

    @Test
    public void shareEndsInTheErrorToast() throws Exception {
        TestServer.start();
        // Choosing a share target in the dialog ends in the failure toast under Robolectric.
        click(open("1"), R.id.iv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_weixin).performClick();
        assertEquals("分享失败啦", Ui.toast());
    }

    @Test
    public void playOnlineOpensThePlayUrlAfterLogin() throws Exception {
        TestServer.start();
        GameDetailActivity a = open("4");
        click(a, R.id.play_online);
        Ui.started(a, LoginActivity.class);
        Ui.login("test01", "123456");
        click(a, R.id.play_online);
        // Game 4's play URL reaches PlayActivity under the play_url extra.
        assertEquals("http://localhost:8321/play.php?gameId=4", Ui.started(a, PlayActivity.class).getStringExtra("play_url"));
    }

    @Test
    public void openServerPopupListsTheServers() throws Exception {
        TestServer.start();
        click(open("2"), R.id.ll_opentime);
        // The popup is recorded on the application's shadow, so its list is reached through the
        // latest popup window. The adapter is set only once the server list has loaded.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_server);
        TestServer.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("国战1区"));
    }

    @Test
    public void couponAndGiftIconsOpenTheirLists() throws Exception {
        TestServer.start();
        GameDetailActivity a = open("1");
        click(a, R.id.iv_game_coupon);
        assertEquals("1", Ui.started(a, CouponListActivity.class).getStringExtra("game_id"));
        click(a, R.id.iv_game_gift);
        Intent i = Ui.started(a, GameGiftsActivity.class);
        // The gift list receives the game id and name together.
        assertEquals("1星辰传说", i.getStringExtra("game_id") + i.getStringExtra("game_name"));
    }

    @Test
    public void videoShowsTheCoverAndPlays() throws Exception {
        TestServer.start();
        GameDetailActivity a = open("2");
        ShadowVideoView video = shadowOf((VideoView) a.findViewById(R.id.vv_video));
        assertEquals("http://localhost:8321/static/video_2.mp4", video.getVideoPath());
        // "-|" means the default picture is hidden while iv_video_pic is shown; it is an image, so
        // it contributes no text.
        assertEquals("-|", show(a, R.id.iv_video_default_pic, R.id.iv_video_pic));
        // The prepared listener is handed a plain MediaPlayer so the screen can attach its info
        // listener. Only after that does firing rendering-start reach the screen and hide the
        // cover.
        MediaPlayer player = new MediaPlayer();
        video.getOnPreparedListener().onPrepared(player);
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        assertEquals("-", show(a, R.id.iv_video_pic));
        // Tapping start puts the shadow video view in the START state and hides the start button.
        click(a, R.id.start_video);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.GONE, a.findViewById(R.id.start_video).getVisibility());
    }

    @Test
    public void tabsShowDescriptionNewsMessagesAndListings() throws Exception {
        TestServer.start();
        GameDetailActivity a = open("1");
        // The text is trimmed, so surrounding whitespace in the layout or the data does not affect
        // the check.
        assertEquals("御剑飞行，探索三界；组队副本、帮派争霸，百人同屏激战。", show(a, R.id.tv_description).trim());
        RecyclerView news = tab(a, GameDetailNewsFragment.class).findViewById(R.id.recyclerView);
        // Three news rows: the first opens its news URL, and the apply button in the third opens
        // customer service.
        TestServer.waitFor(() -> news.getChildCount() == 3);
        news.getChildAt(0).performClick();
        assertEquals("http://localhost:8321/news.php?id=1", Ui.started(a, NewsDetailActivity.class).getStringExtra("news_url"));
        news.getChildAt(2).findViewById(R.id.tv_applytype).performClick();
        Ui.started(a, CustomerActivity.class);
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) tab(a, MessageFragment.class).findViewById(R.id.web_view)).getView();
        // The message tab loads a URL that carries apiVersion, apiType and gameId.
        assertEquals("http://localhost:8321/index.php?ac=message&apiVersion=1&apiType=app&gameId=1", shadowOf(web).getLastLoadedUrl());
        RecyclerView listings = tab(a, GameTransactionFragment.class).findViewById(R.id.recyclerView);
        // The listings only need to be non-empty.
        TestServer.waitFor(() -> listings.getAdapter().getItemCount() > 0);
    }

    @Test
    public void downloadOnWifiShowsProgressInstallsAndIsRestored() throws Exception {
        GameDetailActivity a = ready("1", true);
        // Records each distinct text the progress label takes from now on.
        List<String> labels = labels(a, R.id.progress_num);
        click(a, R.id.rl_download);
        until(() -> labels.contains("安装"));
        // 立即下载 appears only if the screen sets it again after the watcher is attached. Then come
        // 等待中, one or more percents, and finally 安装. For example, [等待中, 12 %, 100 %, 安装] matches.
        assertTrue(labels.toString(), labels.toString().matches("\\[(立即下载, )?等待中, (\\d+ %, )+安装]"));
        // The saved APK has the 4608 bytes the test server sends.
        assertEquals(4608, new File(TasksManager.getInstance().createPath("星辰传说")).length());
        // A finished download starts the package installer intent.
        assertEquals("application/vnd.android.package-archive", shadowOf(a).getNextStartedActivity().getType());
        // A new screen for the same game restores the finished state: the download button is
        // hidden, the label reads 安装, and a tap on the bar installs again.
        GameDetailActivity b = open("1");
        assertEquals("-|安装", show(b, R.id.rl_download, R.id.progress_num));
        click(b, R.id.progressBar);
        assertEquals("application/vnd.android.package-archive", shadowOf(b).getNextStartedActivity().getType());
    }

    @Test
    public void mobileDataDownloadsAfterConsent() throws Exception {
        GameDetailActivity a = ready("1", false);
        click(a, R.id.rl_download);
        // Without wifi the screen asks first. Confirming stores the consent, which SPModel reports
        // afterwards.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        until(() -> "安装".equals(show(a, R.id.progress_num)));
        assertTrue(SPModel.isCanUseMobileNetWork(a));
    }

    @Test
    public void barPausesAtAPercentAndResumes() throws Exception {
        GameDetailActivity a = ready("1", true);
        // The stand-in's lock holds the small file in flight; a progress event puts a percent on the bar.
        synchronized (server) {
            // While the lock is held the click can only reach the waiting state.
            click(a, R.id.rl_download);
            until(() -> "等待中".equals(show(a, R.id.progress_num)));
            DownloadEvent e = new DownloadEvent();
            e.setStatus(3);
            // A progress of 0.457 shows as 45 %, so the fraction is truncated rather than rounded.
            e.setProgress(0.457f);
            a.updateDownload(e);
            assertEquals("45 %", show(a, R.id.progress_num));
            // Tapping the bar while the download runs pauses it, and the task manager then reports
            // -2 for the task.
            click(a, R.id.progressBar);
            assertEquals("已暂停", show(a, R.id.progress_num));
            assertEquals(-2, TasksManager.getInstance().getStatus(record().getTaskId(), "星辰传说"));
        }
        // A new screen reads the paused state back.
        assertEquals("已暂停", show(open("1"), R.id.progress_num));
        // With the lock released, a second tap resumes the download and it runs through to 安装.
        click(a, R.id.progressBar);
        until(() -> "安装".equals(show(a, R.id.progress_num)));
    }

    @Test
    public void installedGameOpensAndPackageBroadcastsUpdateTheLabel() throws Exception {
        GameDetailActivity a = ready("1", true);
        click(a, R.id.rl_download);
        until(() -> "安装".equals(show(a, R.id.progress_num)));
        // Registers version 1.2.0 of the game's package. The added broadcast then makes the screen
        // show 打开, delete the APK and drop the stored record.
        install("1.2.0");
        a.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.game.xingchen")));
        until(() -> "打开".equals(show(a, R.id.progress_num)));
        assertFalse(new File(TasksManager.getInstance().createPath("星辰传说")).exists());
        assertEquals(null, record());
        click(a, R.id.progressBar);
        // 打开 launches the package's launcher activity, which install registered.
        assertEquals("com.game.xingchen", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
        // Removing the package and broadcasting the removal brings the label back to 立即下载.
        shadowOf(a.getPackageManager()).deletePackage("com.game.xingchen");
        a.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.game.xingchen")));
        until(() -> "立即下载".equals(show(a, R.id.progress_num)));
    }

    /** Another game's download leaves this game's page as it is. */
    @Test
    public void otherGamesDownloadLeavesThisPageAlone() throws Exception {
        GameDetailActivity a = ready("1", true);
        GameDetailActivity other = open("3");
        List<String> labels = labels(other, R.id.progress_num);
        click(a, R.id.rl_download);
        until(() -> "安装".equals(show(a, R.id.progress_num)));
        // The other game's label never changes while game 1 downloads.
        assertEquals("[]|立即下载", labels + "|" + show(other, R.id.tv_download));
    }

    /** Before the details arrive: a download event waits for them, play online does nothing, the favourite is added. */
    @Test
    public void eventsAndTapsBeforeTheDetailsArrive() throws Exception {
        // server is assigned so the block below can hold its lock while the screen is built. The
        // details are not bound inside the block, so every tap there happens before they are.
        server = TestServer.start();
        Ui.login("test01", "123456");
        synchronized (server) {
            GameDetailActivity a = Robolectric.buildActivity(GameDetailActivity.class,
                    new Intent().putExtra("game_id", "2")).setup().get();
            // An empty event before the details are bound must not throw, and the play tap starts
            // nothing.
            a.onDownloadEvent(new DownloadEvent());
            click(a, R.id.play_online);
            assertEquals(null, shadowOf(a).getNextStartedActivity());
            click(a, R.id.iv_collection);
        }
        // The favourite request made inside the block completes once the lock is released.
        TestServer.waitFor(() -> "收藏成功".equals(Ui.toast()));
    }

    @Test
    public void microClientDownloadsInstallsAndIsRestored() throws Exception {
        GameDetailActivity a = ready("7", true);
        // Game 7 offers a micro-client download with its own button and label.
        assertEquals("微端下载", show(a, R.id.weiduan_download));
        click(a, R.id.weiduan_download);
        until(() -> "安装".equals(show(a, R.id.weiduan_progress_num)));
        assertEquals("application/vnd.android.package-archive", shadowOf(a).getNextStartedActivity().getType());
        assertEquals("-|安装", show(open("7"), R.id.weiduan_download, R.id.weiduan_progress_num));
    }

    @Test
    public void labelsFollowTheStatusAndTheInstalledVersion() throws Exception {
        TestServer.start();
        GameDetailActivity a = open("1");
        TextView t = new TextView(a);
        // label(a, t, status, soFar, total) gives these results: status -2 reads 已暂停. Status 3
        // with 2047 of 2048 reads 99%, since 2047*100/2048 is 99.95 truncated. Status 3 with 0 of
        // 0 also reads 99%. Statuses -1 and 5 read 下载出错, and -3 reads 安装 while no package is
        // installed.
        assertEquals("已暂停|99%|99%|下载出错|下载出错|安装|", label(a, t, -2, 0, 0) + label(a, t, 3, 2047, 2048)
                + label(a, t, 3, 0, 0) + label(a, t, -1, 0, 0) + label(a, t, 5, 0, 0) + label(a, t, -3, 0, 0));
        // The install status is 2 with no package, 3 with the older 1.0.0 installed (labels 安装更新
        // and 下载更新), and 1 with 1.2.0 (label 打开).
        assertEquals(2, a.getApkInstallStatus());
        install("1.0.0");
        assertEquals(3, a.getApkInstallStatus());
        assertEquals("安装更新|", label(a, t, -3, 0, 0));
        assertEquals("下载更新", show(open("1"), R.id.tv_download));
        install("1.2.0");
        assertEquals(1, a.getApkInstallStatus());
        // An APK file exists and delete_apk is false, so the installed state leaves the file in
        // place.
        File apk = new File(TasksManager.getInstance().createPath("星辰传说"));
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        a.getSharedPreferences("user_info", 0).edit().putBoolean("delete_apk", false).commit();
        assertEquals("打开|打开|", label(a, t, -3, 0, 0) + label(a, t, -2, 0, 0));
        assertTrue(apk.exists());
        assertEquals("打开", show(open("1"), R.id.tv_download));
    }

    /**
     * Applies one status to a scratch TextView and returns its text with a trailing |, so calls
     * can be concatenated.
     */
    static String label(GameDetailActivity a, TextView t, int status, long soFar, long total) {
        a.updateDownloadStatus(t, status, soFar, total);
        return t.getText() + "|";
    }

    /**
     * Set by ready and by one test; tests lock on it to hold back the server's work.
     */
    static ApiServer server;

    static GameDetailActivity ready(String id, boolean wifi) throws Exception {
        server = TestServer.start();
        // MainActivity's startup runs before SAVE_FILES_PATH is used below.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The path was taken from the JVM's first test: make it this device's storage, with room, emptied.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.SAVE_FILES_PATH).getParentFile().toPath());
        // 100 total, free and available blocks are registered, so the space check finds room.
        ShadowStatFs.registerStats(Constants.SAVE_FILES_PATH, 100, 100, 100);
        // listFiles returns null for a missing directory, and that is treated as empty. Files left
        // by earlier tests are deleted so that any restored download state comes from this test
        // alone.
        File[] old = new File(Constants.SAVE_FILES_PATH).listFiles();
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
        // Without wifi no active network is set, and the screen takes the mobile-data path.
        if (wifi) {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                    ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        }
        return open(id);
    }

    /**
     * Adds the package and an activity named Main with a MAIN/LAUNCHER filter, so the package can
     * be launched and its version compared.
     */
    static void install(String version) throws Exception {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.game.xingchen";
        p.versionName = version;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(p);
        ComponentName c = new ComponentName(p.packageName, "Main");
        pm.addActivityIfNotPresent(c);
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(c, f);
    }

    static DownloadInfo record() {
        // Game 1's stored download row, read through LitePal, or null when there is none.
        List<DownloadInfo> l = LitePal.where("appId = ?", "1").find(DownloadInfo.class);
        return l.isEmpty() ? null : l.get(0);
    }

    static List<String> labels(Activity a, int id) {
        List<String> l = new ArrayList<>();
        ((TextView) a.findViewById(id)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Equal consecutive texts are recorded once. For example, 5 %, 5 %, 6 % gives [5
                // %, 6 %].
                if (l.isEmpty() || !l.get(l.size() - 1).equals(s.toString())) {
                    l.add(s.toString());
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        return l;
    }

    /** Waits as time passes: the downloader's messages reach the main looper delayed. */
    static void until(BooleanSupplier c) throws Exception {
        TestServer.waitFor(() -> {
            // Each poll moves the main looper's clock on by 20 ms and runs whatever has come due,
            // so delayed messages are delivered while the test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return c.getAsBoolean();
        });
    }

    static View tab(GameDetailActivity a, Class<?> c) {
        // Matches the exact class, so a subclass does not count, and returns null when no such
        // fragment is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == c) {
                return f.getView();
            }
        }
        return null;
    }

    static GameDetailActivity open(String id) throws Exception {
        GameDetailActivity a = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent().putExtra("game_id", id)).setup().get();
        // The game name filling in marks that the details have been bound.
        TestServer.waitFor(() -> ((TextView) a.findViewById(R.id.tv_game_name)).length() > 0);
        return a;
    }

    /** The texts of the views, "-" for one not shown. */
    static String show(Activity a, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            View v = a.findViewById(id);
            // isShown is false if the view or any ancestor is hidden. Shown views that are not
            // TextViews add an empty text.
            s.append(s.length() > 0 ? "|" : "").append(!v.isShown() ? "-" : v instanceof TextView ? ((TextView) v).getText() : "");
        }
        return s.toString();
    }

    static int icon(Activity a) {
        // The drawable resource the favourite icon was created from.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the work the click posted before the caller checks.
        Ui.idle();
    }
}
