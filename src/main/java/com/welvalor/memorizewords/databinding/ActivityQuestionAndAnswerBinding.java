/*
 * Gives typed access to the views of the activity_question_and_answer layout. Both inflate
 * overloads end in bind, and bind can also be called on a root that was inflated elsewhere. bind
 * looks up each of the twenty required child ids in a fixed order and only when every one is found
 * passes them to the private constructor. The binding then keeps final references for its whole
 * lifetime, with the ConstraintLayout root returned by getRoot. A layout lacking any of the ids
 * makes bind throw instead of returning a partly filled binding.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityQuestionAndAnswerBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot; bind stores it after
   * casting the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public child references are final and set once by the constructor, so they stay tied to the
   * one inflated tree this binding was built from; a fresh inflation needs a fresh binding.
   */
  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivOneResult;

  @NonNull
  public final ImageView ivTwoResult;

  @NonNull
  public final ShapeImageView sivIcon;

  @NonNull
  public final ShapeImageView sivOne;

  @NonNull
  public final ShapeImageView sivThree;

  @NonNull
  public final ShapeImageView sivTwo;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvAdd;

  @NonNull
  public final ShapeTextView stvInto;

  @NonNull
  public final ShapeTextView stvOne;

  @NonNull
  public final ShapeTextView stvTwo;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvOnestep;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwostep;

  @NonNull
  public final TextView tvVip;

  /**
   * Only reached from bind, which has already rejected every null lookup, so the constructor
   * copies the references without checks of its own.
   */
  private ActivityQuestionAndAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCode, @NonNull ImageView ivOneResult, @NonNull ImageView ivTwoResult,
      @NonNull ShapeImageView sivIcon, @NonNull ShapeImageView sivOne,
      @NonNull ShapeImageView sivThree, @NonNull ShapeImageView sivTwo,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvAdd,
      @NonNull ShapeTextView stvInto, @NonNull ShapeTextView stvOne, @NonNull ShapeTextView stvTwo,
      @NonNull TextView tvA, @NonNull TextView tvB, @NonNull TextView tvOnestep,
      @NonNull TextView tvPhone, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvTwostep, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivOneResult = ivOneResult;
    this.ivTwoResult = ivTwoResult;
    this.sivIcon = sivIcon;
    this.sivOne = sivOne;
    this.sivThree = sivThree;
    this.sivTwo = sivTwo;
    this.statusBar = statusBar;
    this.stvAdd = stvAdd;
    this.stvInto = stvInto;
    this.stvOne = stvOne;
    this.stvTwo = stvTwo;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvOnestep = tvOnestep;
    this.tvPhone = tvPhone;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTwostep = tvTwostep;
    this.tvVip = tvVip;
  }

  /**
   * Returns the same view object that was handed to bind, not a copy or a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters on the XML root are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the view.
   */
  @NonNull
  public static ActivityQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, because LayoutInflater returns the parent instead of the
    // layout root when it attaches, and bind must receive the layout root to search the right
    // tree.
    View root = inflater.inflate(R.layout.activity_question_and_answer, parent, false);
    // Adding the view by hand after inflation still places it in parent while root stays the
    // layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionAndAnswerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Labeled block used as the single failure exit: any missing view breaks out past the return
    // below and falls through to the exception code.
    missingId: {
      id = R.id.iv_code;
      // Searches the children of rootView for the id and gives null when none matches, which
      // triggers the break.
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_one_result;
      ImageView ivOneResult = ViewBindings.findChildViewById(rootView, id);
      if (ivOneResult == null) {
        break missingId;
      }

      id = R.id.iv_two_result;
      ImageView ivTwoResult = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoResult == null) {
        break missingId;
      }

      id = R.id.siv_icon;
      ShapeImageView sivIcon = ViewBindings.findChildViewById(rootView, id);
      if (sivIcon == null) {
        break missingId;
      }

      id = R.id.siv_one;
      ShapeImageView sivOne = ViewBindings.findChildViewById(rootView, id);
      if (sivOne == null) {
        break missingId;
      }

      id = R.id.siv_three;
      ShapeImageView sivThree = ViewBindings.findChildViewById(rootView, id);
      if (sivThree == null) {
        break missingId;
      }

      id = R.id.siv_two;
      ShapeImageView sivTwo = ViewBindings.findChildViewById(rootView, id);
      if (sivTwo == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_add;
      ShapeTextView stvAdd = ViewBindings.findChildViewById(rootView, id);
      if (stvAdd == null) {
        break missingId;
      }

      id = R.id.stv_into;
      ShapeTextView stvInto = ViewBindings.findChildViewById(rootView, id);
      if (stvInto == null) {
        break missingId;
      }

      id = R.id.stv_one;
      ShapeTextView stvOne = ViewBindings.findChildViewById(rootView, id);
      if (stvOne == null) {
        break missingId;
      }

      id = R.id.stv_two;
      ShapeTextView stvTwo = ViewBindings.findChildViewById(rootView, id);
      if (stvTwo == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_onestep;
      TextView tvOnestep = ViewBindings.findChildViewById(rootView, id);
      if (tvOnestep == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_twostep;
      TextView tvTwostep = ViewBindings.findChildViewById(rootView, id);
      if (tvTwostep == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityQuestionAndAnswerBinding((ConstraintLayout) rootView, ivCode, ivOneResult,
          ivTwoResult, sivIcon, sivOne, sivThree, sivTwo, statusBar, stvAdd, stvInto, stvOne,
          stvTwo, tvA, tvB, tvOnestep, tvPhone, tvTips, tvTitle, tvTwostep, tvVip);
    }
    // Example: if iv_code and iv_one_result are found but iv_two_result is absent, id still holds
    // R.id.iv_two_result, so the message names that resource; only the first missing id in lookup
    // order is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
