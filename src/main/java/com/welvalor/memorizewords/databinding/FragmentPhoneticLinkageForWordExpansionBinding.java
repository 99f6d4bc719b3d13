/*
 * Holds typed references to the views of the phonetic-linkage word-expansion layout: an input box,
 * play icon, scroll container, three lists, selected-phonetic and word labels, look-more labels
 * and tips, and a root description. Inflation always goes through bind. bind looks up each
 * required child by id in a fixed order and builds the holder only when every one is found. If any
 * is missing, it throws with that view's resource name. The private constructor just stores what
 * bind found, so a built instance never has a null field.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * 音标联动单词扩充
 */
public final class FragmentPhoneticLinkageForWordExpansionBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the layout; getRoot returns it and bind obtains it by casting
   * the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etInput;

  @NonNull
  public final ImageView ivPlayPhonetic;

  @NonNull
  public final NestedScrollView nsv1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerViewPhoneticSplit;

  @NonNull
  public final ShapeImageView sivBg1;

  @NonNull
  public final Space space1;

  @NonNull
  public final ShapeTextView stvSelectedPhonetic;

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
  public final TextView tvRootDesc;

  @NonNull
  public final ShapeTextView wordRoot;

  /**
   * Private, so the only way to get an instance is through bind, after all sixteen lookups have
   * succeeded.
   */
  private FragmentPhoneticLinkageForWordExpansionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etInput, @NonNull ImageView ivPlayPhonetic,
      @NonNull NestedScrollView nsv1, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerViewPhoneticSplit,
      @NonNull ShapeImageView sivBg1, @NonNull Space space1,
      @NonNull ShapeTextView stvSelectedPhonetic, @NonNull ShapeTextView stvWord,
      @NonNull ShapeTextView tvLookMore, @NonNull ShapeTextView tvLookMore1,
      @NonNull ShapeTextView tvLookMoreTips, @NonNull ShapeTextView tvLookMoreTips1,
      @NonNull TextView tvRootDesc, @NonNull ShapeTextView wordRoot) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivPlayPhonetic = ivPlayPhonetic;
    this.nsv1 = nsv1;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.recyclerViewPhoneticSplit = recyclerViewPhoneticSplit;
    this.sivBg1 = sivBg1;
    this.space1 = space1;
    this.stvSelectedPhonetic = stvSelectedPhonetic;
    this.stvWord = stvWord;
    this.tvLookMore = tvLookMore;
    this.tvLookMore1 = tvLookMore1;
    this.tvLookMoreTips = tvLookMoreTips;
    this.tvLookMoreTips1 = tvLookMoreTips1;
    this.tvRootDesc = tvRootDesc;
    this.wordRoot = wordRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneticLinkageForWordExpansionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller places getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneticLinkageForWordExpansionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root rather than the parent.
    // The parent, if any, is used only for layout params, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_phonetic_linkage_for_word_expansion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneticLinkageForWordExpansionBinding bind(@NonNull View rootView) {
    // 缺少必需的子视图时跳出代码块, 按其 ID 抛出异常
    int id;
    // The labelled block lets any failed lookup jump straight to the throw. id is reassigned
    // before each lookup, so after a break it still holds the id that came back null. For example,
    // if et_input is found but iv_play_phonetic is not, the break leaves id equal to
    // R.id.iv_play_phonetic. The checks stop at the first missing view, so only that one is
    // reported even if later ones are also absent.
    missingId: {
      id = R.id.et_input;
      ShapeEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_play_phonetic;
      ImageView ivPlayPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPhonetic == null) {
        break missingId;
      }

      id = R.id.nsv1;
      // findChildViewById searches the descendants of rootView by id and returns null when nothing
      // matches, which is the only case that triggers a break.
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

      id = R.id.recycler_view_phonetic_split;
      RecyclerView recyclerViewPhoneticSplit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhoneticSplit == null) {
        break missingId;
      }

      id = R.id.siv_bg_1;
      ShapeImageView sivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg1 == null) {
        break missingId;
      }

      id = R.id.space1;
      // Even a plain Space is required, so removing it from the layout makes bind throw like any
      // other missing view.
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.stv_selected_phonetic;
      ShapeTextView stvSelectedPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (stvSelectedPhonetic == null) {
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

      id = R.id.tv_root_desc;
      TextView tvRootDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRootDesc == null) {
        break missingId;
      }

      id = R.id.word_root;
      ShapeTextView wordRoot = ViewBindings.findChildViewById(rootView, id);
      if (wordRoot == null) {
        break missingId;
      }

      // Every lookup has passed at this point, but the cast still requires the root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new FragmentPhoneticLinkageForWordExpansionBinding((ConstraintLayout) rootView,
          etInput, ivPlayPhonetic, nsv1, recyclerView, recyclerView1, recyclerViewPhoneticSplit,
          sivBg1, space1, stvSelectedPhonetic, stvWord, tvLookMore, tvLookMore1, tvLookMoreTips,
          tvLookMoreTips1, tvRootDesc, wordRoot);
    }
    // Turns the failing int id into its full resource name, so the example above would report
    // "Missing required view with ID: com.welvalor.memorizewords:id/iv_play_phonetic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
