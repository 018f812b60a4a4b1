/*
 * Media controller for a game detail video whose show(MediaPlayer, ImageView) shows the bar and
 * registers an info listener on the player that hides a cover image.
 */
package com.cy.yyjia.mobilegameh5.m5144.ui;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;

/**
 * 游戏详情视频的控制条
 */
public class MyMediaController extends MediaController {

    public MyMediaController(Activity activity) {
        super(activity);
    }

    /**
     * 视频准备好后显示控制条；封面在视频画面开始显示时隐藏，所以未开始播放前封面仍在。
     */
    public void show(MediaPlayer mp, final ImageView cover) {
        show();
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Returning false leaves the event unhandled; the cover is only ever hidden here,
                // never shown again.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    cover.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }
}
