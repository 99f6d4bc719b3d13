/*
 * Binds the views of the layout activity2_detail_jd2 to typed fields. The inflate methods build
 * the view tree from that layout and hand its root to bind. bind looks up each required child by
 * id, wraps the included sub-layouts in their own binding objects, and passes everything to the
 * private constructor. Callers then reach every view through the public final fields, and through
 * getRoot for the root ConstraintLayout. If any id cannot be found, bind stops and throws a
 * NullPointerException that names the resource, so a binding object never holds a null view.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * Instances come only from bind, because the constructor is private. Every field is final and is
 * set once, so the view references never change for the life of the object.
 */
public final class Activity2DetailJd2Binding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It holds the view given to bind, cast to
     * ConstraintLayout, so the layout's root element must be a ConstraintLayout or bind fails at
     * the cast.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView aciv;

    public final AppCompatTextView atv1;

    public final AppCompatTextView atv2;

    public final ShapeLinearLayout bjContent;

    /**
     * This field and the other cl-prefixed ones hold nested binding objects, not plain views. bind
     * wraps each included layout's root with that binding's own bind method, so the children
     * inside the include are reached through this object, for example clCffy.getRoot() for the
     * include itself.
     */
    public final ItemCleverRememberSplitPronounceBinding clCffy;

    public final ItemCleverRemember123MomentRemember2Binding clMethod1;

    public final ItemCleverRememberRootsAndAffixesBinding clMethod2;

    public final ItemCleverRememberNaturalSpellReadBinding clZrpdf;

    public final FunctionsView4 functionsView;

    public final ItemFXCView fxc;

    /**
     * This is also a nested binding, built from the view found under R.id.icl_opear, so its inner
     * views are fields of LayoutDetailJdBottomOpear1Binding rather than of this class.
     */
    public final LayoutDetailJdBottomOpear1Binding iclOpear;

    public final StateListImageView ivAdd2CustomWordsBook;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView ivBack2;

    public final AppCompatImageView ivBg;

    public final AppCompatImageView ivCollect;

    public final AppCompatImageView ivIse;

    public final LinearLayoutCompat ll01;

    public final LinearLayoutCompat ll02;

    public final NestedScrollView nsv1;

    public final RecyclerView rvQjMethod;

    public final ItemSKMSView skms;

    public final StatusBarHeightView statusBar;

    public final ShapeTextView stvAiLearn;

    public final ShapeTextView stvQxIndex;

    public final AppCompatTextView tvCffy;

    public final DrawableTextView tvChineseTranslation;

    public final TextView tvIse;

    public final AppCompatTextView tvMethod1;

    public final AppCompatTextView tvMethod2;

    public final AppCompatTextView tvMethod3;

    public final AppCompatTextView tvPhoneticUk;

    public final AppCompatTextView tvPhoneticUs;

    public final ShapeTextView tvSyg;

    public final GradientTextView tvWord;

    public final ShapeTextView tvXyg;

    public final AppCompatTextView tvZrpdf;

    /**
     * Typed as plain View, so only the base View API is available here without a cast.
     */
    public final View viewBgTop;

    /**
     * Only bind calls this, and only after every lookup returned a non-null view, so each argument
     * here is non-null.
     */
    private Activity2DetailJd2Binding(ConstraintLayout rootView, AppCompatImageView aciv,
            AppCompatTextView atv1, AppCompatTextView atv2, ShapeLinearLayout bjContent,
            ItemCleverRememberSplitPronounceBinding clCffy,
            ItemCleverRemember123MomentRemember2Binding clMethod1,
            ItemCleverRememberRootsAndAffixesBinding clMethod2,
            ItemCleverRememberNaturalSpellReadBinding clZrpdf, FunctionsView4 functionsView,
            ItemFXCView fxc, LayoutDetailJdBottomOpear1Binding iclOpear,
            StateListImageView ivAdd2CustomWordsBook, AppCompatImageView ivBack,
            AppCompatImageView ivBack2, AppCompatImageView ivBg, AppCompatImageView ivCollect,
            AppCompatImageView ivIse, LinearLayoutCompat ll01, LinearLayoutCompat ll02,
            NestedScrollView nsv1, RecyclerView rvQjMethod, ItemSKMSView skms,
            StatusBarHeightView statusBar, ShapeTextView stvAiLearn, ShapeTextView stvQxIndex,
            AppCompatTextView tvCffy, DrawableTextView tvChineseTranslation, TextView tvIse,
            AppCompatTextView tvMethod1, AppCompatTextView tvMethod2, AppCompatTextView tvMethod3,
            AppCompatTextView tvPhoneticUk, AppCompatTextView tvPhoneticUs, ShapeTextView tvSyg,
            GradientTextView tvWord, ShapeTextView tvXyg, AppCompatTextView tvZrpdf,
            View viewBgTop) {
        // Plain assignments with no copying, so each field is the very view in the inflated tree,
        // and changes made through a field show on screen.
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
     * Returns the same root view on every call; it is the view that inflate created or the one
     * passed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is created detached and its XML layout
     * parameters are not matched against any parent container.
     */
    public static Activity2DetailJd2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException after the layout has already been inflated. When parent is non-null but
     * attachToParent is false, parent only supplies the layout parameters and the root stays
     * detached.
     */
    public static Activity2DetailJd2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false is always passed to the inflater, because LayoutInflater.inflate returns the
        // parent instead of the layout root when it attaches. The root is needed here for bind.
        View root = inflater.inflate(R.layout.activity2_detail_jd2, parent, false);
        if (attachToParent) {
            // Attaching happens by hand after inflation, so root still refers to the layout's own
            // top view.
            parent.addView(root);
        }
        // Finds and checks every required child of the freshly inflated tree before returning.
        return bind(root);
    }

    /**
     * Works on any view tree that already exists, not only on one made by inflate. Each lookup
     * searches the descendants of rootView by id, and the first id that is not found ends the
     * search.
     */
    public static Activity2DetailJd2Binding bind(View rootView) {
        // Any missing child view breaks out with its id, which is reported in the exception below.
        int id;
        // The only normal exit from this block is the return at its end, so any control reaching
        // the code after the block means a lookup failed.
        missingId: {
            // Lookups run in this fixed order, and the reported id is the first missing one. For
            // example, if tv_word and tv_xyg are both absent, the message names tv_word because it
            // is checked first.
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
            // Called only after the include's root was found. Any exception thrown inside this
            // nested bind propagates straight out of this method, and the ids after it are never
            // checked.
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
            // Built the same way as the cl-prefixed bindings, from the include's root found just
            // above.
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

            id = R.id.rv_qj_method;
            RecyclerView rvQjMethod = ViewBindings.findChildViewById(rootView, id);
            if (rvQjMethod == null) {
                break missingId;
            }

            id = R.id.skms;
            ItemSKMSView skms = ViewBindings.findChildViewById(rootView, id);
            if (skms == null) {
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
            View viewBgTop = ViewBindings.findChildViewById(rootView, id);
            if (viewBgTop == null) {
                break missingId;
            }

            // The cast happens only after all lookups succeed, so a root of another type raises a
            // ClassCastException here rather than the missing-view error.
            return new Activity2DetailJd2Binding((ConstraintLayout) rootView, aciv, atv1, atv2,
                    bjContent, binding_clCffy, binding_clMethod1, binding_clMethod2,
                    binding_clZrpdf, functionsView, fxc, binding_iclOpear, ivAdd2CustomWordsBook,
                    ivBack, ivBack2, ivBg, ivCollect, ivIse, ll01, ll02, nsv1, rvQjMethod, skms,
                    statusBar, stvAiLearn, stvQxIndex, tvCffy, tvChineseTranslation, tvIse,
                    tvMethod1, tvMethod2, tvMethod3, tvPhoneticUk, tvPhoneticUs, tvSyg, tvWord,
                    tvXyg, tvZrpdf, viewBgTop);
        }
        // getResourceName turns the id into a "package:type/entry" name, so the message shows
        // something like "com.welvalor.memorizewords:id/tv_word" instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException even though nothing was dereferenced, so code that
        // wants to handle a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
