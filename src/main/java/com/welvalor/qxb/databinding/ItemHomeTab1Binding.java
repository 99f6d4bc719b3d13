/*
 * Binds item_home_tab_1, three FrameLayouts held in a LinearLayout root, exposed as the fields
 * note, paper and problem. inflate creates the tree and bind resolves the three ids in that order
 * before constructing the binding. If any id is absent, bind throws a NullPointerException naming
 * the first one missing.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.qxb.R;

public final class ItemHomeTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout note;

  @NonNull
  public final FrameLayout paper;

  @NonNull
  public final FrameLayout problem;

  private ItemHomeTab1Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout note,
      @NonNull FrameLayout paper, @NonNull FrameLayout problem) {
    this.rootView = rootView;
    this.note = note;
    this.paper = paper;
    this.problem = problem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps whatever layout params inflation gives it without a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent, when given, only shapes the root's layout params until addView
    // attaches it.
    View root = inflater.inflate(R.layout.item_home_tab_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTab1Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.note;
      FrameLayout note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.paper;
      FrameLayout paper = ViewBindings.findChildViewById(rootView, id);
      if (paper == null) {
        break missingId;
      }

      // problem is looked up last; with paper and problem both missing, the error reports paper.
      id = R.id.problem;
      FrameLayout problem = ViewBindings.findChildViewById(rootView, id);
      if (problem == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout whose top element is another class fails here.
      return new ItemHomeTab1Binding((LinearLayout) rootView, note, paper, problem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
