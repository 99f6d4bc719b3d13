/*
 * Connects the views of the activity_wrong_topic_learning layout to typed final fields, so callers
 * need no lookups of their own. Either inflate overload builds the view tree and hands it to bind.
 * bind looks each required id up in a fixed order and wraps three included sub-layouts in their
 * own binding objects. Only after all of that succeeds does it call the private constructor. The
 * first id that cannot be found aborts the whole bind with a NullPointerException naming that id,
 * and a finished instance never changes because every field is final and set once.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.FunctionsView;

public final class ActivityWrongTopicLearningBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class; getRoot hands it out with that narrower
   * type rather than as a plain View.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout bjContent;

  /**
   * Holds a binding object, not a view: the included layout found under cl_method1 is wrapped by
   * ItemCleverRemember123MomentRememberBinding.bind, so its own child views are reached through
   * this field.
   */
  @NonNull
  public final ItemCleverRemember123MomentRememberBinding clMethod1;

  @NonNull
  public final ItemCleverRememberRootsAndAffixesBinding clMethod2;

  @NonNull
  public final ItemCleverRememberNaturalSpellReadBinding clZrpdf;

  @NonNull
  public final FunctionsView functionsView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final LinearLayoutCompat ll01;

  @NonNull
  public final LinearLayoutCompat ll02;

  @NonNull
  public final NestedScrollView nsv1;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeView svUnfold;

  @NonNull
  public final AppCompatTextView tvChineseTranslation;

  @NonNull
  public final AppCompatTextView tvMethod1;

  @NonNull
  public final AppCompatTextView tvMethod2;

  @NonNull
  public final AppCompatTextView tvMethod3;

  @NonNull
  public final AppCompatTextView tvPhoneticUk;

  @NonNull
  public final AppCompatTextView tvPhoneticUs;

  @NonNull
  public final AppCompatTextView tvUnfold;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final AppCompatTextView tvZrpdf;

  /**
   * Typed as plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, which null-checks every argument first. The
   * parameter order must match bind's argument list exactly: many neighbouring parameters share a
   * type, such as the seven AppCompatTextView ones, so a swap would still compile but wire the
   * wrong views.
   */
  private ActivityWrongTopicLearningBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeLinearLayout bjContent, @NonNull ItemCleverRemember123MomentRememberBinding clMethod1,
      @NonNull ItemCleverRememberRootsAndAffixesBinding clMethod2,
      @NonNull ItemCleverRememberNaturalSpellReadBinding clZrpdf,
      @NonNull FunctionsView functionsView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCollect, @NonNull LinearLayoutCompat ll01,
      @NonNull LinearLayoutCompat ll02, @NonNull NestedScrollView nsv1,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeView svUnfold,
      @NonNull AppCompatTextView tvChineseTranslation, @NonNull AppCompatTextView tvMethod1,
      @NonNull AppCompatTextView tvMethod2, @NonNull AppCompatTextView tvMethod3,
      @NonNull AppCompatTextView tvPhoneticUk, @NonNull AppCompatTextView tvPhoneticUs,
      @NonNull AppCompatTextView tvUnfold, @NonNull TextView tvWord,
      @NonNull AppCompatTextView tvZrpdf, @NonNull View view3) {
    this.rootView = rootView;
    this.bjContent = bjContent;
    this.clMethod1 = clMethod1;
    this.clMethod2 = clMethod2;
    this.clZrpdf = clZrpdf;
    this.functionsView = functionsView;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.nsv1 = nsv1;
    this.statusBar = statusBar;
    this.svUnfold = svUnfold;
    this.tvChineseTranslation = tvChineseTranslation;
    this.tvMethod1 = tvMethod1;
    this.tvMethod2 = tvMethod2;
    this.tvMethod3 = tvMethod3;
    this.tvPhoneticUk = tvPhoneticUk;
    this.tvPhoneticUs = tvPhoneticUs;
    this.tvUnfold = tvUnfold;
    this.tvWord = tvWord;
    this.tvZrpdf = tvZrpdf;
    this.view3 = view3;
  }

  /**
   * Returns the same object bind received; the covariant return type lets callers use
   * ShapeConstraintLayout methods without casting.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongTopicLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongTopicLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can turn the root's layout_ attributes into
    // layout params. attachToRoot stays false because inflating with true returns the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_wrong_topic_learning, parent, false);
    // Attaching by hand keeps root pointing at the layout's own top view; parent must be non-null
    // when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown with the view
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWrongTopicLearningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id just before its lookup, and the steps run in field order, which decides
    // which id is reported when several are absent. For example, with both tv_word and view3
    // missing, the block is left at tv_word and view3 is never looked up.
    missingId: {
      id = R.id.bj_content;
      ShapeLinearLayout bjContent = ViewBindings.findChildViewById(rootView, id);
      if (bjContent == null) {
        break missingId;
      }

      id = R.id.cl_method1;
      // Fetched as a plain View and wrapped only after the null check. The nested bind that
      // follows checks the included layout's own required views and can throw before any later id
      // here is looked up.
      View clMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (clMethod1 == null) {
        break missingId;
      }
      ItemCleverRemember123MomentRememberBinding binding_clMethod1 = ItemCleverRemember123MomentRememberBinding.bind(clMethod1);

      id = R.id.cl_method2;
      View clMethod2 = ViewBindings.findChildViewById(rootView, id);
      if (clMethod2 == null) {
        break missingId;
      }
      ItemCleverRememberRootsAndAffixesBinding binding_clMethod2 = ItemCleverRememberRootsAndAffixesBinding.bind(clMethod2);

      id = R.id.cl_zrpdf;
      View clZrpdf = ViewBindings.findChildViewById(rootView, id);
      if (clZrpdf == null) {
        break missingId;
      }
      ItemCleverRememberNaturalSpellReadBinding binding_clZrpdf = ItemCleverRememberNaturalSpellReadBinding.bind(clZrpdf);

      id = R.id.functions_view;
      FunctionsView functionsView = ViewBindings.findChildViewById(rootView, id);
      if (functionsView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ll01;
      LinearLayoutCompat ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.ll02;
      LinearLayoutCompat ll02 = ViewBindings.findChildViewById(rootView, id);
      if (ll02 == null) {
        break missingId;
      }

      id = R.id.nsv1;
      NestedScrollView nsv1 = ViewBindings.findChildViewById(rootView, id);
      if (nsv1 == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.sv_unfold;
      ShapeView svUnfold = ViewBindings.findChildViewById(rootView, id);
      if (svUnfold == null) {
        break missingId;
      }

      id = R.id.tv_chinese_translation;
      AppCompatTextView tvChineseTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseTranslation == null) {
        break missingId;
      }

      id = R.id.tv_method1;
      AppCompatTextView tvMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod1 == null) {
        break missingId;
      }

      id = R.id.tv_method2;
      AppCompatTextView tvMethod2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod2 == null) {
        break missingId;
      }

      id = R.id.tv_method3;
      AppCompatTextView tvMethod3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod3 == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_uk;
      AppCompatTextView tvPhoneticUk = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticUk == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_us;
      AppCompatTextView tvPhoneticUs = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticUs == null) {
        break missingId;
      }

      id = R.id.tv_unfold;
      AppCompatTextView tvUnfold = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfold == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_zrpdf;
      AppCompatTextView tvZrpdf = ViewBindings.findChildViewById(rootView, id);
      if (tvZrpdf == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The cast assumes the view passed in is a
      // ShapeConstraintLayout and throws ClassCastException otherwise.
      return new ActivityWrongTopicLearningBinding((ShapeConstraintLayout) rootView, bjContent,
          binding_clMethod1, binding_clMethod2, binding_clZrpdf, functionsView, ivBack, ivCollect,
          ll01, ll02, nsv1, statusBar, svUnfold, tvChineseTranslation, tvMethod1, tvMethod2,
          tvMethod3, tvPhoneticUk, tvPhoneticUs, tvUnfold, tvWord, tvZrpdf, view3);
    }
    // getResourceName turns the numeric id back into a package:type/entry string, such as one
    // ending in id/tv_word, so the message is readable. If these resources do not know the id, it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException even though nothing was dereferenced, so a
    // caller that wants to handle a layout lacking a required id must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
