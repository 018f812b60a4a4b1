/*
 * Wires the profile screen's views to a MineFragment. It looks up eleven views into the fragment's
 * fields and attaches a click listener to eighteen views, and every listener calls the same
 * target.click(v). The clickable views are also kept in this object's own fields so unbind can
 * detach their listeners later. Construction needs the inflated layout as source, and unbind may
 * run at most once; after it, the fragment's bound fields are null.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.m5144.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private MineFragment target;
  /**
   * Each of these eighteen fields keeps a view that got a click listener, including views with no
   * fragment field, so unbind can reach them and remove the listener.
   */
  private View ivAvatarView;
  private View tvUsernameView;
  private View guangfangrenzhengView;
  private View bindPhoneTipView;
  private View scanUserInfoView;
  private View llWalletView;
  private View imvAccountView;
  private View imvSettingView;
  private View imvCustomerView;
  private View mineCouponView;
  private View taskLobbyView;
  private View imvSubsidiaryView;
  private View llGiftsView;
  private View llCollectionView;
  private View llPlayedView;
  private View llTrademoneyView;
  private View moneyByShareView;
  private View messageIconView;

  /**
   * target is final because every listener below captures it; the listeners call target.click
   * until unbind removes them.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each lookup; only the matching field below keeps each view.
    View view;
    // findRequiredView throws IllegalStateException naming the given description if the id is
    // absent from source, so a layout without iv_avatar fails here rather than with a later null.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'click'");
    // castView checks the found view against ImageView and throws IllegalStateException on a type
    // mismatch, so the field always holds the declared type.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener keeps one enable flag shared by all its instances; a click clears
    // it and re-enables it through a message posted to the view, so a second tap on any bound view
    // before that message runs is dropped and click runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment's click has to tell the source apart by v's id, since all eighteen views
        // land here.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvUsername' and method 'click'");
    target.tvUsername = Utils.castView(view, R.id.tv_name, "field 'tvUsername'", TextView.class);
    tvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guangfangrenzheng, "field 'guangfangrenzheng' and method 'click'");
    target.guangfangrenzheng = Utils.castView(view, R.id.guangfangrenzheng, "field 'guangfangrenzheng'", ImageView.class);
    guangfangrenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // These five, and tvUid and rlMessageBar below, are looked up and cast in one step and get no
    // listener, so unbind only needs to null their fragment fields.
    target.tvMyBindingCoins = Utils.findRequiredViewAsType(source, R.id.tv_my_binding_coins, "field 'tvMyBindingCoins'", TextView.class);
    target.tvPlatformCoins = Utils.findRequiredViewAsType(source, R.id.tv_my_platform_coins, "field 'tvPlatformCoins'", TextView.class);
    target.tvMyPoints = Utils.findRequiredViewAsType(source, R.id.tv_my_points, "field 'tvMyPoints'", TextView.class);
    target.tvMyTradeMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_trade_money, "field 'tvMyTradeMoney'", TextView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'tvMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_phone_tip, "field 'bindPhoneTip' and method 'click'");
    target.bindPhoneTip = Utils.castView(view, R.id.bind_phone_tip, "field 'bindPhoneTip'", TextView.class);
    bindPhoneTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
    target.rlMessageBar = Utils.findRequiredViewAsType(source, R.id.message_bar, "field 'rlMessageBar'", RelativeLayout.class);
    // This view and the next thirteen have a listener but no fragment field; the description names
    // only the method, and that text appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.scan_user_info, "method 'click'");
    scanUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'click'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_account, "method 'click'");
    imvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_setting, "method 'click'");
    imvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_customer, "method 'click'");
    imvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_coupon, "method 'click'");
    mineCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_lobby, "method 'click'");
    taskLobbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_subsidiary, "method 'click'");
    imvSubsidiaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gifts, "method 'click'");
    llGiftsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'click'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_played, "method 'click'");
    llPlayedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trademoney, "method 'click'");
    llTrademoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_by_share, "method 'click'");
    moneyByShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_icon, "method 'click'");
    messageIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Reads target into a local, then nulls the field, so a later call finds null.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind twice therefore throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled first so the fragment drops its references to the bound views.
    target.ivAvatar = null;
    target.tvUsername = null;
    target.guangfangrenzheng = null;
    target.tvMyBindingCoins = null;
    target.tvPlatformCoins = null;
    target.tvMyPoints = null;
    target.tvMyTradeMoney = null;
    target.tvMessageNum = null;
    target.bindPhoneTip = null;
    target.tvUid = null;
    target.rlMessageBar = null;

    // Listeners are removed before each view is dropped so the views no longer hold the anonymous
    // listeners, which capture the fragment.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvUsernameView.setOnClickListener(null);
    tvUsernameView = null;
    guangfangrenzhengView.setOnClickListener(null);
    guangfangrenzhengView = null;
    bindPhoneTipView.setOnClickListener(null);
    bindPhoneTipView = null;
    scanUserInfoView.setOnClickListener(null);
    scanUserInfoView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    imvAccountView.setOnClickListener(null);
    imvAccountView = null;
    imvSettingView.setOnClickListener(null);
    imvSettingView = null;
    imvCustomerView.setOnClickListener(null);
    imvCustomerView = null;
    mineCouponView.setOnClickListener(null);
    mineCouponView = null;
    taskLobbyView.setOnClickListener(null);
    taskLobbyView = null;
    imvSubsidiaryView.setOnClickListener(null);
    imvSubsidiaryView = null;
    llGiftsView.setOnClickListener(null);
    llGiftsView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llPlayedView.setOnClickListener(null);
    llPlayedView = null;
    llTrademoneyView.setOnClickListener(null);
    llTrademoneyView = null;
    moneyByShareView.setOnClickListener(null);
    moneyByShareView = null;
    messageIconView.setOnClickListener(null);
    messageIconView = null;
  }
}
