/*
 * Wraps the achievement screen's layout, which has a SwipeRefreshLayout as its root, in an object
 * with one final, non-null field per required child view. The two inflate methods create the view
 * tree and pass its root to bind. bind looks up every child id in turn and stops at the first one
 * that is missing. A missing view raises a NullPointerException naming that id, so a half-filled
 * binding is never returned.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class FragmentMyAchievementBinding implements ViewBinding {
  /**
   * Holds the same object as swipeRefreshLayout, because bind casts the inflated root once for
   * each field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final Group groupChart;

  @NonNull
  public final AppCompatImageView ivChartBar;

  @NonNull
  public final AppCompatImageView ivChartLine;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeImageView sivChart;

  @NonNull
  public final ShapeImageView sivList;

  @NonNull
  public final ShapeTextView stvPxcj;

  @NonNull
  public final ShapeTextView stvTxcj;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  private FragmentMyAchievementBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BarChart barChart, @NonNull Group groupChart, @NonNull AppCompatImageView ivChartBar,
      @NonNull AppCompatImageView ivChartLine, @NonNull LineChart lineChart,
      @NonNull RecyclerView recyclerView, @NonNull ShapeImageView sivChart,
      @NonNull ShapeImageView sivList, @NonNull ShapeTextView stvPxcj,
      @NonNull ShapeTextView stvTxcj, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.groupChart = groupChart;
    this.ivChartBar = ivChartBar;
    this.ivChartLine = ivChartLine;
    this.lineChart = lineChart;
    this.recyclerView = recyclerView;
    this.sivChart = sivChart;
    this.sivList = sivList;
    this.stvPxcj = stvPxcj;
    this.stvTxcj = stvTxcj;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root gets no layout params from a container. A caller that
    // needs them should pass a parent to the overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching makes inflate return the layout's own root rather
    // than the parent. That root is what bind needs, and attaching is then done by addView.
    View root = inflater.inflate(R.layout.fragment_my_achievement, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAchievementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first gap. If both bar_chart and tv3 were
      // absent, only bar_chart would be reported.
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.group_chart;
      Group groupChart = ViewBindings.findChildViewById(rootView, id);
      if (groupChart == null) {
        break missingId;
      }

      id = R.id.iv_chart_bar;
      AppCompatImageView ivChartBar = ViewBindings.findChildViewById(rootView, id);
      if (ivChartBar == null) {
        break missingId;
      }

      id = R.id.iv_chart_line;
      AppCompatImageView ivChartLine = ViewBindings.findChildViewById(rootView, id);
      if (ivChartLine == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.siv_chart;
      ShapeImageView sivChart = ViewBindings.findChildViewById(rootView, id);
      if (sivChart == null) {
        break missingId;
      }

      id = R.id.siv_list;
      ShapeImageView sivList = ViewBindings.findChildViewById(rootView, id);
      if (sivList == null) {
        break missingId;
      }

      id = R.id.stv_pxcj;
      ShapeTextView stvPxcj = ViewBindings.findChildViewById(rootView, id);
      if (stvPxcj == null) {
        break missingId;
      }

      id = R.id.stv_txcj;
      ShapeTextView stvTxcj = ViewBindings.findChildViewById(rootView, id);
      if (stvTxcj == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup, so it cannot break out of the block. A root
      // of any other type fails this cast with a ClassCastException instead.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The constructor therefore receives no
      // null for any @NonNull field.
      return new FragmentMyAchievementBinding((SwipeRefreshLayout) rootView, barChart, groupChart,
          ivChartBar, ivChartLine, lineChart, recyclerView, sivChart, sivList, stvPxcj, stvTxcj,
          swipeRefreshLayout, tv1, tv2, tv3);
    }
    // id holds the last value assigned before the break, which is the view that was not found.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
