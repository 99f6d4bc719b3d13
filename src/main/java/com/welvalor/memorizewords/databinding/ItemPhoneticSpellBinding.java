/*
 * Binds the item_phonetic_spell layout: a ShapeConstraintLayout root holding a BaseRatingBar, a
 * ScaleShapeTextView, a LineView and a text view. Both inflate overloads end in bind, which
 * resolves the four children by id in a fixed order. It builds the binding only if every lookup
 * succeeds; a missing child becomes a NullPointerException carrying its resource name. bind can
 * also be used on a view inflated by other means.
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

import com.actor.myandroidframework.widget.BaseRatingBar;
import com.actor.myandroidframework.widget.LineView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ScaleShapeTextView;

public final class ItemPhoneticSpellBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final ScaleShapeTextView stvStart;

  @NonNull
  public final LineView svDashLine;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemPhoneticSpellBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull BaseRatingBar ratingBar, @NonNull ScaleShapeTextView stvStart,
      @NonNull LineView svDashLine, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.stvStart = stvStart;
    this.svDashLine = svDashLine;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneticSpellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneticSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_phonetic_spell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneticSpellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order rating_bar, stv_start, sv_dash_line, tv_content. id is updated
      // before each one, so the code after the block always knows which lookup failed.
      id = R.id.rating_bar;
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.stv_start;
      ScaleShapeTextView stvStart = ViewBindings.findChildViewById(rootView, id);
      if (stvStart == null) {
        break missingId;
      }

      id = R.id.sv_dash_line;
      LineView svDashLine = ViewBindings.findChildViewById(rootView, id);
      if (svDashLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemPhoneticSpellBinding((ShapeConstraintLayout) rootView, ratingBar, stvStart,
          svDashLine, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout with rating_bar and stv_start but no sv_dash_line stops at the third
    // check, and the message ends with id/sv_dash_line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
