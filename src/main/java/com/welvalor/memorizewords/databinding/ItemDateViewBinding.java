/*
 * Inflates R.layout.item_date_view and binds its one looked-up child, the ShapeTextView tvDate,
 * while scl is the ConstraintLayout root itself. inflate feeds bind, and bind throws a
 * NullPointerException naming tv_date if that view is absent.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemDateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout scl;

  @NonNull
  public final ShapeTextView tvDate;

  private ItemDateViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout scl,
      @NonNull ShapeTextView tvDate) {
    this.rootView = rootView;
    this.scl = scl;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateViewBinding bind(@NonNull View rootView) {
    // The root view itself is the scl layout.
    ConstraintLayout scl = (ConstraintLayout) rootView;

    // The root cast above runs before the lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when tv_date exists.
    int id;
    missingId: {
      id = R.id.tv_date;
      ShapeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemDateViewBinding((ConstraintLayout) rootView, scl, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
