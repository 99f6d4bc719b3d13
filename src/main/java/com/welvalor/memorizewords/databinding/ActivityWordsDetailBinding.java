/*
 * Binds the activity_words_detail layout to typed, final references: the root plus 27 child views,
 * three of which are wrapped in nested bindings for included layouts. Control runs from either
 * inflate overload into bind, which looks up each child ID in a fixed order. bind hands the
 * results to the private constructor only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first absent ID. Once built, the object only holds the
 * references it was given and changes no view state.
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
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.FunctionsView;

/**
 * Each public field is final and non-null, because an instance exists only after bind has found
 * every required view. Callers can read these fields without null checks for the life of the
 * binding.
 */
public final class ActivityWordsDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, with the concrete type ShapeConstraintLayout. It is
   * the same view object that was passed to bind, after the cast.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout bjContent;

  /**
   * Holds a binding object rather than a view. The view found under cl_method1 was passed to
   * ItemCleverRemember123MomentRememberBinding.bind, so the included layout's children are reached
   * through this object.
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
  public final AppCompatImageView ivBack2;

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
  public final ShapeTextView stvSearch;

  @NonNull
  public final ShapeView svUnfold;

  @NonNull
  public final TextView syg;

  @NonNull
  public final AppCompatTextView tvChineseTranslation;

  @NonNull
  public final AppCompatTextView tvFrom;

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

  @NonNull
  public final View view3;

  @NonNull
  public final TextView xyg;

  /**
   * Private, so bind is the only way to obtain an instance. By the time it runs, every argument
   * has already been checked for null.
   */
  private ActivityWordsDetailBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeLinearLayout bjContent,
      @NonNull ItemCleverRemember123MomentRememberBinding clMethod1,
      @NonNull ItemCleverRememberRootsAndAffixesBinding clMethod2,
      @NonNull ItemCleverRememberNaturalSpellReadBinding clZrpdf,
      @NonNull FunctionsView functionsView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBack2, @NonNull AppCompatImageView ivCollect,
      @NonNull LinearLayoutCompat ll01, @NonNull LinearLayoutCompat ll02,
      @NonNull NestedScrollView nsv1, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvSearch, @NonNull ShapeView svUnfold, @NonNull TextView syg,
      @NonNull AppCompatTextView tvChineseTranslation, @NonNull AppCompatTextView tvFrom,
      @NonNull AppCompatTextView tvMethod1, @NonNull AppCompatTextView tvMethod2,
      @NonNull AppCompatTextView tvMethod3, @NonNull AppCompatTextView tvPhoneticUk,
      @NonNull AppCompatTextView tvPhoneticUs, @NonNull AppCompatTextView tvUnfold,
      @NonNull TextView tvWord, @NonNull AppCompatTextView tvZrpdf, @NonNull View view3,
      @NonNull TextView xyg) {
    this.rootView = rootView;
    this.bjContent = bjContent;
    this.clMethod1 = clMethod1;
    this.clMethod2 = clMethod2;
    this.clZrpdf = clZrpdf;
    this.functionsView = functionsView;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivCollect = ivCollect;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.nsv1 = nsv1;
    this.statusBar = statusBar;
    this.stvSearch = stvSearch;
    this.svUnfold = svUnfold;
    this.syg = syg;
    this.tvChineseTranslation = tvChineseTranslation;
    this.tvFrom = tvFrom;
    this.tvMethod1 = tvMethod1;
    this.tvMethod2 = tvMethod2;
    this.tvMethod3 = tvMethod3;
    this.tvPhoneticUk = tvPhoneticUk;
    this.tvPhoneticUs = tvPhoneticUs;
    this.tvUnfold = tvUnfold;
    this.tvWord = tvWord;
    this.tvZrpdf = tvZrpdf;
    this.view3 = view3;
    this.xyg = xyg;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, because an attaching
    // inflate returns the parent rather than the layout root, and bind needs the layout root. The
    // parent is still passed so its layout params are applied to the root.
    View root = inflater.inflate(R.layout.activity_words_detail, parent, false);
    // Precondition: with attachToParent true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordsDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Any break skips the return and falls through to the throw below. Lookups run in this order,
    // so only the first missing view is reported: if iv_back and tv_word were both absent, the
    // message would name iv_back.
    missingId: {
      id = R.id.bj_content;
      // findChildViewById searches below rootView and returns null when no view has the ID. Its
      // generic result is cast to the variable's type, so a view with this ID but a different
      // class fails here with ClassCastException, not with the missing-view message.
      ShapeLinearLayout bjContent = ViewBindings.findChildViewById(rootView, id);
      if (bjContent == null) {
        break missingId;
      }

      id = R.id.cl_method1;
      View clMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (clMethod1 == null) {
        break missingId;
      }
      // The included layout's root found above is handed to that layout's own binding, which
      // treats it as its root.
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

      id = R.id.iv_back2;
      AppCompatImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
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

      id = R.id.stv_search;
      ShapeTextView stvSearch = ViewBindings.findChildViewById(rootView, id);
      if (stvSearch == null) {
        break missingId;
      }

      id = R.id.sv_unfold;
      ShapeView svUnfold = ViewBindings.findChildViewById(rootView, id);
      if (svUnfold == null) {
        break missingId;
      }

      id = R.id.syg;
      TextView syg = ViewBindings.findChildViewById(rootView, id);
      if (syg == null) {
        break missingId;
      }

      id = R.id.tv_chinese_translation;
      AppCompatTextView tvChineseTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseTranslation == null) {
        break missingId;
      }

      id = R.id.tv_from;
      AppCompatTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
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
      // Typed as a plain View, so only the presence of the ID is checked and a view of any class
      // is accepted.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.xyg;
      TextView xyg = ViewBindings.findChildViewById(rootView, id);
      if (xyg == null) {
        break missingId;
      }

      // The cast to ShapeConstraintLayout throws ClassCastException if the root has another type,
      // even when every child was found.
      return new ActivityWordsDetailBinding((ShapeConstraintLayout) rootView, bjContent,
          binding_clMethod1, binding_clMethod2, binding_clZrpdf, functionsView, ivBack, ivBack2,
          ivCollect, ll01, ll02, nsv1, statusBar, stvSearch, svUnfold, syg, tvChineseTranslation,
          tvFrom, tvMethod1, tvMethod2, tvMethod3, tvPhoneticUk, tvPhoneticUs, tvUnfold, tvWord,
          tvZrpdf, view3, xyg);
    }
    // Turns the numeric ID into its resource name, e.g. com.welvalor.memorizewords:id/tv_word, so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
