/*
 * Binds the item_phonetic_clever_remember_method2 layout, giving typed access to an image view,
 * two ShapeViews and an explanation text view. The inflate overloads inflate without attaching,
 * optionally add the view to the parent, then hand it to bind. bind looks up the four ids in a
 * fixed order and builds the binding only when all are found. Otherwise it throws, naming the
 * first id that was missing.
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

import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class ItemPhoneticCleverRememberMethod2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPic2;

  @NonNull
  public final ShapeView sv21;

  @NonNull
  public final ShapeView sv22;

  @NonNull
  public final AppCompatTextView tvExplain2;

  private ItemPhoneticCleverRememberMethod2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPic2, @NonNull ShapeView sv21, @NonNull ShapeView sv22,
      @NonNull AppCompatTextView tvExplain2) {
    this.rootView = rootView;
    this.ivPic2 = ivPic2;
    this.sv21 = sv21;
    this.sv22 = sv22;
    this.tvExplain2 = tvExplain2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneticCleverRememberMethod2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneticCleverRememberMethod2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout params apply while keeping the
    // returned view as the item root. Attaching inside the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.item_phonetic_clever_remember_method2, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneticCleverRememberMethod2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_pic2;
      AppCompatImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      // Reached only after iv_pic2 was found. If sv21 is also absent, the exception names sv21,
      // not any later id.
      id = R.id.sv21;
      ShapeView sv21 = ViewBindings.findChildViewById(rootView, id);
      if (sv21 == null) {
        break missingId;
      }

      id = R.id.sv22;
      ShapeView sv22 = ViewBindings.findChildViewById(rootView, id);
      if (sv22 == null) {
        break missingId;
      }

      id = R.id.tv_explain2;
      AppCompatTextView tvExplain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain2 == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as ClassCastException only after
      // all four children are found.
      return new ItemPhoneticCleverRememberMethod2Binding((ConstraintLayout) rootView, ivPic2, sv21,
          sv22, tvExplain2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
