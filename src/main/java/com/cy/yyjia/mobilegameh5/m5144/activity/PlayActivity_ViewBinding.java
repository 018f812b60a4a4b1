/*
 * Connects PlayActivity's @BindView fields to views in its layout and routes clicks on the share,
 * logout, home and refresh buttons to onViewClicked. The single-argument constructor searches from
 * the window's decor view. Each required lookup fails at bind time if its id is absent. unbind
 * nulls the activity's fields and removes the four click listeners, and it can succeed only once.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.widget.EmptyLayout;

public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  /**
   * These references let unbind detach the listeners; home and refresh have no field in the
   * activity, so these are their only handles.
   */
  private View shareView;
  private View logoutView;
  private View homeView;
  private View refreshView;

  public PlayActivity_ViewBinding(PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tencentWebView = Utils.findRequiredViewAsType(source, R.id.tencentWebView, "field 'tencentWebView'", com.tencent.smtt.sdk.WebView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyLayout'", EmptyLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.webview_share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.webview_share, "field 'share'", ImageView.class);
    shareView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.webview_logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.webview_logout, "field 'logout'", ImageView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Home and refresh are bound only to the click method, not to an activity field.
    view = Utils.findRequiredView(source, R.id.webview_home, "method 'onViewClicked'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.webview_refresh, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call finds target already null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    PlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tencentWebView = null;
    target.emptyLayout = null;
    target.share = null;
    target.logout = null;

    shareView.setOnClickListener(null);
    shareView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
