/*
 * Connects MainActivity's layout views to its fields and sends clicks on five views (the three tab
 * buttons with fields, plus btn_home and iv_red) to MainActivity.click. unbind undoes this: it
 * clears the fields and listeners and drops the target, and it may be called only once.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.m5144.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btnMineView;
  private View btnGameView;
  private View btnNewsView;
  private View btnHomeView;
  private View ivRedView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root in which every view below is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView variants fail with the quoted description when the id is not in the layout,
    // so each id here must exist in activity_main.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_mine, "field 'btnMine' and method 'click'");
    target.btnMine = Utils.castView(view, R.id.btn_mine, "field 'btnMine'", RadioButton.class);
    btnMineView = view;
    // The debouncing listener drops a click that arrives too soon after one it has just handled,
    // so fast double taps on any of these views call click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_game, "field 'btnGame' and method 'click'");
    target.btnGame = Utils.castView(view, R.id.btn_game, "field 'btnGame'", RadioButton.class);
    btnGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_news, "field 'btnNews' and method 'click'");
    target.btnNews = Utils.castView(view, R.id.btn_news, "field 'btnNews'", RadioButton.class);
    btnNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // btn_home and iv_red have no field in MainActivity; only their listeners are kept so unbind
    // can clear them.
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'click'");
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red, "method 'click'");
    ivRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.btnMine = null;
    target.btnGame = null;
    target.btnNews = null;

    // Removing the listeners stops the views from holding the listener objects, which keep a
    // reference to the activity.
    btnMineView.setOnClickListener(null);
    btnMineView = null;
    btnGameView.setOnClickListener(null);
    btnGameView = null;
    btnNewsView.setOnClickListener(null);
    btnNewsView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    ivRedView.setOnClickListener(null);
    ivRedView = null;
  }
}
