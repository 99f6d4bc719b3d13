/*
 * Holds typed references to the views of the item_un_skilled_word layout, so callers read fields
 * instead of searching by id. The layout has a ShapeConstraintLayout root with three image views,
 * a LinearLayoutCompat and three text views. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each id below the root in a fixed order and builds the object only
 * once all seven are found. The first id not found becomes a NullPointerException that names it,
 * so a built object never holds a null field.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.welvalor.memorizewords.R;

public final class ItemUnSkilledWordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * ShapeConstraintLayout.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivC2eState;

  @NonNull
  public final AppCompatImageView ivE2cState;

  @NonNull
  public final AppCompatImageView ivQjff;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final AppCompatTextView tvMeans;

  @NonNull
  public final AppCompatTextView tvPhonetic;

  @NonNull
  public final AppCompatTextView tvWord;

  private ItemUnSkilledWordBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivC2eState, @NonNull AppCompatImageView ivE2cState,
      @NonNull AppCompatImageView ivQjff, @NonNull LinearLayoutCompat ll,
      @NonNull AppCompatTextView tvMeans, @NonNull AppCompatTextView tvPhonetic,
      @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.ivC2eState = ivC2eState;
    this.ivE2cState = ivE2cState;
    this.ivQjff = ivQjff;
    this.ll = ll;
    this.tvMeans = tvMeans;
    this.tvPhonetic = tvPhonetic;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnSkilledWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnSkilledWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params; addView below does
    // the attaching, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_un_skilled_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnSkilledWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and lands on the throw below, with id still
    // holding the value set just before the failed lookup; for example, it holds R.id.ll when ll
    // is missing, even if later views are also missing.
    missingId: {
      id = R.id.iv_c2e_state;
      AppCompatImageView ivC2eState = ViewBindings.findChildViewById(rootView, id);
      if (ivC2eState == null) {
        break missingId;
      }

      id = R.id.iv_e2c_state;
      AppCompatImageView ivE2cState = ViewBindings.findChildViewById(rootView, id);
      if (ivE2cState == null) {
        break missingId;
      }

      id = R.id.iv_qjff;
      AppCompatImageView ivQjff = ViewBindings.findChildViewById(rootView, id);
      if (ivQjff == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_means;
      AppCompatTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      AppCompatTextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ShapeConstraintLayout, and
      // none of the checks above would catch that.
      return new ItemUnSkilledWordBinding((ShapeConstraintLayout) rootView, ivC2eState,
          ivE2cState, ivQjff, ll, tvMeans, tvPhonetic, tvWord);
    }
    // getResourceName returns the full name, for example com.welvalor.memorizewords:id/tv_word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
