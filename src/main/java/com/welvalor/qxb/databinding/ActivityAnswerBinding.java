/*
 * Holds typed references to the views of the activity_answer layout, built either by inflating
 * that layout or by binding a view tree that already exists. Both inflate overloads lead to bind.
 * bind looks up twelve required child views by id and throws NullPointerException naming the first
 * id it cannot find. Otherwise it passes those views and the ConstraintLayout root to the private
 * constructor. Callers then read the public final fields and getRoot, and no other state is kept.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.qxb.R;
import com.welvalor.qxb.view.AnswerAnalysisView;
import com.welvalor.qxb.view.AnswerResultView;
import com.welvalor.qxb.view.CountView7;
import com.welvalor.qxb.view.FunctionView15;
import com.welvalor.qxb.view.MathCssView;
import com.welvalor.qxb.view.SelectAnswerView;
import com.welvalor.qxb.view.TitleTextView;

/**
 * Generated ViewBinding class for {@code R.layout.activity_answer}.
 * Use {@link #inflate(LayoutInflater)} or {@link #bind(View)} for safe access to view references.
 */
public final class ActivityAnswerBinding implements ViewBinding {
    /**
     * This is the outer view of the layout. bind casts the view it receives to ConstraintLayout,
     * so a layout whose top element has another class fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is set once by the constructor. bind throws before constructing when any
     * lookup fails, so no field is null on a returned instance.
     */
    @NonNull
    public final AnswerAnalysisView answerAnalysisView;

    @NonNull
    public final AnswerResultView answerResultView;

    @NonNull
    public final CountView7 countView;

    @NonNull
    public final FunctionView15 functionView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivRight;

    @NonNull
    public final View lineView;

    @NonNull
    public final MathCssView mathCssView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SelectAnswerView selectAnswerView;

    @NonNull
    public final View statusBar;

    @NonNull
    public final TitleTextView tvTitle;

    /**
     * Private, so bind is the only way to get an instance; the constructor copies references and
     * checks nothing itself.
     */
    private ActivityAnswerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AnswerAnalysisView answerAnalysisView,
            @NonNull AnswerResultView answerResultView, @NonNull CountView7 countView,
            @NonNull FunctionView15 functionView, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivRight, @NonNull View lineView,
            @NonNull MathCssView mathCssView, @NonNull NestedScrollView scrollView,
            @NonNull SelectAnswerView selectAnswerView, @NonNull View statusBar,
            @NonNull TitleTextView tvTitle) {
        this.rootView = rootView;
        this.answerAnalysisView = answerAnalysisView;
        this.answerResultView = answerResultView;
        this.countView = countView;
        this.functionView = functionView;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.lineView = lineView;
        this.mathCssView = mathCssView;
        this.scrollView = scrollView;
        this.selectAnswerView = selectAnswerView;
        this.statusBar = statusBar;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater ignores the root element's layout_ attributes, and the
     * root has no layout params until it is added to a container.
     */
    @NonNull
    public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes inflate return the layout root rather than the parent, while
        // a given parent still supplies layout params. Attaching is then done by addView, so
        // attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.activity_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnswerBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the same error code below, and id then holds the id of the
        // lookup that returned null.
        missingId: {
            id = R.id.answer_analysis_view;
            // findChildViewById searches the descendants of rootView, not rootView itself. The
            // generic result is cast on assignment, so a view with this id but of another class
            // throws ClassCastException instead of reaching the null check.
            AnswerAnalysisView answerAnalysisView = ViewBindings.findChildViewById(rootView, id);
            if (answerAnalysisView == null) {
                break missingId;
            }

            id = R.id.answer_result_view;
            AnswerResultView answerResultView = ViewBindings.findChildViewById(rootView, id);
            if (answerResultView == null) {
                break missingId;
            }

            id = R.id.count_view;
            CountView7 countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.function_view;
            FunctionView15 functionView = ViewBindings.findChildViewById(rootView, id);
            if (functionView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_right;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.math_css_view;
            MathCssView mathCssView = ViewBindings.findChildViewById(rootView, id);
            if (mathCssView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.select_answer_view;
            SelectAnswerView selectAnswerView = ViewBindings.findChildViewById(rootView, id);
            if (selectAnswerView == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // If only tv_title is absent, the eleven earlier lookups succeed and id is
            // R.id.tv_title when the break happens. The message then ends with a name of the form
            // package:id/tv_title.
            TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityAnswerBinding((ConstraintLayout) rootView, answerAnalysisView,
                    answerResultView, countView, functionView, ivBack, ivRight, lineView,
                    mathCssView, scrollView, selectAnswerView, statusBar, tvTitle);
        }
        // Turns the numeric id into its package:type/entry name, so the exception text names the
        // view by its XML id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
