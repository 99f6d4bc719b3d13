/*
 * Binds the fragment_home_game_simplest layout to typed fields. inflate builds the view tree from
 * that layout resource and passes its root to bind. bind looks up each required child by resource
 * ID and builds the binding through the private constructor only when every lookup succeeds. The
 * constructor stores the root and each child reference in final fields, so callers reach views
 * through those fields instead of repeated lookups. If any child is absent, bind throws a
 * NullPointerException naming the first missing ID, so no partly filled binding can exist.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.others.widget.ShowPartImageView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * Every field is final and assigned once in the constructor, so an instance always points at the
 * same view objects. Re-inflating the layout needs a new binding, not a change to this one.
 */
public final class FragmentHomeGameSimplestBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. Its type is ConstraintLayout because bind casts
     * the inflated root to that class before constructing the binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field holds a view that bind has already checked for null, so code using
     * the binding can call methods on these fields without its own null checks.
     */
    @NonNull
    public final ShowPartImageView ivBg;

    @NonNull
    public final AppCompatImageView ivClick2ViewBookWords;

    @NonNull
    public final AppCompatImageView ivQuestionMarkCover;

    @NonNull
    public final AppCompatImageView ivQuestionMarkSearch;

    @NonNull
    public final AppCompatImageView ivQuestionMarkSwitch;

    @NonNull
    public final AppCompatImageView ivQuestionMarkSynchronizedTeachingMaterial;

    @NonNull
    public final AppCompatTextView jrjh;

    @NonNull
    public final RoundCornerProgressBar progressView;

    @NonNull
    public final ShapeImageView sivCover;

    @NonNull
    public final Space space;

    @NonNull
    public final StatusBarHeightView statusBar;

    @NonNull
    public final ShapeTextView stvSearch;

    @NonNull
    public final AppCompatTextView stvStart;

    @NonNull
    public final ShapeView svBg;

    @NonNull
    public final ShapeView svBg1;

    @NonNull
    public final ShapeView svBg2;

    @NonNull
    public final ShapeView svRedPointCover;

    @NonNull
    public final ShapeView svRedPointMessage;

    @NonNull
    public final ShapeView svRedPointSearch;

    @NonNull
    public final ShapeView svRedPointSynchronizedTeachingMaterial;

    /**
     * This layout is a descendant of the root, not the root itself: bind finds it by ID below
     * rootView, while the root is the ConstraintLayout stored in rootView.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final GradientTextView tv1;

    @NonNull
    public final AppCompatTextView tv2;

    @NonNull
    public final AppCompatTextView tv3;

    @NonNull
    public final GradientTextView tv5;

    @NonNull
    public final DrawableTextView tvCalendar;

    @NonNull
    public final ShapeTextView tvEditPlane;

    @NonNull
    public final AppCompatTextView tvLjxcCount;

    @NonNull
    public final DrawableTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvModeCastle;

    @NonNull
    public final AppCompatTextView tvModeClassical;

    @NonNull
    public final AppCompatTextView tvModeIsland;

    @NonNull
    public final AppCompatTextView tvNeedNewLearning;

    @NonNull
    public final AppCompatTextView tvNeedReview;

    @NonNull
    public final DrawableTextView tvOperateDoc;

    @NonNull
    public final AppCompatTextView tvRelearning;

    @NonNull
    public final ShapeTextView tvSwitch;

    @NonNull
    public final AppCompatTextView tvSyts;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The last three fields are typed as plain View, so only View methods are available on them
     * without a cast. The lookup in bind accepts a view of any class that carries the matching ID.
     */
    @NonNull
    public final View viewMoreFunctionsView;

    @NonNull
    public final View viewQhms;

    @NonNull
    public final View viewSynchronizedTeachingMaterial;

    /**
     * Private, so bind is the only way to create a binding. The constructor does no null or type
     * checks of its own and relies on bind having checked every argument first.
     */
    private FragmentHomeGameSimplestBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShowPartImageView ivBg, @NonNull AppCompatImageView ivClick2ViewBookWords,
            @NonNull AppCompatImageView ivQuestionMarkCover,
            @NonNull AppCompatImageView ivQuestionMarkSearch,
            @NonNull AppCompatImageView ivQuestionMarkSwitch,
            @NonNull AppCompatImageView ivQuestionMarkSynchronizedTeachingMaterial,
            @NonNull AppCompatTextView jrjh, @NonNull RoundCornerProgressBar progressView,
            @NonNull ShapeImageView sivCover, @NonNull Space space,
            @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvSearch,
            @NonNull AppCompatTextView stvStart, @NonNull ShapeView svBg, @NonNull ShapeView svBg1,
            @NonNull ShapeView svBg2, @NonNull ShapeView svRedPointCover,
            @NonNull ShapeView svRedPointMessage, @NonNull ShapeView svRedPointSearch,
            @NonNull ShapeView svRedPointSynchronizedTeachingMaterial,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull GradientTextView tv1,
            @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
            @NonNull GradientTextView tv5, @NonNull DrawableTextView tvCalendar,
            @NonNull ShapeTextView tvEditPlane, @NonNull AppCompatTextView tvLjxcCount,
            @NonNull DrawableTextView tvMessage, @NonNull AppCompatTextView tvModeCastle,
            @NonNull AppCompatTextView tvModeClassical, @NonNull AppCompatTextView tvModeIsland,
            @NonNull AppCompatTextView tvNeedNewLearning,
            @NonNull AppCompatTextView tvNeedReview, @NonNull DrawableTextView tvOperateDoc,
            @NonNull AppCompatTextView tvRelearning, @NonNull ShapeTextView tvSwitch,
            @NonNull AppCompatTextView tvSyts, @NonNull AppCompatTextView tvTitle,
            @NonNull View viewMoreFunctionsView, @NonNull View viewQhms,
            @NonNull View viewSynchronizedTeachingMaterial) {
        // The order of these assignments has no effect, since each writes a distinct final field
        // from the matching parameter and reads nothing else.
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClick2ViewBookWords = ivClick2ViewBookWords;
        this.ivQuestionMarkCover = ivQuestionMarkCover;
        this.ivQuestionMarkSearch = ivQuestionMarkSearch;
        this.ivQuestionMarkSwitch = ivQuestionMarkSwitch;
        this.ivQuestionMarkSynchronizedTeachingMaterial = ivQuestionMarkSynchronizedTeachingMaterial;
        this.jrjh = jrjh;
        this.progressView = progressView;
        this.sivCover = sivCover;
        this.space = space;
        this.statusBar = statusBar;
        this.stvSearch = stvSearch;
        this.stvStart = stvStart;
        this.svBg = svBg;
        this.svBg1 = svBg1;
        this.svBg2 = svBg2;
        this.svRedPointCover = svRedPointCover;
        this.svRedPointMessage = svRedPointMessage;
        this.svRedPointSearch = svRedPointSearch;
        this.svRedPointSynchronizedTeachingMaterial = svRedPointSynchronizedTeachingMaterial;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv5 = tv5;
        this.tvCalendar = tvCalendar;
        this.tvEditPlane = tvEditPlane;
        this.tvLjxcCount = tvLjxcCount;
        this.tvMessage = tvMessage;
        this.tvModeCastle = tvModeCastle;
        this.tvModeClassical = tvModeClassical;
        this.tvModeIsland = tvModeIsland;
        this.tvNeedNewLearning = tvNeedNewLearning;
        this.tvNeedReview = tvNeedReview;
        this.tvOperateDoc = tvOperateDoc;
        this.tvRelearning = tvRelearning;
        this.tvSwitch = tvSwitch;
        this.tvSyts = tvSyts;
        this.tvTitle = tvTitle;
        this.viewMoreFunctionsView = viewMoreFunctionsView;
        this.viewQhms = viewQhms;
        this.viewSynchronizedTeachingMaterial = viewSynchronizedTeachingMaterial;
    }

    /**
     * Satisfies the ViewBinding contract and returns the same stored root on every call, with the
     * covariant return type ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The inflater then has no container from which to generate layout
     * parameters for the root, so its layout_width and layout_height attributes are not applied
     * until the caller adds it to some parent.
     */
    @NonNull
    public static FragmentHomeGameSimplestBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, which skips the addView branch in the
        // three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeGameSimplestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. With true,
        // LayoutInflater would return the parent instead of the layout's own root, and bind needs
        // the layout root. The parent is still passed so the inflater can build matching layout
        // parameters for the root.
        View root = inflater.inflate(R.layout.fragment_home_game_simplest, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise the addView call below
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so the lookups search the same tree whether or not it was
        // attached.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout, for example one inflated elsewhere and
     * passed in. Each ID is looked up with ViewBindings.findChildViewById among rootView's
     * descendants, strictly in the order written. No field is filled until every lookup has
     * succeeded.
     */
    @NonNull
    public static FragmentHomeGameSimplestBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed, and the error message below can name that ID.
        int id;
        // Any break from this block skips the return and falls through to the throw, and the block
        // cannot complete normally because it ends in a return. The first missing view in lookup
        // order decides the error. For example, if iv_bg is found but iv_click2_view_book_words is
        // not, id holds R.id.iv_click2_view_book_words at the break, and none of the later lookups
        // run.
        missingId: {
            // id is set before each lookup rather than after it, so on a break it always matches
            // the lookup that just returned null.
            id = R.id.iv_bg;
            // The declared type of each local picks the generic result type of findChildViewById.
            // A view with this ID but of another class therefore fails with a ClassCastException
            // at the assignment, not with the missing-view error below.
            ShowPartImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_click2_view_book_words;
            AppCompatImageView ivClick2ViewBookWords = ViewBindings.findChildViewById(rootView, id);
            if (ivClick2ViewBookWords == null) {
                break missingId;
            }

            id = R.id.iv_question_mark_cover;
            AppCompatImageView ivQuestionMarkCover = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestionMarkCover == null) {
                break missingId;
            }

            id = R.id.iv_question_mark_search;
            AppCompatImageView ivQuestionMarkSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestionMarkSearch == null) {
                break missingId;
            }

            id = R.id.iv_question_mark_switch;
            AppCompatImageView ivQuestionMarkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestionMarkSwitch == null) {
                break missingId;
            }

            id = R.id.iv_question_mark_synchronized_teaching_material;
            AppCompatImageView ivQuestionMarkSynchronizedTeachingMaterial = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestionMarkSynchronizedTeachingMaterial == null) {
                break missingId;
            }

            id = R.id.jrjh;
            AppCompatTextView jrjh = ViewBindings.findChildViewById(rootView, id);
            if (jrjh == null) {
                break missingId;
            }

            id = R.id.progress_view;
            RoundCornerProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.siv_cover;
            ShapeImageView sivCover = ViewBindings.findChildViewById(rootView, id);
            if (sivCover == null) {
                break missingId;
            }

            // A null check follows even for this Space, since the binding treats every view in the
            // layout as required.
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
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

            id = R.id.stv_start;
            AppCompatTextView stvStart = ViewBindings.findChildViewById(rootView, id);
            if (stvStart == null) {
                break missingId;
            }

            id = R.id.sv_bg;
            ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
            if (svBg == null) {
                break missingId;
            }

            id = R.id.sv_bg1;
            ShapeView svBg1 = ViewBindings.findChildViewById(rootView, id);
            if (svBg1 == null) {
                break missingId;
            }

            id = R.id.sv_bg2;
            ShapeView svBg2 = ViewBindings.findChildViewById(rootView, id);
            if (svBg2 == null) {
                break missingId;
            }

            id = R.id.sv_red_point_cover;
            ShapeView svRedPointCover = ViewBindings.findChildViewById(rootView, id);
            if (svRedPointCover == null) {
                break missingId;
            }

            id = R.id.sv_red_point_message;
            ShapeView svRedPointMessage = ViewBindings.findChildViewById(rootView, id);
            if (svRedPointMessage == null) {
                break missingId;
            }

            id = R.id.sv_red_point_search;
            ShapeView svRedPointSearch = ViewBindings.findChildViewById(rootView, id);
            if (svRedPointSearch == null) {
                break missingId;
            }

            id = R.id.sv_red_point_synchronized_teaching_material;
            ShapeView svRedPointSynchronizedTeachingMaterial = ViewBindings.findChildViewById(rootView, id);
            if (svRedPointSynchronizedTeachingMaterial == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // tv1 and tv5 must be GradientTextView, while tv2 and tv3 only need to be
            // AppCompatTextView, so the layout may use different classes for these similarly named
            // IDs.
            id = R.id.tv1;
            GradientTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv5;
            GradientTextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv_calendar;
            DrawableTextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendar == null) {
                break missingId;
            }

            id = R.id.tv_edit_plane;
            ShapeTextView tvEditPlane = ViewBindings.findChildViewById(rootView, id);
            if (tvEditPlane == null) {
                break missingId;
            }

            id = R.id.tv_ljxc_count;
            AppCompatTextView tvLjxcCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLjxcCount == null) {
                break missingId;
            }

            id = R.id.tv_message;
            DrawableTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_mode_castle;
            AppCompatTextView tvModeCastle = ViewBindings.findChildViewById(rootView, id);
            if (tvModeCastle == null) {
                break missingId;
            }

            id = R.id.tv_mode_classical;
            AppCompatTextView tvModeClassical = ViewBindings.findChildViewById(rootView, id);
            if (tvModeClassical == null) {
                break missingId;
            }

            id = R.id.tv_mode_island;
            AppCompatTextView tvModeIsland = ViewBindings.findChildViewById(rootView, id);
            if (tvModeIsland == null) {
                break missingId;
            }

            id = R.id.tv_need_new_learning;
            AppCompatTextView tvNeedNewLearning = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedNewLearning == null) {
                break missingId;
            }

            id = R.id.tv_need_review;
            AppCompatTextView tvNeedReview = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedReview == null) {
                break missingId;
            }

            id = R.id.tv_operate_doc;
            DrawableTextView tvOperateDoc = ViewBindings.findChildViewById(rootView, id);
            if (tvOperateDoc == null) {
                break missingId;
            }

            id = R.id.tv_relearning;
            AppCompatTextView tvRelearning = ViewBindings.findChildViewById(rootView, id);
            if (tvRelearning == null) {
                break missingId;
            }

            id = R.id.tv_switch;
            ShapeTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitch == null) {
                break missingId;
            }

            id = R.id.tv_syts;
            AppCompatTextView tvSyts = ViewBindings.findChildViewById(rootView, id);
            if (tvSyts == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // These three lookups assign to plain View locals, so the class of the views with
            // these IDs does not matter here. Only their presence is checked.
            id = R.id.view_more_functions_view;
            View viewMoreFunctionsView = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreFunctionsView == null) {
                break missingId;
            }

            id = R.id.view_qhms;
            View viewQhms = ViewBindings.findChildViewById(rootView, id);
            if (viewQhms == null) {
                break missingId;
            }

            id = R.id.view_synchronized_teaching_material;
            View viewSynchronizedTeachingMaterial = ViewBindings.findChildViewById(rootView, id);
            if (viewSynchronizedTeachingMaterial == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all child lookups succeed. A root of
            // another class therefore throws a ClassCastException here rather than a missing-ID
            // error. Arguments must follow the constructor's parameter order. Many share the type
            // AppCompatTextView or ShapeView, so two swapped arguments of the same type would
            // still compile but would bind the wrong views.
            return new FragmentHomeGameSimplestBinding((ConstraintLayout) rootView, ivBg,
                    ivClick2ViewBookWords, ivQuestionMarkCover, ivQuestionMarkSearch, ivQuestionMarkSwitch,
                    ivQuestionMarkSynchronizedTeachingMaterial, jrjh, progressView, sivCover, space,
                    statusBar, stvSearch, stvStart, svBg, svBg1, svBg2, svRedPointCover,
                    svRedPointMessage, svRedPointSearch, svRedPointSynchronizedTeachingMaterial,
                    swipeRefreshLayout, tv1, tv2, tv3, tv5, tvCalendar, tvEditPlane, tvLjxcCount,
                    tvMessage, tvModeCastle, tvModeClassical, tvModeIsland, tvNeedNewLearning,
                    tvNeedReview, tvOperateDoc, tvRelearning, tvSwitch, tvSyts, tvTitle,
                    viewMoreFunctionsView, viewQhms, viewSynchronizedTeachingMaterial);
        }
        // getResourceName returns the full "package:type/entry" form, such as
        // "com.welvalor.memorizewords:id/tv_title". The message therefore names the missing view by
        // its XML ID rather than by its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id holds a real resource ID from R. getResourceName
        // throws Resources.NotFoundException rather than returning null if the ID cannot be
        // resolved in rootView's resources. A NullPointerException is what callers of bind receive
        // for a layout lacking a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
