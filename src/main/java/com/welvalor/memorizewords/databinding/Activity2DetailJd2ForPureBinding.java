/*
 * Connects the views of the activity2_detail_jd2_for_pure layout to typed fields, so callers can
 * use them without looking each one up. The usual path is inflate(inflater) to the three-argument
 * inflate, then bind(root). bind finds every required id under the root and hands five included
 * sub-layouts to their own binding classes. It then passes everything to the private constructor.
 * If a lookup fails, bind stops at the first missing id and throws a NullPointerException naming
 * it, so a returned binding always has every field filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.FunctionsView4;
import com.welvalor.memorizewords.view.ItemFXCView;
import com.welvalor.memorizewords.view.ItemSKMSView;

/**
 * Every view field is final and set once in the constructor. An instance is therefore a fixed
 * snapshot of one inflated view tree and is only obtained through bind or inflate.
 */
public final class Activity2DetailJd2ForPureBinding implements ViewBinding {
  /**
   * This is the inflated layout root, cast to ConstraintLayout in bind and exposed only through
   * getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView atv1;

  @NonNull
  public final AppCompatTextView atv2;

  @NonNull
  public final ShapeLinearLayout bjContent;

  /**
   * This field holds a nested binding instead of a View. The children of the included cl_cffy
   * layout are reached through it, and it is built by passing the included view to that class's
   * own bind.
   */
  @NonNull
  public final ItemCleverRememberSplitPronounceForPureBinding clCffy;

  /**
   * This is a nested binding for the cl_method1 include, built the same way as clCffy.
   */
  @NonNull
  public final ItemCleverRemember123MomentRemember2ForPureBinding clMethod1;

  /**
   * This is a nested binding for the cl_method2 include.
   */
  @NonNull
  public final ItemCleverRememberRootsAndAffixesForPureBinding clMethod2;

  /**
   * This is a nested binding for the cl_zrpdf include.
   */
  @NonNull
  public final ItemCleverRememberNaturalSpellReadForPureBinding clZrpdf;

  @NonNull
  public final FunctionsView4 functionsView;

  @NonNull
  public final ItemFXCView fxc;

  /**
   * This is a nested binding for the icl_opear include. A missing child inside that include makes
   * its own bind throw, which aborts this binding as well.
   */
  @NonNull
  public final LayoutDetailJdBottomOpear1ForPureBinding iclOpear;

  @NonNull
  public final StateListImageView ivAdd2CustomWordsBook;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBack2;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivIse;

  @NonNull
  public final LinearLayoutCompat ll01;

  @NonNull
  public final LinearLayoutCompat ll02;

  @NonNull
  public final NestedScrollView nsv1;

  /**
   * Finding this RecyclerView does not attach an adapter or layout manager; callers must still set
   * those up before it shows rows.
   */
  @NonNull
  public final RecyclerView rvQjMethod;

  @NonNull
  public final RecyclerView rvWord;

  @NonNull
  public final ItemSKMSView skms;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvAiLearn;

  @NonNull
  public final ShapeTextView stvQxIndex;

  @NonNull
  public final AppCompatTextView tvCffy;

  @NonNull
  public final DrawableTextView tvChineseTranslation;

  /**
   * Unlike most text fields here, this one is typed as a plain TextView, so only TextView methods
   * are available on it without a cast.
   */
  @NonNull
  public final TextView tvIse;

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
  public final ShapeTextView tvSyg;

  @NonNull
  public final GradientTextView tvWord;

  @NonNull
  public final ShapeTextView tvXyg;

  @NonNull
  public final AppCompatTextView tvZrpdf;

  /**
   * This field is typed as a bare View, so callers can change things like visibility or background
   * but get no widget-specific API.
   */
  @NonNull
  public final View viewBgTop;

