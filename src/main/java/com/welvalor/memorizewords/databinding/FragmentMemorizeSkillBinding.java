/*
 * Wraps the fragment_memorize_skill layout in one object with typed, non-null references to its 9
 * required child views and the root. The inflate overloads inflate the layout unattached,
 * optionally add it to a parent, and pass it to bind. bind checks each id in order and constructs
 * only when all of them are found; otherwise it throws, naming the first missing id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class FragmentMemorizeSkillBinding implements ViewBinding {
  /**
   * Available only through getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor after bind has checked it for null, so none
   * is ever null.
   */
  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final View lineExamples;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeView sv1;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tvExamples;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final ShapeView view;

  /**
   * Private, so bind is the only way to create an instance; the arguments are stored unchanged.
   */
  private FragmentMemorizeSkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull View lineExamples,
      @NonNull RecyclerView recyclerView, @NonNull ShapeView sv1, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tvExamples,
      @NonNull AppCompatTextView tvSearch, @NonNull ShapeView view) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.lineExamples = lineExamples;
    this.recyclerView = recyclerView;
    this.sv1 = sv1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvExamples = tvExamples;
    this.tvSearch = tvSearch;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemorizeSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not built for any
    // parent type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemorizeSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout params
    // suit it, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_memorize_skill, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemorizeSkillBinding bind(@NonNull View rootView) {
    // Outside the labeled block so it keeps the failing id after break; for example, if tv2 is
    // missing, five lookups succeed, id stays R.id.tv2, and the message names it.
    int id;
    missingId: {
      id = R.id.et_input;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // a different class throws ClassCastException.
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.line_examples;
      View lineExamples = ViewBindings.findChildViewById(rootView, id);
      if (lineExamples == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sv1;
      ShapeView sv1 = ViewBindings.findChildViewById(rootView, id);
      if (sv1 == null) {
        break missingId;
      }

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

      id = R.id.tv_examples;
      AppCompatTextView tvExamples = ViewBindings.findChildViewById(rootView, id);
      if (tvExamples == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view;
      ShapeView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all 9 lookups are non-null; the root must be a ConstraintLayout, or
      // this cast throws.
      return new FragmentMemorizeSkillBinding((ConstraintLayout) rootView, etInput, lineExamples,
          recyclerView, sv1, tv1, tv2, tvExamples, tvSearch, view);
    }
    // Resolves the id left by the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
