/*
 * Wraps the view tree of the fragment_break_through_my_vocabulary layout and keeps final
 * references to thirty-eight child views, including two chart views, two ConstraintLayout groups,
 * a list, and many text and plain views, plus the root SwipeRefreshLayout. The inflate overloads
 * inflate that layout and pass its root to bind. bind checks each id in a fixed sequence and
 * either returns a fully populated binding or throws for the first id it cannot find. This class
 * only locates views and hands them out: it sets no text, data or listeners, so all behaviour is
 * left to the code that holds the binding.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * The constructor is private, so an instance can only come from bind, either directly or through
 * inflate. This is what guarantees that no field is ever null.
 */
public final class FragmentBreakThroughMyVocabularyBinding implements ViewBinding {
  /**
   * The field is private and reached through getRoot, which returns it typed as
   * SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * barChart and lineChart are chart views from the MPAndroidChart library. The binding only holds
   * them and puts no entries or settings into either one.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final CardView cv2;

  /**
   * A ConstraintLayout Group has no children of its own. Its visibility and elevation are applied
   * to the views it references, so changing groupChart or groupMyPunch shows or hides that whole
   * set at once.
   */
  @NonNull
  public final Group groupChart;

  @NonNull
  public final Group groupMyPunch;

  @NonNull
  public final AppCompatImageView ivChartBar;

  @NonNull
  public final AppCompatImageView ivChartLine;

  @NonNull
  public final LineChart lineChart;

