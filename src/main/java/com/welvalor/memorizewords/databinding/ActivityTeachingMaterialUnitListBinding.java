/*
 * Gives typed, non-null access to the views of the activity_teaching_material_unit_list layout.
 * Both inflate overloads build the view tree and pass its root to bind, which finds ten required
 * children by ID in a fixed order and only then calls the private constructor. bind can also wrap
 * a tree inflated elsewhere. Once built, the object holds only final references, so it does no
 * further lookups and keeps no changing state.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.MarqueeTextView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeImageView;
import com.welvalor.memorizewords.R;

public final class ActivityTeachingMaterialUnitListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, cast to
   * ConstraintLayout, so the layout's top element must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeImageView sivCover;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView tvGradeName;

  @NonNull
  public final MarqueeTextView tvName;

  @NonNull
  public final AppCompatTextView tvUnitCount;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  @NonNull
  public final View viewChangeBook;

  @NonNull
  public final View viewWhite;

  /**
   * Private, so instances come only from bind, which has already found every argument before any
   * field is set.
   */
  private ActivityTeachingMaterialUnitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull ShapeImageView sivCover, @NonNull StatusBarHeightView statusBar,
      @NonNull AppCompatTextView tvGradeName, @NonNull MarqueeTextView tvName,
      @NonNull AppCompatTextView tvUnitCount, @NonNull AppCompatTextView tvWordsCount,
      @NonNull View viewChangeBook, @NonNull View viewWhite) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.sivCover = sivCover;
    this.statusBar = statusBar;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvUnitCount = tvUnitCount;
    this.tvWordsCount = tvWordsCount;
    this.viewChangeBook = viewChangeBook;
    this.viewWhite = viewWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachingMaterialUnitListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must place getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachingMaterialUnitListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent only supplies layout params.
    // LayoutInflater returns the parent rather than the new view when it attaches, so passing true
    // would hand bind the wrong root.
    View root = inflater.inflate(R.layout.activity_teaching_material_unit_list, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachingMaterialUnitListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming exactly the view that was
    // absent. Lookups follow field order, so if recycler_view and tv_name are both missing, only
    // recycler_view is reported.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_grade_name;
      AppCompatTextView tvGradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit_count;
      AppCompatTextView tvUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCount == null) {
        break missingId;
      }

      id = R.id.tv_words_count;
      AppCompatTextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      id = R.id.view_change_book;
      View viewChangeBook = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeBook == null) {
        break missingId;
      }

      id = R.id.view_white;
      View viewWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewWhite == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. Each local was also cast to its
      // declared type, so a view whose ID matches but whose class does not would already have
      // thrown ClassCastException at its lookup.
      return new ActivityTeachingMaterialUnitListBinding((ConstraintLayout) rootView, ivBack,
          recyclerView, sivCover, statusBar, tvGradeName, tvName, tvUnitCount, tvWordsCount,
          viewChangeBook, viewWhite);
    }
    // getResourceName turns the numeric ID into its full name, so a missing recycler_view yields a
    // message ending in a name of the form package:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
