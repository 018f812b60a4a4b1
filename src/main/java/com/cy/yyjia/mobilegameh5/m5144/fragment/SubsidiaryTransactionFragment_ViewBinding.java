/*
 * Connects the annotated fields and click handler of SubsidiaryTransactionFragment to its inflated
 * layout. The constructor looks up each view by id in source and throws if a required one is
 * missing or of the wrong type. It also routes clicks on the sell button to onViewClicked. unbind
 * undoes this once, clearing the fields and the click listener.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubsidiaryTransactionFragment_ViewBinding implements Unbinder {
  private SubsidiaryTransactionFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the sell button.
   */
  private View view7f080135;

  public SubsidiaryTransactionFragment_ViewBinding(final SubsidiaryTransactionFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.go_sale_subsidiary, "field 'goSaleSubsidiary' and method 'onViewClicked'");
    target.goSaleSubsidiary = Utils.castView(view, R.id.go_sale_subsidiary, "field 'goSaleSubsidiary'", TextView.class);
    view7f080135 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap opens a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SubsidiaryTransactionFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.goSaleSubsidiary = null;

    view7f080135.setOnClickListener(null);
    view7f080135 = null;
  }
}
