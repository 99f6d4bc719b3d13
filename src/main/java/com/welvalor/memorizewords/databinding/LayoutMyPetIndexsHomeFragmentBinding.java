/*
 * Binds layout_my_pet_indexs_home_fragment, whose root is a ShapeConstraintLayout holding four
 * RoundCornerProgressBar views and one AppCompatTextView. Both inflate overloads reach bind, which
 * finds the five children by ID in a fixed order and passes them with the cast root to the private
 * constructor. The first ID not found stops the lookups and is reported in a NullPointerException.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.welvalor.memorizewords.R;

public final class LayoutMyPetIndexsHomeFragmentBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout so getRoot returns it without a cast by the caller.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RoundCornerProgressBar progressBsd;

  @NonNull
  public final RoundCornerProgressBar progressCzz;

  @NonNull
  public final RoundCornerProgressBar progressJkz;

  @NonNull
  public final RoundCornerProgressBar progressQjd;

  @NonNull
  public final AppCompatTextView tv1;

  private LayoutMyPetIndexsHomeFragmentBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RoundCornerProgressBar progressBsd, @NonNull RoundCornerProgressBar progressCzz,
      @NonNull RoundCornerProgressBar progressJkz, @NonNull RoundCornerProgressBar progressQjd,
      @NonNull AppCompatTextView tv1) {
    this.rootView = rootView;
    this.progressBsd = progressBsd;
    this.progressCzz = progressCzz;
    this.progressJkz = progressJkz;
    this.progressQjd = progressQjd;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyPetIndexsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the layout params declared on the XML root are not applied to the
    // returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyPetIndexsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps root as the inflated layout root rather than parent; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_my_pet_indexs_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyPetIndexsHomeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is progress_bsd, progress_czz, progress_jkz, progress_qjd, then tv1; with
    // several views missing, only the earliest in this order is named. Example: if progress_jkz
    // and tv1 are both absent, the message names progress_jkz.
    missingId: {
      id = R.id.progress_bsd;
      RoundCornerProgressBar progressBsd = ViewBindings.findChildViewById(rootView, id);
      if (progressBsd == null) {
        break missingId;
      }

      id = R.id.progress_czz;
      RoundCornerProgressBar progressCzz = ViewBindings.findChildViewById(rootView, id);
      if (progressCzz == null) {
        break missingId;
      }

      id = R.id.progress_jkz;
      RoundCornerProgressBar progressJkz = ViewBindings.findChildViewById(rootView, id);
      if (progressJkz == null) {
        break missingId;
      }

      id = R.id.progress_qjd;
      RoundCornerProgressBar progressQjd = ViewBindings.findChildViewById(rootView, id);
      if (progressQjd == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShapeConstraintLayout, even though all five
      // children were found.
      return new LayoutMyPetIndexsHomeFragmentBinding((ShapeConstraintLayout) rootView, progressBsd,
          progressCzz, progressJkz, progressQjd, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
