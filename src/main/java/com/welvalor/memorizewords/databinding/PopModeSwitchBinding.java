/*
 * Wraps the pop_mode_switch layout, which bind expects to hold the same four ids and view types as
 * PhoneticMethodPopModeSwitchBinding: ll_content, recycler_view, sv_bg_4game and tv under a
 * ConstraintLayout root. inflate builds the root and hands it to bind. bind checks the ids in that
 * order and stops at the first one absent. A returned holder always has every final field set.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class PopModeSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeView svBg4game;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Called only from bind, once each lookup has produced a non-null view.
   */
  private PopModeSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llContent, @NonNull RecyclerView recyclerView,
      @NonNull ShapeView svBg4game, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.svBg4game = svBg4game;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopModeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-generated layout params and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopModeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root; with attach true the inflater would
    // return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.pop_mode_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopModeSwitchBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      // Order matters for the message only. If ll_content and tv are both absent, ll_content is
      // the id reported.
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        id = R.id.ll_content;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      ShapeView svBg4game = ViewBindings.findChildViewById(rootView, R.id.sv_bg_4game);
      if (svBg4game == null) {
        id = R.id.sv_bg_4game;
        break missingId;
      }

      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
      if (tv == null) {
        id = R.id.tv;
        break missingId;
      }

      // All four lookups passed; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new PopModeSwitchBinding((ConstraintLayout) rootView, llContent, recyclerView,
          svBg4game, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
