/*
 * Wraps the inflated marker_view_for_mpchart2 layout, a RelativeLayout root holding one required
 * TextView, in a typed holder. Both inflate overloads end in bind, which looks the TextView up by
 * id and either builds the holder or throws. A holder therefore never exists with a field left
 * unset.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class MarkerViewForMpchart2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so instances come only from bind, after the lookup has succeeded.
   */
  private MarkerViewForMpchart2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerViewForMpchart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerViewForMpchart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while attach stays false lets it build layout params for that
    // parent but still return the inflated root rather than the parent. The root is then added by
    // hand only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.marker_view_for_mpchart2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerViewForMpchart2Binding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        id = R.id.tvContent;
        break missingId;
      }

      // The cast expects the given view to be the layout's RelativeLayout root; any other root
      // type fails here with a ClassCastException.
      return new MarkerViewForMpchart2Binding((RelativeLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
