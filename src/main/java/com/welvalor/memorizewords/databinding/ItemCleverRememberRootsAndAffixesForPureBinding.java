/*
 * Wraps one item layout whose root is a ConstraintLayout and keeps direct references to fourteen
 * of its descendant views, so callers read fields instead of repeating lookups. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so a binding
 * exists only when every one of those views was found. Callers either inflate a fresh tree or pass
 * an existing one to bind, then use the fields and getRoot.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class ItemCleverRememberRootsAndAffixesForPureBinding implements ViewBinding {
  /**
   * Held apart from the child fields because getRoot returns it with the ConstraintLayout type
   * that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and assigned once; bind null-checks each before constructing,
   * so none is null on a returned binding.
   */
  @NonNull
  public final Group groupEtyma;

  @NonNull
  public final Group groupExamples;

  @NonNull
  public final ImageView ivContentIse;

  @NonNull
  public final ShapeView sv21;

  @NonNull
  public final ShapeView svEtymaBg;

  @NonNull
  public final ShapeView svExamplesBg;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tvEtyma;

  @NonNull
  public final AppCompatTextView tvExamples;

  @NonNull
  public final AppCompatTextView tvExamplesMean;

  @NonNull
  public final AppCompatTextView tvExplain2;

  @NonNull
  public final ShapeView view10;

  @NonNull
  public final ShapeView view4;

  private ItemCleverRememberRootsAndAffixesForPureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupEtyma, @NonNull Group groupExamples, @NonNull ImageView ivContentIse,
      @NonNull ShapeView sv21, @NonNull ShapeView svEtymaBg, @NonNull ShapeView svExamplesBg,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv5,
      @NonNull AppCompatTextView tvEtyma, @NonNull AppCompatTextView tvExamples,
      @NonNull AppCompatTextView tvExamplesMean, @NonNull AppCompatTextView tvExplain2,
      @NonNull ShapeView view10, @NonNull ShapeView view4) {
    this.rootView = rootView;
    this.groupEtyma = groupEtyma;
    this.groupExamples = groupExamples;
    this.ivContentIse = ivContentIse;
    this.sv21 = sv21;
    this.svEtymaBg = svEtymaBg;
    this.svExamplesBg = svExamplesBg;
    this.tv2 = tv2;
    this.tv5 = tv5;
    this.tvEtyma = tvEtyma;
    this.tvExamples = tvExamples;
    this.tvExamplesMean = tvExamplesMean;
    this.tvExplain2 = tvExplain2;
    this.view10 = view10;
    this.view4 = view4;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleverRememberRootsAndAffixesForPureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleverRememberRootsAndAffixesForPureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach: with attachment it would return the parent rather than
    // the layout root, and bind needs the root. Passing parent still lets it give the root layout
    // params that fit that container.
    View root = inflater.inflate(R.layout.item_clever_remember_roots_and_affixes_for_pure, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleverRememberRootsAndAffixesForPureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id tried last, so a null lookup breaks out of this labeled block with id
    // naming the first missing view. For example, if group_etyma is found but group_examples is
    // not, the break leaves id at R.id.group_examples, the remaining lookups are skipped and the
    // message below names that resource.
    missingId: {
      id = R.id.group_etyma;
      Group groupEtyma = ViewBindings.findChildViewById(rootView, id);
      if (groupEtyma == null) {
        break missingId;
      }

      id = R.id.group_examples;
      Group groupExamples = ViewBindings.findChildViewById(rootView, id);
      if (groupExamples == null) {
        break missingId;
      }

      id = R.id.iv_content_ise;
      ImageView ivContentIse = ViewBindings.findChildViewById(rootView, id);
      if (ivContentIse == null) {
        break missingId;
      }

      id = R.id.sv21;
      ShapeView sv21 = ViewBindings.findChildViewById(rootView, id);
      if (sv21 == null) {
        break missingId;
      }

      id = R.id.sv_etyma_bg;
      ShapeView svEtymaBg = ViewBindings.findChildViewById(rootView, id);
      if (svEtymaBg == null) {
        break missingId;
      }

      id = R.id.sv_examples_bg;
      ShapeView svExamplesBg = ViewBindings.findChildViewById(rootView, id);
      if (svExamplesBg == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv5;
      AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_etyma;
      AppCompatTextView tvEtyma = ViewBindings.findChildViewById(rootView, id);
      if (tvEtyma == null) {
        break missingId;
      }

      id = R.id.tv_examples;
      AppCompatTextView tvExamples = ViewBindings.findChildViewById(rootView, id);
      if (tvExamples == null) {
        break missingId;
      }

      id = R.id.tv_examples_mean;
      AppCompatTextView tvExamplesMean = ViewBindings.findChildViewById(rootView, id);
      if (tvExamplesMean == null) {
        break missingId;
      }

      id = R.id.tv_explain2;
      AppCompatTextView tvExplain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain2 == null) {
        break missingId;
      }

      id = R.id.view10;
      ShapeView view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view4;
      ShapeView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast runs only once every child was found; a root of another type fails here with
      // ClassCastException, not with the missing-view message.
      return new ItemCleverRememberRootsAndAffixesForPureBinding((ConstraintLayout) rootView,
          groupEtyma, groupExamples, ivContentIse, sv21, svEtymaBg, svExamplesBg, tv2, tv5,
          tvEtyma, tvExamples, tvExamplesMean, tvExplain2, view10, view4);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
