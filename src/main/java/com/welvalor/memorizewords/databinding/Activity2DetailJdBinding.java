/*
 * Holds typed references to the views of the activity2_detail_jd layout, so callers can reach them
 * by field instead of looking them up. An instance comes from inflate, which inflates the layout
 * and passes its root to bind, or from bind called directly on a root that is already inflated.
 * bind resolves each required child by ID in a fixed order and throws with the resource name of
 * the first one it cannot find, so a returned instance has no null field. Three children are
 * wrapped in nested binding objects of their own instead of being exposed as plain views.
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
import com.welvalor.memorizewords.view.ItemFXCView;
import com.welvalor.memorizewords.view.ItemSKMSView;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so an
 * instance's references never change; a layout inflated again needs a new binding.
 */
public final class Activity2DetailJdBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and reached through getRoot; its type comes from
     * the cast in bind, so the layout's root must stay a ShapeConstraintLayout.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeLinearLayout bjContent;

    /**
     * clMethod1, clMethod2 and clZrpdf are nested bindings: the view found under each ID is passed
     * to that binding class's bind, and the included layout's own children are reached through
     * these objects, not through fields of this class.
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
    public final ItemFXCView fxc;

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
    public final ItemSKMSView skms;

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

    /**
     * tvSyg, tvWord and tvXyg are typed as plain TextView while the other text fields are
     * AppCompatTextView; the field type decides which methods callers get without a cast.
     */
    @NonNull
    public final TextView tvSyg;

    @NonNull
    public final AppCompatTextView tvUnfold;

    @NonNull
    public final TextView tvWord;

    @NonNull
    public final TextView tvXyg;

    @NonNull
    public final AppCompatTextView tvZrpdf;

    /**
     * Declared as plain View, so it binds whatever class the layout uses for this ID, as long as
     * the ID exists.
     */
    @NonNull
    public final View view3;

    /**
     * Takes the root followed by all 27 children in the order bind collects them and stores them
     * unchecked, relying on bind to have rejected nulls already. Several parameters share a type,
     * so swapping two, such as tvMethod1 and tvMethod2, still compiles but binds each field to the
     * other's view.
     */
    private Activity2DetailJdBinding(@NonNull ShapeConstraintLayout rootView,
                                     @NonNull ShapeLinearLayout bjContent,
                                     @NonNull ItemCleverRemember123MomentRememberBinding clMethod1,
                                     @NonNull ItemCleverRememberRootsAndAffixesBinding clMethod2,
                                     @NonNull ItemCleverRememberNaturalSpellReadBinding clZrpdf,
                                     @NonNull FunctionsView functionsView, @NonNull ItemFXCView fxc,
                                     @NonNull AppCompatImageView ivBack,
                                     @NonNull AppCompatImageView ivBack2,
                                     @NonNull AppCompatImageView ivCollect,
                                     @NonNull LinearLayoutCompat ll01,
                                     @NonNull LinearLayoutCompat ll02,
                                     @NonNull NestedScrollView nsv1, @NonNull ItemSKMSView skms,
                                     @NonNull StatusBarHeightView statusBar,
                                     @NonNull ShapeView svUnfold,
                                     @NonNull AppCompatTextView tvChineseTranslation,
                                     @NonNull AppCompatTextView tvMethod1,
                                     @NonNull AppCompatTextView tvMethod2,
                                     @NonNull AppCompatTextView tvMethod3,
                                     @NonNull AppCompatTextView tvPhoneticUk,
                                     @NonNull AppCompatTextView tvPhoneticUs, @NonNull TextView tvSyg,
                                     @NonNull AppCompatTextView tvUnfold, @NonNull TextView tvWord,
                                     @NonNull TextView tvXyg, @NonNull AppCompatTextView tvZrpdf,
                                     @NonNull View view3) {
        this.rootView = rootView;
        this.bjContent = bjContent;
        this.clMethod1 = clMethod1;
        this.clMethod2 = clMethod2;
        this.clZrpdf = clZrpdf;
        this.functionsView = functionsView;
        this.fxc = fxc;
        this.ivBack = ivBack;
        this.ivBack2 = ivBack2;
        this.ivCollect = ivCollect;
        this.ll01 = ll01;
        this.ll02 = ll02;
        this.nsv1 = nsv1;
        this.skms = skms;
        this.statusBar = statusBar;
        this.svUnfold = svUnfold;
        this.tvChineseTranslation = tvChineseTranslation;
        this.tvMethod1 = tvMethod1;
        this.tvMethod2 = tvMethod2;
        this.tvMethod3 = tvMethod3;
        this.tvPhoneticUk = tvPhoneticUk;
        this.tvPhoneticUs = tvPhoneticUs;
        this.tvSyg = tvSyg;
        this.tvUnfold = tvUnfold;
        this.tvWord = tvWord;
        this.tvXyg = tvXyg;
        this.tvZrpdf = tvZrpdf;
        this.view3 = view3;
    }

    /**
     * Returns the same view that was passed to bind, typed as ShapeConstraintLayout so callers
     * need no cast.
     */
    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no container to build layout
     * params from and the view is attached nowhere; the caller decides where it goes.
     */
    @NonNull
    public static Activity2DetailJdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Activity2DetailJdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: the parent, when given, only supplies layout params
        // for the root. Passing true would make inflate return the parent instead of the layout
        // root, and bind would then search and cast the wrong view, so attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity2_detail_jd, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view already inflated from activity2_detail_jd. Every required ID must be present
     * below it, and rootView must itself be a ShapeConstraintLayout, or the cast at the end throws
     * ClassCastException after all lookups have passed.
     */
    @NonNull
    public static Activity2DetailJdBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block so its ID can be reported.
        int id;
        // Each step stores its ID before looking it up, and the lookups stop at the first failure,
        // so only one missing view is reported per call: if both tv_word and view3 were absent,
        // the message would name tv_word, and view3 would show up only after that was fixed.
        missingId: {
            id = R.id.bj_content;
            // findChildViewById searches the descendants of rootView, and its generic result is
            // cast to the declared type on assignment, so a view that has this ID but a different
            // class throws ClassCastException instead of the missing-ID error.
            ShapeLinearLayout bjContent = ViewBindings.findChildViewById(rootView, id);
            if (bjContent == null) {
                break missingId;
            }

            id = R.id.cl_method1;
            View clMethod1View = ViewBindings.findChildViewById(rootView, id);
            if (clMethod1View == null) {
                break missingId;
            }
            // Any check of the included layout's own children happens inside that binding's bind,
            // not in this block.
            ItemCleverRemember123MomentRememberBinding clMethod1 = ItemCleverRemember123MomentRememberBinding.bind(clMethod1View);

            id = R.id.cl_method2;
            View clMethod2View = ViewBindings.findChildViewById(rootView, id);
            if (clMethod2View == null) {
                break missingId;
            }
            ItemCleverRememberRootsAndAffixesBinding clMethod2 = ItemCleverRememberRootsAndAffixesBinding.bind(clMethod2View);

            id = R.id.cl_zrpdf;
            View clZrpdfView = ViewBindings.findChildViewById(rootView, id);
            if (clZrpdfView == null) {
                break missingId;
            }
            ItemCleverRememberNaturalSpellReadBinding clZrpdf = ItemCleverRememberNaturalSpellReadBinding.bind(clZrpdfView);

            id = R.id.functions_view;
            FunctionsView functionsView = ViewBindings.findChildViewById(rootView, id);
            if (functionsView == null) {
                break missingId;
            }

            id = R.id.fxc;
            ItemFXCView fxc = ViewBindings.findChildViewById(rootView, id);
            if (fxc == null) {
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

            id = R.id.tv_syg;
            TextView tvSyg = ViewBindings.findChildViewById(rootView, id);
            if (tvSyg == null) {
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

            id = R.id.tv_xyg;
            TextView tvXyg = ViewBindings.findChildViewById(rootView, id);
            if (tvXyg == null) {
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

            // Reached only when all 27 lookups succeeded; the arguments must follow the
            // constructor's parameter order exactly.
            return new Activity2DetailJdBinding((ShapeConstraintLayout) rootView, bjContent,
                    clMethod1, clMethod2, clZrpdf, functionsView, fxc, ivBack, ivBack2,
                    ivCollect, ll01, ll02, nsv1, skms, statusBar, svUnfold, tvChineseTranslation,
                    tvMethod1, tvMethod2, tvMethod3, tvPhoneticUk, tvPhoneticUs, tvSyg, tvUnfold,
                    tvWord, tvXyg, tvZrpdf, view3);
        }
        // id still holds the value set just before the break, and getResourceName turns it into
        // its full package:type/entry name, for example one ending in id/view3, so the message
        // names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here keeps a missing view from surfacing later as a null field in caller code.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
