/*
 * Wraps view_cropper_crop, a layout whose root is a CropImageView from the edmodo cropper library
 * with no child views, so the binding holds only that root.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvalor.qxb.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ViewCropperCropBinding implements ViewBinding {
  @NonNull
  private final CropImageView rootView;

  private ViewCropperCropBinding(@NonNull CropImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CropImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCropperCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCropperCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the crop view itself is returned and addView
    // attaches it when asked.
    View root = inflater.inflate(R.layout.view_cropper_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCropperCropBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since @NonNull is only an annotation; a non-null root of another
    // type fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCropperCropBinding((CropImageView) rootView);
  }
}