  /**
   * R.id.recycler_view is one app-wide constant, and the words-list binding uses it too. Each bind
   * searches only inside its own root, so sharing the id causes no clash between layouts.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView stvMyPunch;

  @NonNull
  public final ShapeTextView stvRecent10;

  @NonNull
  public final ShapeTextView stvRecent30;

  @NonNull
  public final ShapeView sv;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * None of the TextView fields from here down is written by this class; each holds only the view
   * found under the matching id.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv221;

  @NonNull
  public final TextView tv222;

  @NonNull
  public final TextView tv223;

  @NonNull
  public final TextView tv224;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv44;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvJrdk;

  @NonNull
  public final TextView tvJrxlNum;

  @NonNull
  public final TextView tvLjdk;

  @NonNull
  public final TextView tvLjxlTotal;

  @NonNull
  public final TextView tvLxdkDay;

  @NonNull
  public final TextView tvRecent10LearnNum;

  @NonNull
  public final TextView tvYcy;

  /**
   * view1 to view4 and viewBgWhite are declared as plain View, so callers get only the View API on
   * them unless they cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewBgWhite;

  /**
   * The argument order must match the call in bind exactly. Many neighbouring parameters share the
   * type TextView, so swapping two of them would still compile and would silently connect fields
   * to the wrong views.
   */
  private FragmentBreakThroughMyVocabularyBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BarChart barChart, @NonNull CardView cv2, @NonNull Group groupChart,
      @NonNull Group groupMyPunch, @NonNull AppCompatImageView ivChartBar,
      @NonNull AppCompatImageView ivChartLine, @NonNull LineChart lineChart,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView stvMyPunch,
      @NonNull ShapeTextView stvRecent10, @NonNull ShapeTextView stvRecent30, @NonNull ShapeView sv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tv1, @NonNull TextView tv11,
      @NonNull TextView tv2, @NonNull TextView tv22, @NonNull TextView tv221,
      @NonNull TextView tv222, @NonNull TextView tv223, @NonNull TextView tv224,
      @NonNull TextView tv3, @NonNull TextView tv33, @NonNull TextView tv4, @NonNull TextView tv44,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tvJrdk,
      @NonNull TextView tvJrxlNum, @NonNull TextView tvLjdk, @NonNull TextView tvLjxlTotal,
      @NonNull TextView tvLxdkDay, @NonNull TextView tvRecent10LearnNum, @NonNull TextView tvYcy,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View viewBgWhite) {
    // Each field is assigned once, and all fields are final, so after construction a binding
    // cannot be pointed at different views.
    this.rootView = rootView;
    this.barChart = barChart;
    this.cv2 = cv2;
    this.groupChart = groupChart;
    this.groupMyPunch = groupMyPunch;
    this.ivChartBar = ivChartBar;
    this.ivChartLine = ivChartLine;
    this.lineChart = lineChart;
    this.recyclerView = recyclerView;
    this.stvMyPunch = stvMyPunch;
    this.stvRecent10 = stvRecent10;
    this.stvRecent30 = stvRecent30;
    this.sv = sv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv22 = tv22;
    this.tv221 = tv221;
    this.tv222 = tv222;
    this.tv223 = tv223;
    this.tv224 = tv224;
    this.tv3 = tv3;
    this.tv33 = tv33;
    this.tv4 = tv4;
    this.tv44 = tv44;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvJrdk = tvJrdk;
    this.tvJrxlNum = tvJrxlNum;
    this.tvLjdk = tvLjdk;
    this.tvLjxlTotal = tvLjxlTotal;
    this.tvLxdkDay = tvLxdkDay;
    this.tvRecent10LearnNum = tvRecent10LearnNum;
    this.tvYcy = tvYcy;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewBgWhite = viewBgWhite;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the root that bind received, which is also the object held in swipeRefreshLayout.
    return rootView;
  }

  @NonNull
  public static FragmentBreakThroughMyVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes have no container to be turned into
    // layout params, so they take effect only when some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreakThroughMyVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params suited to parent, yet
    // still returns the layout root rather than parent. That keeps bind's root cast valid.
    View root = inflater.inflate(R.layout.fragment_break_through_my_vocabulary, parent, false);
    if (attachToParent) {
      // When attaching is requested, the view is added here, after inflation, so bind still
      // receives the layout root instead of the parent.
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a layout that lacks a required id fails here in the
    // same way as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentBreakThroughMyVocabularyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any failed lookup leaves this labeled block early, with id still set to the id that failed,
    // and the code below the block turns that id into an exception.
    missingId: {
      // The lookups run in this fixed sequence and stop at the first one that fails. When several
      // ids are missing, only the earliest in this sequence is reported.
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.cv2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.group_chart;
      Group groupChart = ViewBindings.findChildViewById(rootView, id);
      if (groupChart == null) {
        break missingId;
      }

      id = R.id.group_my_punch;
      Group groupMyPunch = ViewBindings.findChildViewById(rootView, id);
      if (groupMyPunch == null) {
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

      id = R.id.stv_my_punch;
      ShapeTextView stvMyPunch = ViewBindings.findChildViewById(rootView, id);
      if (stvMyPunch == null) {
        break missingId;
      }

      id = R.id.stv_recent10;
      ShapeTextView stvRecent10 = ViewBindings.findChildViewById(rootView, id);
      if (stvRecent10 == null) {
        break missingId;
      }

      id = R.id.stv_recent30;
      ShapeTextView stvRecent30 = ViewBindings.findChildViewById(rootView, id);
      if (stvRecent30 == null) {
        break missingId;
      }

      id = R.id.sv;
      ShapeView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      // The root is obtained by a cast, because findChildViewById looks only among the root's
      // descendants and never matches the root itself. A root of any other class throws
      // ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv1;
      // findChildViewById is generic, so assigning its result inserts a cast to the declared type.
      // A view that has this id but belongs to an unrelated class therefore throws
      // ClassCastException here instead of being reported as missing.
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv221;
      TextView tv221 = ViewBindings.findChildViewById(rootView, id);
      if (tv221 == null) {
        break missingId;
      }

      id = R.id.tv222;
      TextView tv222 = ViewBindings.findChildViewById(rootView, id);
      if (tv222 == null) {
        break missingId;
      }

      id = R.id.tv223;
      TextView tv223 = ViewBindings.findChildViewById(rootView, id);
      if (tv223 == null) {
        break missingId;
      }

      id = R.id.tv224;
      TextView tv224 = ViewBindings.findChildViewById(rootView, id);
      if (tv224 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv33;
      TextView tv33 = ViewBindings.findChildViewById(rootView, id);
      if (tv33 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv44;
      TextView tv44 = ViewBindings.findChildViewById(rootView, id);
      if (tv44 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_jrdk;
      TextView tvJrdk = ViewBindings.findChildViewById(rootView, id);
      if (tvJrdk == null) {
        break missingId;
      }

      id = R.id.tv_jrxl_num;
      TextView tvJrxlNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJrxlNum == null) {
        break missingId;
      }

      id = R.id.tv_ljdk;
      TextView tvLjdk = ViewBindings.findChildViewById(rootView, id);
      if (tvLjdk == null) {
        break missingId;
      }

      id = R.id.tv_ljxl_total;
      TextView tvLjxlTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLjxlTotal == null) {
        break missingId;
      }

      id = R.id.tv_lxdk_day;
      TextView tvLxdkDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLxdkDay == null) {
        break missingId;
      }

      id = R.id.tv_recent10_learn_num;
      TextView tvRecent10LearnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent10LearnNum == null) {
        break missingId;
      }

      id = R.id.tv_ycy;
      TextView tvYcy = ViewBindings.findChildViewById(rootView, id);
      if (tvYcy == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_bg_white;
      View viewBgWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewBgWhite == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups succeeded. rootView goes in twice, once cast
      // for the root field and once already cast as swipeRefreshLayout, and both refer to the same
      // object.
      return new FragmentBreakThroughMyVocabularyBinding((SwipeRefreshLayout) rootView, barChart,
          cv2, groupChart, groupMyPunch, ivChartBar, ivChartLine, lineChart, recyclerView,
          stvMyPunch, stvRecent10, stvRecent30, sv, swipeRefreshLayout, tv1, tv11, tv2, tv22, tv221,
          tv222, tv223, tv224, tv3, tv33, tv4, tv44, tv5, tv6, tvJrdk, tvJrxlNum, tvLjdk,
          tvLjxlTotal, tvLxdkDay, tvRecent10LearnNum, tvYcy, view1, view2, view3, view4,
          viewBgWhite);
    }
    // Example: if tv221 is absent, the break happens with id equal to R.id.tv221, so the message
    // ends with that resource's name in package:id/tv221 form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException whose message names the first id not found,
    // rather than as a null field in a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
