/*
 * Binds a word-expansion layout, with an edit field, several lists, text labels and constraint
 * helpers, into typed final fields. inflate builds the tree and passes its root to bind. bind
 * finds all twenty-five children in a fixed order and only then calls the private constructor. The
 * first missing id makes bind throw NullPointerException with that id's resource name. The root
 * itself is cast to ConstraintLayout and returned by getRoot.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class FragmentWordAffixesForWordExpansionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etInput;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one field can show or hide several views at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group group1;

  /**
   * A Guideline only positions constraints and draws nothing, yet bind still requires it to be
   * present.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NestedScrollView nsv1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView rvWordAffixes;

  @NonNull
  public final ShapeImageView sivBg1;

  @NonNull
  public final ShapeImageView sivBg2;

  @NonNull
  public final ShapeImageView sivBg3;

  /**
   * Space views are invisible spacers; bind still requires both to exist.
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
  public final ShapeTextView tvLookMore;

  @NonNull
  public final ShapeTextView tvLookMore1;

  @NonNull
  public final ShapeTextView tvLookMoreTips;

  @NonNull
  public final ShapeTextView tvLookMoreTips1;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRootDesc;

  @NonNull
  public final TextView tvWordAffixesInfo;

  @NonNull
  public final TextView tvWordMean;

  @NonNull
  public final ShapeTextView wordRoot;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private FragmentWordAffixesForWordExpansionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etInput, @NonNull Group group, @NonNull Group group1,
      @NonNull Guideline guideline, @NonNull NestedScrollView nsv1,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView rvWordAffixes, @NonNull ShapeImageView sivBg1,
      @NonNull ShapeImageView sivBg2, @NonNull ShapeImageView sivBg3, @NonNull Space space1,
      @NonNull Space space2, @NonNull ShapeTextView stvMean, @NonNull ShapeTextView stvPhonetic,
      @NonNull ShapeTextView stvWord, @NonNull ShapeTextView tvLookMore,
      @NonNull ShapeTextView tvLookMore1, @NonNull ShapeTextView tvLookMoreTips,
      @NonNull ShapeTextView tvLookMoreTips1, @NonNull TextView tvNoData,
      @NonNull TextView tvRootDesc, @NonNull TextView tvWordAffixesInfo,
      @NonNull TextView tvWordMean, @NonNull ShapeTextView wordRoot) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.group = group;
    this.group1 = group1;
    this.guideline = guideline;
    this.nsv1 = nsv1;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.rvWordAffixes = rvWordAffixes;
    this.sivBg1 = sivBg1;
    this.sivBg2 = sivBg2;
    this.sivBg3 = sivBg3;
    this.space1 = space1;
    this.space2 = space2;
    this.stvMean = stvMean;
    this.stvPhonetic = stvPhonetic;
    this.stvWord = stvWord;
    this.tvLookMore = tvLookMore;
    this.tvLookMore1 = tvLookMore1;
    this.tvLookMoreTips = tvLookMoreTips;
    this.tvLookMoreTips1 = tvLookMoreTips1;
    this.tvNoData = tvNoData;
    this.tvRootDesc = tvRootDesc;
    this.tvWordAffixesInfo = tvWordAffixesInfo;
    this.tvWordMean = tvWordMean;
    this.wordRoot = wordRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordAffixesForWordExpansionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Overload with no parent: the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordAffixesForWordExpansionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the inflater returns the layout root rather than parent,
    // and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.fragment_word_affixes_for_word_expansion, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordAffixesForWordExpansionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.et_input;
      // First lookup; if et_input is absent, the block exits at once with id equal to
      // R.id.et_input and no other view is checked.
      ShapeEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.group;
      // Group and Guideline are View subclasses placed in the layout, so they are looked up like
      // ordinary views, and a missing helper fails bind just as a missing text view would.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.nsv1;
      NestedScrollView nsv1 = ViewBindings.findChildViewById(rootView, id);
      if (nsv1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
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

      id = R.id.tv_look_more;
      ShapeTextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tv_look_more1;
      ShapeTextView tvLookMore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore1 == null) {
        break missingId;
      }

      id = R.id.tv_look_more_tips;
      ShapeTextView tvLookMoreTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMoreTips == null) {
        break missingId;
      }

      id = R.id.tv_look_more_tips1;
      ShapeTextView tvLookMoreTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMoreTips1 == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_root_desc;
      TextView tvRootDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRootDesc == null) {
        break missingId;
      }

      id = R.id.tv_word_affixes_info;
      TextView tvWordAffixesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWordAffixesInfo == null) {
        break missingId;
      }

      id = R.id.tv_word_mean;
      TextView tvWordMean = ViewBindings.findChildViewById(rootView, id);
      if (tvWordMean == null) {
        break missingId;
      }

      id = R.id.word_root;
      // Last check; passing it means all twenty-five children were found.
      ShapeTextView wordRoot = ViewBindings.findChildViewById(rootView, id);
      if (wordRoot == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only on success, so a root of another type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentWordAffixesForWordExpansionBinding((ConstraintLayout) rootView, etInput,
          group, group1, guideline, nsv1, recyclerView, recyclerView1, rvWordAffixes, sivBg1,
          sivBg2, sivBg3, space1, space2, stvMean, stvPhonetic, stvWord, tvLookMore, tvLookMore1,
          tvLookMoreTips, tvLookMoreTips1, tvNoData, tvRootDesc, tvWordAffixesInfo, tvWordMean,
          wordRoot);
    }
    // If group1 is missing, for example, id was last set to R.id.group1, so the message names
    // group1 even though et_input, group and guideline were found before it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps every field of a returned binding non-null, so callers never receive a
    // partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
