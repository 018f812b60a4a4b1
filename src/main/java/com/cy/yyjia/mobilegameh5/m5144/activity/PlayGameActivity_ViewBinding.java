/*
 * Binds PlayGameActivity's webView field to the com.tencent.smtt WebView with id web_view,
 * searching the window's decor view when only the activity is passed. A missing view fails at bind
 * time. unbind clears the field once and throws IllegalStateException if it is called again.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.tencent.smtt.sdk.WebView;

public class PlayGameActivity_ViewBinding implements Unbinder {
  private PlayGameActivity target;

  public PlayGameActivity_ViewBinding(PlayGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayGameActivity_ViewBinding(PlayGameActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PlayGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
