/*
 * Binds the views of the layout_detail_jd_bottom_opear7 layout to typed, non-null fields so
 * callers can use them without looking them up. Both inflate overloads end in bind. bind looks up
 * each required child by id and throws at the first one that is absent; otherwise it passes all
 * fifteen views to the private constructor. An instance only holds these final references, so it
 * always points at the same view objects.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StateListImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class LayoutDetailJdBottomOpear7Binding implements ViewBinding {
  /**
   * Root of the bound tree, typed as ConstraintLayout because bind casts the view it receives;
   * exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateListImageView ivAddBook;

  @NonNull
  public final StateListImageView ivAddKnow;

  @NonNull
  public final StateListImageView ivAddLike;

  @NonNull
  public final RadioGroup operRg;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbStudy;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final ShapeTextView stvWordExpand;

  @NonNull
  public final TextView tvAddBook;

  @NonNull
  public final TextView tvAddKnow;

  @NonNull
  public final TextView tvAddLike;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after checking every argument for null, which is what the non-null
   * markings on the fields rely on.
   */
  private LayoutDetailJdBottomOpear7Binding(@NonNull ConstraintLayout rootView,
      @NonNull StateListImageView ivAddBook, @NonNull StateListImageView ivAddKnow,
      @NonNull StateListImageView ivAddLike, @NonNull RadioGroup operRg, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbStudy, @NonNull RadioButton rbYes,
      @NonNull ShapeTextView stvWordExpand, @NonNull TextView tvAddBook,
      @NonNull TextView tvAddKnow, @NonNull TextView tvAddLike, @NonNull TextView tvNo,
      @NonNull TextView tvStudy, @NonNull TextView tvYes, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAddBook = ivAddBook;
    this.ivAddKnow = ivAddKnow;
    this.ivAddLike = ivAddLike;
    this.operRg = operRg;
    this.rbNo = rbNo;
    this.rbStudy = rbStudy;
    this.rbYes = rbYes;
    this.stvWordExpand = stvWordExpand;
    this.tvAddBook = tvAddBook;
    this.tvAddKnow = tvAddKnow;
    this.tvAddLike = tvAddLike;
    this.tvNo = tvNo;
    this.tvStudy = tvStudy;
    this.tvYes = tvYes;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's XML layout attributes into layout
   * parameters.
   */
  @NonNull
  public static LayoutDetailJdBottomOpear7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailJdBottomOpear7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout parameters suited to parent without attaching.
    // Attaching on the next lines means bind always gets the layout root; inflating with true
    // would return parent instead.
    View root = inflater.inflate(R.layout.layout_detail_jd_bottom_opear7, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks only ids and the root type, not which layout file the tree came from; a root that is
   * not a ConstraintLayout makes the final cast throw ClassCastException.
   */
  @NonNull
  public static LayoutDetailJdBottomOpear7Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the variable holds exactly the id
      // that failed. With rb_no and tv_yes both absent, only rb_no is reported, because the checks
      // run in this fixed order.
      id = R.id.iv_add_book;
      StateListImageView ivAddBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBook == null) {
        break missingId;
      }

      id = R.id.iv_add_know;
      StateListImageView ivAddKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddKnow == null) {
        break missingId;
      }

      id = R.id.iv_add_like;
      StateListImageView ivAddLike = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLike == null) {
        break missingId;
      }

      id = R.id.oper_rg;
      RadioGroup operRg = ViewBindings.findChildViewById(rootView, id);
      if (operRg == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_study;
      RadioButton rbStudy = ViewBindings.findChildViewById(rootView, id);
      if (rbStudy == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.stv_word_expand;
      ShapeTextView stvWordExpand = ViewBindings.findChildViewById(rootView, id);
      if (stvWordExpand == null) {
        break missingId;
      }

      id = R.id.tv_add_book;
      TextView tvAddBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBook == null) {
        break missingId;
      }

      id = R.id.tv_add_know;
      TextView tvAddKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddKnow == null) {
        break missingId;
      }

      id = R.id.tv_add_like;
      TextView tvAddLike = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLike == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutDetailJdBottomOpear7Binding((ConstraintLayout) rootView, ivAddBook, ivAddKnow,
          ivAddLike, operRg, rbNo, rbStudy, rbYes, stvWordExpand, tvAddBook, tvAddKnow, tvAddLike,
          tvNo, tvStudy, tvYes, viewLine);
    }
    // Converts the numeric id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
