/*
 * Wraps view_smart_crop, whose root is the CropImageView from the smartcropper library rather than
 * the edmodo cropper class, so the import decides which type getRoot returns.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvalor.qxb.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ViewSmartCropBinding implements ViewBinding {
  @NonNull
  private final CropImageView rootView;

  private ViewSmartCropBinding(@NonNull CropImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CropImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmartCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmartCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the crop view, not the parent; addView
    // attaches it only on request.
    View root = inflater.inflate(R.layout.view_smart_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmartCropBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so null is caught here; any other root type fails the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSmartCropBinding((CropImageView) rootView);
  }
}
