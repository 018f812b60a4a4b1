/*
 * Binds the game detail screen's views to fields of a GameDetailActivity and routes taps on twelve
 * of them to its click method. The constructor looks up each view by id and casts it to the
 * field's type. For each clickable view it also stores the view in a private field and sets a
 * debouncing listener. unbind later reverses both steps. Construction must come after the
 * activity's layout is inflated, and unbind may run only once per instance.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.ui.NumberProgressBar;
import com.cy.yyjia.mobilegameh5.m5144.ui.VideoViewCustom;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class GameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private GameDetailActivity target;

  /**
   * Each private view field keeps a clicked view so unbind can remove its listener; the share and
   * open-time views are kept only here, because the activity has no field for them.
   */
  private View view2131231365;

  private View view2131231544;

  private View view2131231110;

  private View view2131231115;

  private View view2131231860;

  private View view2131231412;

  private View view2131231371;

  private View view2131231861;

  private View view2131231120;

  private View view2131231122;

  private View view2131231148;

  private View view2131231208;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's whole view tree.
   */
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing from source, or the view there has a different type, the Utils lookup
   * throws right here, so the layout and the field types must match.
   */
  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is absent, naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.play_online, "field 'playOnline' and method 'click'");
    target.playOnline = Utils.castView(view, R.id.play_online, "field 'playOnline'", TextView.class);
    // Stored before the listener is set so unbind can detach it from this same view.
    view2131231365 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // in the same frame, so a rapid double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share one click(View) handler, which has to tell them apart by the
        // view's id.
        target.click(v);
      }
    });
    // Views without a click binding are only found and cast; this class keeps no other reference
    // to them.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // vvVideo is typed as the app's VideoViewCustom, so the layout must declare that class or a
    // subclass of it at vv_video.
    target.ivVideoDefaultPic = Utils.findRequiredViewAsType(source, R.id.iv_video_default_pic, "field 'ivVideoDefaultPic'", ImageView.class);
    target.vvVideo = Utils.findRequiredViewAsType(source, R.id.vv_video, "field 'vvVideo'", VideoViewCustom.class);
    view = Utils.findRequiredView(source, R.id.start_video, "field 'startVideo' and method 'click'");
    target.startVideo = Utils.castView(view, R.id.start_video, "field 'startVideo'", ImageView.class);
    view2131231544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'click'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvDownloadCount = Utils.findRequiredViewAsType(source, R.id.tv_download_count, "field 'tvDownloadCount'", TextView.class);
    // separateLine is bound as a plain View, so any view type in the layout is accepted.
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvXctext = Utils.findRequiredViewAsType(source, R.id.tv_xctext, "field 'tvXctext'", TextView.class);
    target.tvServiceTips = Utils.findRequiredViewAsType(source, R.id.tv_serviceTips, "field 'tvServiceTips'", TextView.class);
    // The field name and the id differ here (weiduan and weiduan_download), and the description
    // string uses the field name.
    view = Utils.findRequiredView(source, R.id.weiduan_download, "field 'weiduan' and method 'click'");
    target.weiduan = Utils.castView(view, R.id.weiduan_download, "field 'weiduan'", TextView.class);
    view2131231860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.tvDownloadSize = Utils.findRequiredViewAsType(source, R.id.tv_download_size, "field 'tvDownloadSize'", TextView.class);
    // rlDownload is typed as RelativeLayout, so changing that container in the layout to another
    // type breaks binding with a cast error.
    view = Utils.findRequiredView(source, R.id.rl_download, "field 'rlDownload' and method 'click'");
    target.rlDownload = Utils.castView(view, R.id.rl_download, "field 'rlDownload'", RelativeLayout.class);
    view2131231412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The progress bars also route taps to click and share that handler with the download buttons.
    view = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar' and method 'click'");
    target.progressBar = Utils.castView(view, R.id.progressBar, "field 'progressBar'", NumberProgressBar.class);
    view2131231371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weiduan_progressBar, "field 'weiduanProgressBar' and method 'click'");
    target.weiduanProgressBar = Utils.castView(view, R.id.weiduan_progressBar, "field 'weiduanProgressBar'", NumberProgressBar.class);
    view2131231861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.progressNum = Utils.findRequiredViewAsType(source, R.id.progress_num, "field 'progressNum'", TextView.class);
    target.weiduanProgressNum = Utils.findRequiredViewAsType(source, R.id.weiduan_progress_num, "field 'weiduanProgressNum'", TextView.class);
    target.rlDownloading = Utils.findRequiredViewAsType(source, R.id.rl_downloading, "field 'rlDownloading'", RelativeLayout.class);
    target.rlWeiduan = Utils.findRequiredViewAsType(source, R.id.rl_weiduan, "field 'rlWeiduan'", RelativeLayout.class);
    target.rlWeiduanDownloading = Utils.findRequiredViewAsType(source, R.id.rl_weiduan_downloading, "field 'rlWeiduanDownloading'", RelativeLayout.class);
    target.gameDiscount = Utils.findRequiredViewAsType(source, R.id.game_discount, "field 'gameDiscount'", TextView.class);
    target.gameTag1 = Utils.findRequiredViewAsType(source, R.id.game_tag1, "field 'gameTag1'", TextView.class);
    target.gameTag2 = Utils.findRequiredViewAsType(source, R.id.game_tag2, "field 'gameTag2'", TextView.class);
    target.gameTag3 = Utils.findRequiredViewAsType(source, R.id.game_tag3, "field 'gameTag3'", TextView.class);
    // Field llDiscountModule is bound to id discount_module, and the names don't match, so search
    // by id when editing the layout.
    target.llDiscountModule = Utils.findRequiredViewAsType(source, R.id.discount_module, "field 'llDiscountModule'", LinearLayout.class);
    target.couponNum = Utils.findRequiredViewAsType(source, R.id.coupon_num, "field 'couponNum'", TextView.class);
    target.giftNum = Utils.findRequiredViewAsType(source, R.id.gift_num, "field 'giftNum'", TextView.class);
    // The coupon and gift icons are bound to both a field and the click handler, while their
    // counts sit in couponNum and giftNum, which take no taps.
    view = Utils.findRequiredView(source, R.id.iv_game_coupon, "field 'ivGameCoupon' and method 'click'");
    target.ivGameCoupon = Utils.castView(view, R.id.iv_game_coupon, "field 'ivGameCoupon'", ImageView.class);
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game_gift, "field 'ivGameGift' and method 'click'");
    target.ivGameGift = Utils.castView(view, R.id.iv_game_gift, "field 'ivGameGift'", ImageView.class);
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvAppCatagoryname = Utils.findRequiredViewAsType(source, R.id.tv_app_catagoryname, "field 'tvAppCatagoryname'", TextView.class);
    // toolbar uses the androidx appcompat Toolbar, not the platform one, so the layout must use
    // that class for the cast to succeed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    // iv_share and ll_opentime bind only a method, so the activity gets no field and the view is
    // reachable only through this binding's private field.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'click'");
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_opentime, "method 'click'");
    view2131231208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Clears the fields before detaching the listeners, and a second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    GameDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second call fail fast instead of clearing an already-cleared
    // activity again.
    this.target = null;

    // Nulling every bound field lets the activity drop its view references, and any use of them
    // after unbind raises NullPointerException.
    target.playOnline = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivVideoDefaultPic = null;
    target.vvVideo = null;
    target.startVideo = null;
    target.ivVideoPic = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivCollection = null;
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvDownloadCount = null;
    target.separateLine = null;
    target.tvSize = null;
    target.tvXctext = null;
    target.tvServiceTips = null;
    target.weiduan = null;
    target.tvDownload = null;
    target.tvDownloadSize = null;
    target.rlDownload = null;
    target.progressBar = null;
    target.weiduanProgressBar = null;
    target.progressNum = null;
    target.weiduanProgressNum = null;
    target.rlDownloading = null;
    target.rlWeiduan = null;
    target.rlWeiduanDownloading = null;
    target.gameDiscount = null;
    target.gameTag1 = null;
    target.gameTag2 = null;
    target.gameTag3 = null;
    target.llDiscountModule = null;
    target.couponNum = null;
    target.giftNum = null;
    target.ivGameCoupon = null;
    target.ivGameGift = null;
    target.tvAppCatagoryname = null;
    target.toolbar = null;
    target.appBarLayout = null;

    // Each listener is removed before its view reference is dropped, so views that outlive the
    // binding no longer call into the activity.
    view2131231365.setOnClickListener(null);
    view2131231365 = null;
    view2131231544.setOnClickListener(null);
    view2131231544 = null;
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231860.setOnClickListener(null);
    view2131231860 = null;
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
    view2131231371.setOnClickListener(null);
    view2131231371 = null;
    view2131231861.setOnClickListener(null);
    view2131231861 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131231208.setOnClickListener(null);
    view2131231208 = null;
  }
}
