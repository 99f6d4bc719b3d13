/*
 * Inflates or binds the item_qxb_record layout and holds its root ConstraintLayout with six views
 * found under it: two ShapeImageViews, three ShapeTextViews and a Space. bind looks the six up in
 * a fixed order and constructs the binding only when all are present, so callers may use every
 * field without null checks. Both inflate overloads go through bind.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemQxbRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView sivIcQxb;

  @NonNull
  public final ShapeTextView sivTvQxb;

  @NonNull
  public final ShapeTextView sivTvTimeQxb;

  @NonNull
  public final Space sp;

  @NonNull
  public final ShapeImageView spBg;

  @NonNull
  public final ShapeTextView stvQxbTitle;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private ItemQxbRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView sivIcQxb, @NonNull ShapeTextView sivTvQxb,
      @NonNull ShapeTextView sivTvTimeQxb, @NonNull Space sp, @NonNull ShapeImageView spBg,
      @NonNull ShapeTextView stvQxbTitle) {
    this.rootView = rootView;
    this.sivIcQxb = sivIcQxb;
    this.sivTvQxb = sivTvQxb;
    this.sivTvTimeQxb = sivTvTimeQxb;
    this.sp = sp;
    this.spBg = spBg;
    this.stvQxbTitle = stvQxbTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQxbRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQxbRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater, so the returned view is the layout root that bind
    // expects. When attachToParent is true, the root is added to parent afterwards, and parent
    // must then not be null.
    View root = inflater.inflate(R.layout.item_qxb_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQxbRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.siv_ic_qxb;
      ShapeImageView sivIcQxb = ViewBindings.findChildViewById(rootView, id);
      if (sivIcQxb == null) {
        break missingId;
      }

      id = R.id.siv_tv_qxb;
      ShapeTextView sivTvQxb = ViewBindings.findChildViewById(rootView, id);
      if (sivTvQxb == null) {
        break missingId;
      }

      id = R.id.siv_tv_time_qxb;
      ShapeTextView sivTvTimeQxb = ViewBindings.findChildViewById(rootView, id);
      if (sivTvTimeQxb == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.sp_bg;
      ShapeImageView spBg = ViewBindings.findChildViewById(rootView, id);
      if (spBg == null) {
        break missingId;
      }

      id = R.id.stv_qxb_title;
      ShapeTextView stvQxbTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvQxbTitle == null) {
        break missingId;
      }

      return new ItemQxbRecordBinding((ConstraintLayout) rootView, sivIcQxb, sivTvQxb, sivTvTimeQxb,
          sp, spBg, stvQxbTitle);
    }
    // Runs only after a break, when id holds the lookup that failed. For example, if siv_ic_qxb is
    // found but siv_tv_qxb is not, the message carries the full resource name of siv_tv_qxb and
    // the remaining four are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
