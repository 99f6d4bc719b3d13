/*
 * Binds the layout_detail_jd_bottom_opear2 resource to typed, final view fields. Either inflate
 * overload builds the view tree and hands its root to bind. A caller can also pass an already
 * inflated tree straight to bind. bind looks up fifteen child views by id in a fixed order and
 * constructs the holder only when every one is found; otherwise it throws, naming the first id
 * that was absent. Because every reference is final, one instance stays tied to one view tree for
 * its whole life.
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

/**
 * Instances come only from bind, because the constructor is private and bind is the only caller.
 */
public final class LayoutDetailJdBottomOpear2Binding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. bind casts the root to ConstraintLayout
   * before it reaches here, so a root of any other type fails with ClassCastException instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null once construction succeeds, because bind refuses to
   * construct the holder when any lookup returns null.
   */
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
   * Only stores references; all null checks have already happened in bind, so nothing is validated
   * here.
   */
  private LayoutDetailJdBottomOpear2Binding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the same ConstraintLayout on every call, the root that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are generated for the root and the root is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutDetailJdBottomOpear2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can supply layout params, and attach is always
   * passed as false there. The root is then added by hand when attachToParent is true, so parent
   * must be non-null in that case.
   */
  @NonNull
  public static LayoutDetailJdBottomOpear2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_jd_bottom_opear2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown when the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Searches under rootView for each required id and returns a holder only if all fifteen are
   * found. Example: if tv_no and tv_study are both absent, the tv_no check runs first, so the
   * message names tv_no and tv_study is never looked up.
   */
  @NonNull
  public static LayoutDetailJdBottomOpear2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds exactly the id that was not found.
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

      // Reached only when every lookup succeeded; the cast requires rootView itself to be a
      // ConstraintLayout.
      return new LayoutDetailJdBottomOpear2Binding((ConstraintLayout) rootView, ivAddBook,
          ivAddKnow, ivAddLike, operRg, rbNo, rbStudy, rbYes, stvWordExpand, tvAddBook, tvAddKnow,
          tvAddLike, tvNo, tvStudy, tvYes, viewLine);
    }
    // Converts the numeric id into its package:type/entry name, so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The only way out of the method other than a fully built holder; a partial binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
