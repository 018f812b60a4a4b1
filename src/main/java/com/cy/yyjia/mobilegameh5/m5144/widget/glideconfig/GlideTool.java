/*
 * Lazily created singleton that loads image URLs into ImageViews through Glide. Both overloads use
 * the same placeholder and error drawable. The second overload also crops the image to fill the
 * view and rounds its corners.
 */
package com.cy.yyjia.mobilegameh5.m5144.widget.glideconfig;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.utils.ScreenUtils;

/**
 * Glide 加载图片，默认图与失败图都是 icon_default_avatar
 */
public class GlideTool {
    private static GlideTool instance;

    public static GlideTool getInstance() {
        if (instance == null) {
            instance = new GlideTool();
        }
        return instance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.icon_default_avatar)
                .error(R.drawable.icon_default_avatar)
                .into(imageView);
    }

    /**
     * 圆角图片，radius 单位为 dp
     */
    public void loadImage(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.icon_default_avatar)
                .error(R.drawable.icon_default_avatar)
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dp2px(context, radius)))
                .into(imageView);
    }
}