  private Activity2DetailJd2ForPureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView atv1, @NonNull AppCompatTextView atv2,
      @NonNull ShapeLinearLayout bjContent,
      @NonNull ItemCleverRememberSplitPronounceForPureBinding clCffy,
      @NonNull ItemCleverRemember123MomentRemember2ForPureBinding clMethod1,
      @NonNull ItemCleverRememberRootsAndAffixesForPureBinding clMethod2,
      @NonNull ItemCleverRememberNaturalSpellReadForPureBinding clZrpdf,
      @NonNull FunctionsView4 functionsView, @NonNull ItemFXCView fxc,
      @NonNull LayoutDetailJdBottomOpear1ForPureBinding iclOpear,
      @NonNull StateListImageView ivAdd2CustomWordsBook, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBack2, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivCollect, @NonNull AppCompatImageView ivIse,
      @NonNull LinearLayoutCompat ll01, @NonNull LinearLayoutCompat ll02,
      @NonNull NestedScrollView nsv1, @NonNull RecyclerView rvQjMethod,
      @NonNull RecyclerView rvWord, @NonNull ItemSKMSView skms,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvAiLearn,
      @NonNull ShapeTextView stvQxIndex, @NonNull AppCompatTextView tvCffy,
      @NonNull DrawableTextView tvChineseTranslation, @NonNull TextView tvIse,
      @NonNull AppCompatTextView tvMethod1, @NonNull AppCompatTextView tvMethod2,
      @NonNull AppCompatTextView tvMethod3, @NonNull AppCompatTextView tvPhoneticUk,
      @NonNull AppCompatTextView tvPhoneticUs, @NonNull ShapeTextView tvSyg,
      @NonNull GradientTextView tvWord, @NonNull ShapeTextView tvXyg,
      @NonNull AppCompatTextView tvZrpdf, @NonNull View viewBgTop) {
    // These are plain field assignments with no logic. Their order does not matter because each
    // field is independent.
    this.rootView = rootView;
    this.atv1 = atv1;
    this.atv2 = atv2;
    this.bjContent = bjContent;
    this.clCffy = clCffy;
    this.clMethod1 = clMethod1;
    this.clMethod2 = clMethod2;
    this.clZrpdf = clZrpdf;
    this.functionsView = functionsView;
    this.fxc = fxc;
    this.iclOpear = iclOpear;
    this.ivAdd2CustomWordsBook = ivAdd2CustomWordsBook;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivBg = ivBg;
    this.ivCollect = ivCollect;
    this.ivIse = ivIse;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.nsv1 = nsv1;
    this.rvQjMethod = rvQjMethod;
    this.rvWord = rvWord;
    this.skms = skms;
    this.statusBar = statusBar;
    this.stvAiLearn = stvAiLearn;
    this.stvQxIndex = stvQxIndex;
    this.tvCffy = tvCffy;
    this.tvChineseTranslation = tvChineseTranslation;
    this.tvIse = tvIse;
    this.tvMethod1 = tvMethod1;
    this.tvMethod2 = tvMethod2;
    this.tvMethod3 = tvMethod3;
    this.tvPhoneticUk = tvPhoneticUk;
    this.tvPhoneticUs = tvPhoneticUs;
    this.tvSyg = tvSyg;
    this.tvWord = tvWord;
    this.tvXyg = tvXyg;
    this.tvZrpdf = tvZrpdf;
    this.viewBgTop = viewBgTop;
  }

  /**
   * getRoot returns the same root instance on every call. That view is what an activity passes to
   * setContentView after inflating this binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and without attaching. The root's layout_ attributes are
   * therefore not turned into LayoutParams until some container, for example the activity content
   * view, adds it.
   */
  @NonNull
  public static Activity2DetailJd2ForPureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Passing true with a null parent fails
   * with a NullPointerException at addView.
   */
  @NonNull
  public static Activity2DetailJd2ForPureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. With attach
    // set, inflate would return the parent instead of the layout root, and bind would then search
    // and cast the wrong view. The parent is still passed so that correct LayoutParams are
    // created.
    View root = inflater.inflate(R.layout.activity2_detail_jd2_for_pure, parent, false);
    // Attaching by hand after inflation gives the same result as attach-on-inflate while keeping
    // root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and validation happen in bind, so inflate and a caller's own bind on an existing
    // view behave the same way.
    return bind(root);
  }

  /**
   * rootView must be the top of this layout. The final cast to ConstraintLayout throws
   * ClassCastException for any other root type, and the child lookups need every listed id to
   * exist beneath it.
   */
  @NonNull
  public static Activity2DetailJd2ForPureBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it still holds the id that
    // failed and the error message can name it.
    int id;
    // In this labeled block, any failed lookup breaks straight to the throw below. A successful
    // pass returns from inside the block, so the throw runs only when a view is missing.
    missingId: {
      id = R.id.atv1;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. The result is cast to the declared type, so a mismatched widget in the XML
      // surfaces as ClassCastException rather than the missing-id error.
      AppCompatTextView atv1 = ViewBindings.findChildViewById(rootView, id);
      if (atv1 == null) {
        break missingId;
      }

      id = R.id.atv2;
      AppCompatTextView atv2 = ViewBindings.findChildViewById(rootView, id);
      if (atv2 == null) {
        break missingId;
      }

      id = R.id.bj_content;
      ShapeLinearLayout bjContent = ViewBindings.findChildViewById(rootView, id);
      if (bjContent == null) {
        break missingId;
      }

      id = R.id.cl_cffy;
      // Each include is first found as a plain View, because only the nested binding knows its
      // real root type and its child ids.
      View clCffy = ViewBindings.findChildViewById(rootView, id);
      if (clCffy == null) {
        break missingId;
      }
      // The nested bind runs its own checks. If a child inside cl_cffy is missing, it throws its
      // own NullPointerException instead of breaking out of this block.
      ItemCleverRememberSplitPronounceForPureBinding bindingClCffy = ItemCleverRememberSplitPronounceForPureBinding.bind(clCffy);

      id = R.id.cl_method1;
      View clMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (clMethod1 == null) {
        break missingId;
      }
      ItemCleverRemember123MomentRemember2ForPureBinding bindingClMethod1 = ItemCleverRemember123MomentRemember2ForPureBinding.bind(clMethod1);

      id = R.id.cl_method2;
      View clMethod2 = ViewBindings.findChildViewById(rootView, id);
      if (clMethod2 == null) {
        break missingId;
      }
      ItemCleverRememberRootsAndAffixesForPureBinding bindingClMethod2 = ItemCleverRememberRootsAndAffixesForPureBinding.bind(clMethod2);

      id = R.id.cl_zrpdf;
      View clZrpdf = ViewBindings.findChildViewById(rootView, id);
      if (clZrpdf == null) {
        break missingId;
      }
      ItemCleverRememberNaturalSpellReadForPureBinding bindingClZrpdf = ItemCleverRememberNaturalSpellReadForPureBinding.bind(clZrpdf);

      id = R.id.functions_view;
      FunctionsView4 functionsView = ViewBindings.findChildViewById(rootView, id);
      if (functionsView == null) {
        break missingId;
      }

      id = R.id.fxc;
      ItemFXCView fxc = ViewBindings.findChildViewById(rootView, id);
      if (fxc == null) {
        break missingId;
      }

      id = R.id.icl_opear;
      View iclOpear = ViewBindings.findChildViewById(rootView, id);
      if (iclOpear == null) {
        break missingId;
      }
      // This is bound like the other includes. A missing child inside icl_opear throws from
      // LayoutDetailJdBottomOpear1ForPureBinding.bind, not from the block here.
      LayoutDetailJdBottomOpear1ForPureBinding bindingIclOpear = LayoutDetailJdBottomOpear1ForPureBinding.bind(iclOpear);

      id = R.id.iv_add_2_custom_words_book;
      // The declared type is a StateListImageView from a widget library, so the XML element for
      // this id must be that class or a subclass.
      StateListImageView ivAdd2CustomWordsBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd2CustomWordsBook == null) {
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

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_ise;
      AppCompatImageView ivIse = ViewBindings.findChildViewById(rootView, id);
      if (ivIse == null) {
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

      id = R.id.rv_qj_method;
      RecyclerView rvQjMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvQjMethod == null) {
        break missingId;
      }

      id = R.id.rv_word;
      RecyclerView rvWord = ViewBindings.findChildViewById(rootView, id);
      if (rvWord == null) {
        break missingId;
      }

      id = R.id.skms;
      ItemSKMSView skms = ViewBindings.findChildViewById(rootView, id);
      if (skms == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // The StatusBarHeightView is bound like any other view. Finding it here says nothing about
      // what height it takes; that comes from its own class.
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_ai_learn;
      ShapeTextView stvAiLearn = ViewBindings.findChildViewById(rootView, id);
      if (stvAiLearn == null) {
        break missingId;
      }

      id = R.id.stv_qx_index;
      ShapeTextView stvQxIndex = ViewBindings.findChildViewById(rootView, id);
      if (stvQxIndex == null) {
        break missingId;
      }

      id = R.id.tv_cffy;
      AppCompatTextView tvCffy = ViewBindings.findChildViewById(rootView, id);
      if (tvCffy == null) {
        break missingId;
      }

      id = R.id.tv_chinese_translation;
      DrawableTextView tvChineseTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseTranslation == null) {
        break missingId;
      }

      id = R.id.tv_ise;
      // This lookup returns a plain TextView, matching the field type. An AppCompatTextView in the
      // XML would still be assignable here.
      TextView tvIse = ViewBindings.findChildViewById(rootView, id);
      if (tvIse == null) {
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

      id = R.id.tv_syg;
      ShapeTextView tvSyg = ViewBindings.findChildViewById(rootView, id);
      if (tvSyg == null) {
        break missingId;
      }

      id = R.id.tv_word;
      // This is a GradientTextView from an external library. The field type must change if the XML
      // element type for tv_word changes.
      GradientTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_xyg;
      ShapeTextView tvXyg = ViewBindings.findChildViewById(rootView, id);
      if (tvXyg == null) {
        break missingId;
      }

      id = R.id.tv_zrpdf;
      AppCompatTextView tvZrpdf = ViewBindings.findChildViewById(rootView, id);
      if (tvZrpdf == null) {
        break missingId;
      }

      id = R.id.view_bg_top;
      // The last required id is view_bg_top. Reaching the return below means every lookup and
      // every nested bind has succeeded.
      View viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type is reported only once
      // every child id has been found.
      return new Activity2DetailJd2ForPureBinding((ConstraintLayout) rootView, atv1, atv2,
          bjContent, bindingClCffy, bindingClMethod1, bindingClMethod2, bindingClZrpdf,
          functionsView, fxc, bindingIclOpear, ivAdd2CustomWordsBook, ivBack, ivBack2, ivBg,
          ivCollect, ivIse, ll01, ll02, nsv1, rvQjMethod, rvWord, skms, statusBar, stvAiLearn,
          stvQxIndex, tvCffy, tvChineseTranslation, tvIse, tvMethod1, tvMethod2, tvMethod3,
          tvPhoneticUk, tvPhoneticUs, tvSyg, tvWord, tvXyg, tvZrpdf, viewBgTop);
    }
    // getResourceName turns the int id held in id into its full resource name. For example, if
    // iv_back is absent, id still holds R.id.iv_back and the name looks like package:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, and it names only the first missing id in
    // lookup order. A layout missing both atv1 and tv_word reports just atv1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
