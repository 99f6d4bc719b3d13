/*
 * Binds the item_memorize_usage_skill2_dialog layout, a LinearLayoutCompat root with one text
 * view. inflate creates the tree and passes it to bind, which either finds tv or throws.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class ItemMemorizeUsageSkill2DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tv;

  private ItemMemorizeUsageSkill2DialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemorizeUsageSkill2DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given container LayoutParams nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemorizeUsageSkill2DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; when attachToParent is true it must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_memorize_usage_skill2_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemorizeUsageSkill2DialogBinding bind(@NonNull View rootView) {
    // With one view, a plain check replaces the labeled block: a missing tv throws at once with
    // its package:id/tv name in the message.
    int id = R.id.tv;
    AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
    return new ItemMemorizeUsageSkill2DialogBinding((LinearLayoutCompat) rootView, tv);
  }
}
