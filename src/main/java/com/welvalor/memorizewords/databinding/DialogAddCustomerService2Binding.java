/*
 * Inflates or wraps the dialog_add_customer_service2 layout and exposes its root ConstraintLayout
 * with six required children as final typed fields, three of them GradientTextViews. Both inflate
 * overloads pass the root to bind, which looks up each child by id in the same order as the fields
 * are declared. It builds the object only when all children are present. The first missing id
 * stops binding with a NullPointerException that names it.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.welvalor.memorizewords.R;

public final class DialogAddCustomerService2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtv0;

  @NonNull
  public final GradientTextView gtv1;

  @NonNull
  public final GradientTextView gtvTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final Space sp;

  @NonNull
  public final View viewBg;

  /**
   * Called only by bind, with children already checked to be non-null.
   */
  private DialogAddCustomerService2Binding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtv0, @NonNull GradientTextView gtv1,
      @NonNull GradientTextView gtvTitle, @NonNull AppCompatImageView ivClose, @NonNull Space sp,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.gtv0 = gtv0;
    this.gtv1 = gtv1;
    this.gtvTitle = gtvTitle;
    this.ivClose = ivClose;
    this.sp = sp;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCustomerService2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCustomerService2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root, which bind then searches and
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_add_customer_service2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCustomerService2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // gtv0 is checked before gtv1, so with both missing the message names only gtv0.
      id = R.id.gtv0;
      GradientTextView gtv0 = ViewBindings.findChildViewById(rootView, id);
      if (gtv0 == null) {
        break missingId;
      }

      id = R.id.gtv1;
      GradientTextView gtv1 = ViewBindings.findChildViewById(rootView, id);
      if (gtv1 == null) {
        break missingId;
      }

      id = R.id.gtv_title;
      GradientTextView gtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (gtvTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DialogAddCustomerService2Binding((ConstraintLayout) rootView, gtv0, gtv1, gtvTitle,
          ivClose, sp, viewBg);
    }
    // id still names the failed lookup; for example, a missing view_bg gives a message ending in
    // id/view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
