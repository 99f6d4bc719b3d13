/*
 * Binds the dialog_home_fragment_answer_2_get_coins_success layout: a ConstraintLayout root
 * holding the ivBg image and two AppCompatTextView fields, tvCzz and tvQxb. inflate creates the
 * tree and calls bind, which finds ivBg, then tvCzz, then tvQxb. It builds the binding only when
 * all three exist and otherwise throws a NullPointerException with the name of the first absent
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class DialogHomeFragmentAnswer2GetCoinsSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatTextView tvCzz;

  @NonNull
  public final AppCompatTextView tvQxb;

  private DialogHomeFragmentAnswer2GetCoinsSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatTextView tvCzz,
      @NonNull AppCompatTextView tvQxb) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvCzz = tvCzz;
    this.tvQxb = tvQxb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeFragmentAnswer2GetCoinsSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeFragmentAnswer2GetCoinsSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToParent is passed as false, the returned root is either left detached or
    // attached by addView below, never both.
    View root = inflater.inflate(R.layout.dialog_home_fragment_answer_2_get_coins_success, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can be called on its own for a tree already inflated from this layout. rootView must be
   * that tree's root, since it is cast to ConstraintLayout.
   */
  @NonNull
  public static DialogHomeFragmentAnswer2GetCoinsSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All three lookups share id, and its value when the block is left decides which name the
    // error reports.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_czz;
      AppCompatTextView tvCzz = ViewBindings.findChildViewById(rootView, id);
      if (tvCzz == null) {
        break missingId;
      }

      id = R.id.tv_qxb;
      AppCompatTextView tvQxb = ViewBindings.findChildViewById(rootView, id);
      if (tvQxb == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each constructor argument meets the
      // @NonNull fields.
      return new DialogHomeFragmentAnswer2GetCoinsSuccessBinding((ConstraintLayout) rootView, ivBg,
          tvCzz, tvQxb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
