/*
 * Wraps the toast_bell_bell_bell layout in a typed holder. Both inflate overloads build the view
 * tree and pass it to bind, which finds the single required TextView and returns a holder over the
 * LinearLayoutCompat root, or throws if that child is absent.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class ToastBellBellBellBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView message;

  private ToastBellBellBellBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBellBellBellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBellBellBellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind always
    // receives the new tree. Attachment happens by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View view = inflater.inflate(R.layout.toast_bell_bell_bell, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ToastBellBellBellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID comes from android.R, so the layout must tag the view @android:id/message, and a
      // failure message names it android:id/message.
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ToastBellBellBellBinding((LinearLayoutCompat) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
