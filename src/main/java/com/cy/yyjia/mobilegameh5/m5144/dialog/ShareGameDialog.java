/*
 * Share dialog with three platform choices and a cancel option. The caller stores the content and
 * callback with share() and then shows the dialog; tapping a platform builds a ShareAction from
 * the stored web content and listener and starts sharing. Every tap, cancel included, then
 * dismisses the dialog.
 */
package com.cy.yyjia.mobilegameh5.m5144.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享游戏：选择平台后通过友盟分享
 */
public class ShareGameDialog extends Dialog implements View.OnClickListener {
    private Activity mActivity;
    private TextView tvWeixin, tvWeixinCircle, tvQQ, tvCancel;
    /**
     * Both stay null until share() is called, and the values are passed as they are to each
     * ShareAction.
     */
    private UMWeb web;
    private UMShareListener listener;

    public ShareGameDialog(@NonNull Activity context) {
        super(context, R.style.custom_dialog);
        this.mActivity = context;
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mActivity, R.layout.dialog_share_game, null);
        setContentView(view);
        tvWeixin = view.findViewById(R.id.tv_share_weixin);
        tvWeixinCircle = view.findViewById(R.id.tv_share_weixin_circle);
        tvQQ = view.findViewById(R.id.tv_share_qq);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvWeixin.setOnClickListener(this);
        tvWeixinCircle.setOnClickListener(this);
        tvQQ.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * 设置要分享的内容和回调，show() 之前调用
     */
    public void share(UMWeb web, UMShareListener listener) {
        this.web = web;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_share_weixin) {
            shareTo(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.tv_share_weixin_circle) {
            shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.tv_share_qq) {
            shareTo(SHARE_MEDIA.QQ);
        }
        // Runs for every clicked view after any share has started, so cancel needs no branch of
        // its own.
        dismiss();
    }

    private void shareTo(SHARE_MEDIA platform) {
        // A new ShareAction is built from the hosting activity on each tap, so one stored content
        // can go to whichever platform was chosen.
        new ShareAction(mActivity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }
}
