/*
 * ButterKnife binder for LoginActivity. The constructor finds each required view under the source
 * view, assigns the annotated fields and attaches a debouncing click listener to every clickable
 * view, which forwards to target.click. Each clickable view is also held in a field so unbind()
 * can detach its listener. unbind() nulls all references and may run only once.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binder as already cleared.
   */
  private LoginActivity target;

  /**
   * Each of these fields keeps one click-bound view so unbind can remove its listener; the numeric
   * names are used as they stand.
   */
  private View view2131231132;

  private View view2131231703;

  private View view2131231762;

  private View view2131231229;

  private View view2131230843;

  private View view2131231211;

  private View view2131230857;

  private View view2131231679;

  /**
   * Binds against the window's decor view, so the content view must already be set, or the
   * required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", ClearEditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", ClearEditText.class);
    // ll_wx serves as both a field and a click target, so it is found once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWX' and method 'click'");
    target.llWX = Utils.castView(view, R.id.ll_wx, "field 'llWX'", LinearLayout.class);
    view2131231229 = view;
    // A debouncing listener ignores further clicks on debounced views until a posted re-enable
    // runs, which keeps rapid taps from starting two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQQ' and method 'click'");
    target.llQQ = Utils.castView(view, R.id.ll_qq, "field 'llQQ'", LinearLayout.class);
    view2131231211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.llShouquan = Utils.findRequiredViewAsType(source, R.id.ll_shouquan, "field 'llShouquan'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_appIcon, "field 'ivAppIcon'", ImageView.class);
    target.tvLoginphone = Utils.findRequiredViewAsType(source, R.id.tv_loginphone, "field 'tvLoginphone'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    // iv_left has no field in LoginActivity, so it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
    view2131231132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'click'");
    view2131231703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_now, "method 'click'");
    view2131231762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'click'");
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shouquan, "method 'click'");
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_account, "method 'click'");
    view2131231679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of failing on the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtUsername = null;
    target.edtPassword = null;
    target.llWX = null;
    target.llQQ = null;
    target.llShouquan = null;
    target.llLogin = null;
    target.ivAppIcon = null;
    target.tvLoginphone = null;
    target.tvUsername = null;

    // Listeners are removed before the references are dropped so that the views no longer call
    // back into the activity.
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231211.setOnClickListener(null);
    view2131231211 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
    view2131231703.setOnClickListener(null);
    view2131231703 = null;
    view2131231762.setOnClickListener(null);
    view2131231762 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131231679.setOnClickListener(null);
    view2131231679 = null;
  }
}
