/*
 * Looks up the four views of IntegralDetailFragment's layout by id, assigns them to its fields,
 * and nulls those fields on unbind. unbind works once: the target reference is cleared, so a
 * second call throws IllegalStateException.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralDetailFragment_ViewBinding implements Unbinder {
  private IntegralDetailFragment target;

  public IntegralDetailFragment_ViewBinding(IntegralDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes construction fail.
    // The layout must contain all four ids with these exact types.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    IntegralDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields after unbind lets the fragment drop its references to the view hierarchy.
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
