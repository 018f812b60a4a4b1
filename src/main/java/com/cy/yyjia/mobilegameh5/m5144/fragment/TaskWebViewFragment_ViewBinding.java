/*
 * Binds mWebView of TaskWebViewFragment to the web_view view of its layout, throwing if it is
 * missing or not that WebView type. unbind clears the field and may run only once.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.tencent.smtt.sdk.WebView;

public class TaskWebViewFragment_ViewBinding implements Unbinder {
  private TaskWebViewFragment target;

  public TaskWebViewFragment_ViewBinding(TaskWebViewFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    TaskWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
