/*
 * Wraps the words-detail screen layout in one object that holds a typed reference to each of its
 * required views. Callers use one of the inflate methods, which builds the view tree from the
 * layout resource and hands its root to bind. Alternatively they call bind directly on a view tree
 * they already have. bind looks up every view by id in a fixed order and wraps each included
 * sub-layout in its own binding object. Only when all lookups succeed does it call the private
 * constructor. A single missing view makes bind throw instead, so a finished instance never holds
 * a null field.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.FunctionsView4;

/**
 * All view fields are final and set once in the constructor, so the binding is a fixed snapshot of
 * one inflated tree; re-inflating the layout needs a new binding instance.
 */
public final class ActivityWordsDetail2Binding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aciv;

  @NonNull
  public final AppCompatTextView atv1;

  @NonNull
  public final AppCompatTextView atv2;

  @NonNull
  public final ShapeLinearLayout bjContent;

  /**
   * Holds a nested binding rather than a raw view, because this id points at an included
   * sub-layout; that layout's children are reached through this object's own fields.
   */
  @NonNull
  public final ItemCleverRememberSplitPronounceBinding clCffy;

  @NonNull
  public final ItemCleverRemember123MomentRemember2Binding clMethod1;

  @NonNull
  public final ItemCleverRememberRootsAndAffixesBinding clMethod2;

  @NonNull
  public final ItemCleverRememberNaturalSpellReadBinding clZrpdf;

  /**
   * Typed as the app's own FunctionsView4, so the view at this id must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final FunctionsView4 functionsView;

  @NonNull
  public final LayoutDetailJdBottomOpear1Binding iclOpear;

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

  @NonNull
  public final RecyclerView recyclerViewWord;

  @NonNull
  public final RecyclerView rvQjMethod;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvAiLearn;

  @NonNull
  public final ShapeTextView stvQxIndex;

  @NonNull
  public final ShapeTextView stvSearch;

  @NonNull
  public final AppCompatTextView tv123sjf;

  @NonNull
  public final AppCompatTextView tvCffy;

  @NonNull
  public final DrawableTextView tvChineseTranslation;

  @NonNull
  public final AppCompatTextView tvFrom;

  /**
   * Declared as a plain TextView, unlike the other text fields, so only TextView methods are
   * available here without a cast.
   */
  @NonNull
  public final TextView tvIse;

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
  public final ShapeTextView tvXyg;

  @NonNull
  public final AppCompatTextView tvZrpdf;

  /**
   * Typed as plain View, so bind accepts any view class at this id.
   */
  @NonNull
  public final View viewBgTop;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after all 38
   * lookups returned non-null values. The argument order here must match the order of the call in
   * bind exactly, since many parameters share a type and a swap would compile silently.
   */
  private ActivityWordsDetail2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aciv, @NonNull AppCompatTextView atv1,
      @NonNull AppCompatTextView atv2, @NonNull ShapeLinearLayout bjContent,
      @NonNull ItemCleverRememberSplitPronounceBinding clCffy,
      @NonNull ItemCleverRemember123MomentRemember2Binding clMethod1,
      @NonNull ItemCleverRememberRootsAndAffixesBinding clMethod2,
      @NonNull ItemCleverRememberNaturalSpellReadBinding clZrpdf,
      @NonNull FunctionsView4 functionsView, @NonNull LayoutDetailJdBottomOpear1Binding iclOpear,
      @NonNull StateListImageView ivAdd2CustomWordsBook, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBack2, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivCollect, @NonNull AppCompatImageView ivIse,
      @NonNull LinearLayoutCompat ll01, @NonNull LinearLayoutCompat ll02,
      @NonNull NestedScrollView nsv1, @NonNull RecyclerView recyclerViewWord,
      @NonNull RecyclerView rvQjMethod, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvAiLearn, @NonNull ShapeTextView stvQxIndex,
      @NonNull ShapeTextView stvSearch, @NonNull AppCompatTextView tv123sjf,
      @NonNull AppCompatTextView tvCffy, @NonNull DrawableTextView tvChineseTranslation,
      @NonNull AppCompatTextView tvFrom, @NonNull TextView tvIse,
      @NonNull AppCompatTextView tvMethod2, @NonNull AppCompatTextView tvMethod3,
      @NonNull AppCompatTextView tvPhoneticUk, @NonNull AppCompatTextView tvPhoneticUs,
      @NonNull ShapeTextView tvSyg, @NonNull ShapeTextView tvXyg,
      @NonNull AppCompatTextView tvZrpdf, @NonNull View viewBgTop) {
    this.rootView = rootView;
    this.aciv = aciv;
    this.atv1 = atv1;
    this.atv2 = atv2;
    this.bjContent = bjContent;
    this.clCffy = clCffy;
    this.clMethod1 = clMethod1;
    this.clMethod2 = clMethod2;
    this.clZrpdf = clZrpdf;
    this.functionsView = functionsView;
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
    this.recyclerViewWord = recyclerViewWord;
    this.rvQjMethod = rvQjMethod;
    this.statusBar = statusBar;
    this.stvAiLearn = stvAiLearn;
    this.stvQxIndex = stvQxIndex;
    this.stvSearch = stvSearch;
    this.tv123sjf = tv123sjf;
    this.tvCffy = tvCffy;
    this.tvChineseTranslation = tvChineseTranslation;
    this.tvFrom = tvFrom;
    this.tvIse = tvIse;
    this.tvMethod2 = tvMethod2;
    this.tvMethod3 = tvMethod3;
    this.tvPhoneticUk = tvPhoneticUk;
    this.tvPhoneticUs = tvPhoneticUs;
    this.tvSyg = tvSyg;
    this.tvXyg = tvXyg;
    this.tvZrpdf = tvZrpdf;
    this.viewBgTop = viewBgTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, the top of this layout's tree, which
    // is the view to place on screen.
    return rootView;
  }

  @NonNull
  public static ActivityWordsDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is detached and LayoutInflater ignores the root
    // element's layout attributes that depend on a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordsDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout's own root instead
    // of the parent. With true, LayoutInflater would return the parent, and bind would then search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_words_detail2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent fails here with a
      // NullPointerException before any binding is made.
      parent.addView(root);
    }
    // The one-argument inflate also ends here, so every path goes through the same lookup and
    // checks.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a ConstraintLayout, or the cast before the
   * constructor call fails with ClassCastException. Each ViewBindings.findChildViewById call
   * searches the views below rootView for the id. The generic result type is cast to the local
   * variable's type on assignment, so a view of the wrong class also ends in ClassCastException.
   */
  @NonNull
  public static ActivityWordsDetail2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block lets any failed check jump straight to the error code below it. The only
    // normal exit is the return at the end of the block, so reaching the code after the block
    // always means some view was missing.
    missingId: {
      // Lookups run in a fixed order, so the error names the first missing view. For example, if
      // aciv is found but atv1 is not, id holds R.id.atv1 when the block is left, and the message
      // names that id even if later views are missing too.
      id = R.id.aciv;
      AppCompatImageView aciv = ViewBindings.findChildViewById(rootView, id);
      if (aciv == null) {
        break missingId;
      }

      id = R.id.atv1;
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
      View clCffy = ViewBindings.findChildViewById(rootView, id);
      if (clCffy == null) {
        break missingId;
      }
      // A failure inside the nested bind throws that binding's own exception from here. It names
      // the included layout's missing child and never reaches this method's error message.
      ItemCleverRememberSplitPronounceBinding binding_clCffy = ItemCleverRememberSplitPronounceBinding.bind(clCffy);

      id = R.id.cl_method1;
      View clMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (clMethod1 == null) {
        break missingId;
      }
      ItemCleverRemember123MomentRemember2Binding binding_clMethod1 = ItemCleverRemember123MomentRemember2Binding.bind(clMethod1);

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
      FunctionsView4 functionsView = ViewBindings.findChildViewById(rootView, id);
      if (functionsView == null) {
        break missingId;
      }

      id = R.id.icl_opear;
      View iclOpear = ViewBindings.findChildViewById(rootView, id);
      if (iclOpear == null) {
        break missingId;
      }
      // Same nested pattern as above: the raw included view is checked for null first, then
      // wrapped, so a failure inside the wrapper names a child of the included layout.
      LayoutDetailJdBottomOpear1Binding binding_iclOpear = LayoutDetailJdBottomOpear1Binding.bind(iclOpear);

      id = R.id.iv_add_2_custom_words_book;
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

      id = R.id.recycler_view_word;
      RecyclerView recyclerViewWord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWord == null) {
        break missingId;
      }

      id = R.id.rv_qj_method;
      RecyclerView rvQjMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvQjMethod == null) {
        break missingId;
      }

      id = R.id.status_bar;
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

      id = R.id.stv_search;
      ShapeTextView stvSearch = ViewBindings.findChildViewById(rootView, id);
      if (stvSearch == null) {
        break missingId;
      }

      id = R.id.tv_123sjf;
      AppCompatTextView tv123sjf = ViewBindings.findChildViewById(rootView, id);
      if (tv123sjf == null) {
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

      id = R.id.tv_from;
      AppCompatTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_ise;
      TextView tvIse = ViewBindings.findChildViewById(rootView, id);
      if (tvIse == null) {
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

      // This is the last of the 38 lookups, so passing this check means every required view was
      // found.
      id = R.id.view_bg_top;
      View viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      // Included sub-layouts are passed as their wrapper bindings, not as the raw views found
      // above, matching the field types.
      return new ActivityWordsDetail2Binding((ConstraintLayout) rootView, aciv, atv1, atv2,
          bjContent, binding_clCffy, binding_clMethod1, binding_clMethod2, binding_clZrpdf,
          functionsView, binding_iclOpear, ivAdd2CustomWordsBook, ivBack, ivBack2, ivBg, ivCollect,
          ivIse, ll01, ll02, nsv1, recyclerViewWord, rvQjMethod, statusBar, stvAiLearn, stvQxIndex,
          stvSearch, tv123sjf, tvCffy, tvChineseTranslation, tvFrom, tvIse, tvMethod2, tvMethod3,
          tvPhoneticUk, tvPhoneticUs, tvSyg, tvXyg, tvZrpdf, viewBgTop);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // message points to the view by its layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never get a partly filled binding
    // and need no null checks on the result or its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
