/*
 * Exposes methods that page scripts call. Most open an activity through JumpUtils, some passing
 * one Bundle key; showPage switches a tab through a fragment's static showPage, and the rest post
 * an EventBus event, after storing values in one case.
 */
package com.cy.yyjia.mobilegameh5.m5144.js;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.cy.yyjia.mobilegameh5.m5144.activity.CreditRecordActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.PlayActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.PlayAdActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.RankActivity;
import com.cy.yyjia.mobilegameh5.m5144.event.CreditEvent;
import com.cy.yyjia.mobilegameh5.m5144.event.PayCompleteEvent;
import com.cy.yyjia.mobilegameh5.m5144.fragment.HomeWebFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.TaskWebViewFragment;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.JumpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * H5 页面调用的原生方法，以 "SDK" 加入 WebView
 */
public class SdkJs {

    /**
     * Used as the Context for every jump and every SPModel write.
     */
    private Activity mActivity;
    // 首页的桥调用 registerEvent()。首页和 MainActivity 以外（如游戏页）的桥切换页面经 HomeWebFragment，
    // 任务页的桥经 TaskWebViewFragment
    private boolean isHome = false;

    public SdkJs(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Sets the flag for good; nothing resets it, so a bridge marked once stays routed to
     * HomeWebFragment.
     */
    public void registerEvent() {
        isHome = true;
    }

    /**
     * 切换页面：1、2 游戏分类，9 交易
     */
    @JavascriptInterface
    public void showPage(int type) {
        // isHome true goes to HomeWebFragment; isHome false in a MainActivity goes to
        // TaskWebViewFragment; isHome false in any other activity goes to HomeWebFragment.
        if (isHome || !(mActivity instanceof MainActivity)) {
            HomeWebFragment.showPage(type);
        } else {
            TaskWebViewFragment.showPage(type);
        }
    }

    @JavascriptInterface
    public void openGameDetail(String gameId) {
        Bundle bundle = new Bundle();
        // Passed under "game_id"; playGame and playAdGame use "play_url" instead.
        bundle.putString("game_id", gameId);
        JumpUtils.Jump2OtherActivity(mActivity, GameDetailActivity.class, bundle);
    }

    @JavascriptInterface
    public void openRank() {
        JumpUtils.Jump2OtherActivity(mActivity, RankActivity.class);
    }

    @JavascriptInterface
    public void playGame(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", url);
        JumpUtils.Jump2OtherActivity(mActivity, PlayActivity.class, bundle);
    }

    @JavascriptInterface
    public void playAdGame(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", url);
        JumpUtils.Jump2OtherActivity(mActivity, PlayAdActivity.class, bundle);
    }

    /**
     * 积分、经验变化：存入 SPModel 后通知
     */
    @JavascriptInterface
    public void creditChanged(String credit, String experience) {
        // Both values are stored before the event is posted, so subscribers that read SPModel on
        // the event see the new values, since apply updates the in-memory copy at once.
        SPModel.setUserCredit(mActivity, credit);
        SPModel.setUserExperience(mActivity, experience);
        EventBus.getDefault().post(new CreditEvent());
    }

    @JavascriptInterface
    public void payComplete() {
        EventBus.getDefault().post(new PayCompleteEvent());
    }

    @JavascriptInterface
    public void openCreditRecord() {
        JumpUtils.Jump2OtherActivity(mActivity, CreditRecordActivity.class);
    }
}
