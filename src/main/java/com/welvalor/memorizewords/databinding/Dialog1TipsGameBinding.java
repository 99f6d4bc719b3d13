/*
 * Ties the layout dialog1_tips_game to typed fields for its ConstraintLayout root and seven
 * required children, among them a GradientTextView, two AppCompatImageView items, a ShapeView and
 * a plain View. Callers use either inflate overload or bind directly, and all paths end in bind.
 * bind finds each child once and builds the binding only when every one exists; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class Dialog1TipsGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtvTip;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivYes;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeView svGreen;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Typed as plain View, so whatever view class carries the view id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private Dialog1TipsGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtvTip, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivYes, @NonNull Space space, @NonNull ShapeView svGreen,
      @NonNull AppCompatTextView tvContent, @NonNull View view) {
    this.rootView = rootView;
    this.gtvTip = gtvTip;
    this.ivClose = ivClose;
    this.ivYes = ivYes;
    this.space = space;
    this.svGreen = svGreen;
    this.tvContent = tvContent;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog1TipsGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and is left unattached for the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog1TipsGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the new root itself, and parent, when given,
    // supplies layout parameters. addView attaches afterwards, which requires parent to be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog1_tips_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog1TipsGameBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checks run in this order and end at the first miss: with gtv_tip and iv_close present but
      // iv_yes absent, the exception names iv_yes and no binding is built.
      id = R.id.gtv_tip;
      GradientTextView gtvTip = ViewBindings.findChildViewById(rootView, id);
      if (gtvTip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_yes;
      AppCompatImageView ivYes = ViewBindings.findChildViewById(rootView, id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sv_green;
      ShapeView svGreen = ViewBindings.findChildViewById(rootView, id);
      if (svGreen == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires bind's root to be a ConstraintLayout; another root type throws
      // ClassCastException even though all seven children were found.
      return new Dialog1TipsGameBinding((ConstraintLayout) rootView, gtvTip, ivClose, ivYes, space,
          svGreen, tvContent, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
