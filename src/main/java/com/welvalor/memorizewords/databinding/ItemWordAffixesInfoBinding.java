/*
 * Gives typed access to the twelve required views of the item_word_affixes_info layout, whose root
 * is a ShapeConstraintLayout. The two inflate overloads build the tree and hand its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up every child in a fixed
 * order, including layout helpers such as the Guideline and the two Space views, and fails on the
 * first one that is absent. The private constructor is reached only when all twelve lookups
 * succeed.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemWordAffixesInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot with its type narrowed to ShapeConstraintLayout; it is the view given to
   * bind.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Required like every other field, so a layout without this guideline fails bind even though the
   * guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Only the list view itself is bound here; its adapter and items are not set up by this class.
   */
  @NonNull
  public final RecyclerView rvWordAffixes;

  @NonNull
  public final ShapeImageView sivBg1;

  @NonNull
  public final ShapeImageView sivBg2;

  @NonNull
  public final ShapeImageView sivBg3;

  /**
   * Space views are bound as required fields too; removing one from the layout makes bind throw.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final ShapeTextView stvMean;

  @NonNull
  public final ShapeTextView stvPhonetic;

  @NonNull
  public final ShapeTextView stvWord;

  @NonNull
  public final TextView tvWordAffixesInfo;

  @NonNull
  public final TextView tvWordMean;

  /**
   * Private, and called only from bind after all twelve lookups have passed, so every field is
   * non-null.
   */
  private ItemWordAffixesInfoBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull RecyclerView rvWordAffixes,
      @NonNull ShapeImageView sivBg1, @NonNull ShapeImageView sivBg2,
      @NonNull ShapeImageView sivBg3, @NonNull Space space1, @NonNull Space space2,
      @NonNull ShapeTextView stvMean, @NonNull ShapeTextView stvPhonetic,
      @NonNull ShapeTextView stvWord, @NonNull TextView tvWordAffixesInfo,
      @NonNull TextView tvWordMean) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.rvWordAffixes = rvWordAffixes;
    this.sivBg1 = sivBg1;
    this.sivBg2 = sivBg2;
    this.sivBg3 = sivBg3;
    this.space1 = space1;
    this.space2 = space2;
    this.stvMean = stvMean;
    this.stvPhonetic = stvPhonetic;
    this.stvWord = stvWord;
    this.tvWordAffixesInfo = tvWordAffixesInfo;
    this.tvWordMean = tvWordMean;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordAffixesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordAffixesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the ShapeConstraintLayout root itself.
    // When a parent is passed, its layout params still apply to the root. attachToParent true then
    // attaches the root by addView, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_word_affixes_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordAffixesInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in field order, from guideline down to tv_word_mean. For example, with both
    // siv_bg_2 and stv_word absent, id stays at R.id.siv_bg_2 and only that id is reported.
    missingId: {
      id = R.id.guideline;
      // findChildViewById searches only below rootView, and its result is cast to the declared
      // type. A child with the right id but another class throws ClassCastException here instead
      // of breaking out.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rv_word_affixes;
      RecyclerView rvWordAffixes = ViewBindings.findChildViewById(rootView, id);
      if (rvWordAffixes == null) {
        break missingId;
      }

      id = R.id.siv_bg_1;
      ShapeImageView sivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg1 == null) {
        break missingId;
      }

      id = R.id.siv_bg_2;
      ShapeImageView sivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg2 == null) {
        break missingId;
      }

      id = R.id.siv_bg_3;
      ShapeImageView sivBg3 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg3 == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.stv_mean;
      ShapeTextView stvMean = ViewBindings.findChildViewById(rootView, id);
      if (stvMean == null) {
        break missingId;
      }

      id = R.id.stv_phonetic;
      ShapeTextView stvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (stvPhonetic == null) {
        break missingId;
      }

      id = R.id.stv_word;
      ShapeTextView stvWord = ViewBindings.findChildViewById(rootView, id);
      if (stvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_affixes_info;
      // Declared as plain TextView, so any TextView subclass with this id passes the cast.
      TextView tvWordAffixesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWordAffixesInfo == null) {
        break missingId;
      }

      id = R.id.tv_word_mean;
      TextView tvWordMean = ViewBindings.findChildViewById(rootView, id);
      if (tvWordMean == null) {
        break missingId;
      }

      // The cast of the root runs only after all twelve children were found, so a root that is not
      // a ShapeConstraintLayout fails here with ClassCastException.
      return new ItemWordAffixesInfoBinding((ShapeConstraintLayout) rootView, guideline,
          rvWordAffixes, sivBg1, sivBg2, sivBg3, space1, space2, stvMean, stvPhonetic, stvWord,
          tvWordAffixesInfo, tvWordMean);
    }
    // Gives the full name, e.g. "com.welvalor.memorizewords:id/space2", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id produces the same exception type, so the resource name in the message is
    // the only way to tell which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
