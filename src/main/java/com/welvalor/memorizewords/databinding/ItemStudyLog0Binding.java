/*
 * Binds the item_study_log0 layout, rooted at a ConstraintLayout, to a ShapeView and five TextView
 * children, among them views for a book name, start and end times and a learn count. The inflate
 * overloads inflate the layout without attaching it and route the root through bind. bind verifies
 * each child in a fixed order before constructing the binding. Callers get either a binding whose
 * six view fields are all non-null or an exception naming the first absent id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class ItemStudyLog0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView sv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLearnCount;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private ItemStudyLog0Binding(@NonNull ConstraintLayout rootView, @NonNull ShapeView sv,
      @NonNull TextView tv, @NonNull TextView tvBookName, @NonNull TextView tvEndTime,
      @NonNull TextView tvLearnCount, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.sv = sv;
    this.tv = tv;
    this.tvBookName = tvBookName;
    this.tvEndTime = tvEndTime;
    this.tvLearnCount = tvLearnCount;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyLog0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyLog0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attachToParent alone controls attaching. parent, if present, still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_study_log0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyLog0Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run sv, tv, tv_book_name, tv_end_time, tv_learn_count, tv_start_time. For example, a
    // layout lacking only tv_end_time fails on the fourth lookup, and its name appears in the
    // message.
    missingId: {
      id = R.id.sv;
      ShapeView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_learn_count;
      TextView tvLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new ItemStudyLog0Binding((ConstraintLayout) rootView, sv, tv, tvBookName, tvEndTime,
          tvLearnCount, tvStartTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
