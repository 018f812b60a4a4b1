/*
 * Looks up the required list view in the given root view, stores it in the fragment's listView
 * field, and on unbind clears that field again; unbind works once and throws on a second call.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.m5144.R;

public class ListViewFragment_ViewBinding implements Unbinder {
  private ListViewFragment target;

  public ListViewFragment_ViewBinding(ListViewFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    ListViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
