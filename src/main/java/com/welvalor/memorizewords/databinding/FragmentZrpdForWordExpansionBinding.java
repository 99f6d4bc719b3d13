/*
 * Gives typed access to the views of the fragment_zrpd_for_word_expansion layout. The inflate
 * overloads build the view tree from that layout and hand its top view to bind. bind looks up
 * fifteen child views by id in a fixed order and calls the private constructor only once every
 * lookup has succeeded. The first id with no view stops the lookups and ends in a
 * NullPointerException that names that id. Callers then reach the tree through getRoot and the
 * public final fields, which are never reassigned.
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

public final class FragmentZrpdForWordExpansionBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, cast to ConstraintLayout in bind, kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view bind found under the matching id. The constructor is reached
   * only after all lookups succeeded, so none of these fields is null.
   */
  @NonNull
  public final ShapeEditText etInput;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final NestedScrollView nsv1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerViewZrpdf;

  @NonNull
  public final ShapeImageView sivBg1;

  @NonNull
  public final Space space1;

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
   * Private, so instances come only from bind, which passes the views in field order. Swapping two
   * arguments of the same type, such as the three RecyclerViews or the ShapeTextViews, would still
   * compile but would bind the wrong views.
   */
  private FragmentZrpdForWordExpansionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etInput, @NonNull ImageView ivPlay, @NonNull NestedScrollView nsv1,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerViewZrpdf, @NonNull ShapeImageView sivBg1,
      @NonNull Space space1, @NonNull ShapeTextView stvWord, @NonNull ShapeTextView tvLookMore,
      @NonNull ShapeTextView tvLookMore1, @NonNull ShapeTextView tvLookMoreTips,
      @NonNull ShapeTextView tvLookMoreTips1, @NonNull TextView tvRootDesc,
      @NonNull ShapeTextView wordRoot) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivPlay = ivPlay;
    this.nsv1 = nsv1;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.recyclerViewZrpdf = recyclerViewZrpdf;
    this.sivBg1 = sivBg1;
    this.space1 = space1;
    this.stvWord = stvWord;
    this.tvLookMore = tvLookMore;
    this.tvLookMore1 = tvLookMore1;
    this.tvLookMoreTips = tvLookMoreTips;
    this.tvLookMoreTips1 = tvLookMoreTips1;
    this.tvRootDesc = tvRootDesc;
    this.wordRoot = wordRoot;
  }

  /**
   * Returns the view that was passed to bind. When the binding came from inflate, that is the
   * layout's own top view and not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout_ attributes have no parent to resolve
   * against, and the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentZrpdForWordExpansionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZrpdForWordExpansionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent. A non-null parent then only supplies layout params for the root, and the attaching
    // is done by hand with addView.
    View root = inflater.inflate(R.layout.fragment_zrpd_for_word_expansion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the returned binding wraps the same root whether or not it
    // was added to parent.
    return bind(root);
  }

  /**
   * Inflates nothing; it works on any view whose tree holds these ids, for example a root that was
   * inflated elsewhere.
   */
  @NonNull
  public static FragmentZrpdForWordExpansionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed one breaks out with the id to report.
    int id;
    // A break leaves this labelled block and skips the return, so control falls to the throw with
    // id still set to the lookup that failed. If et_input is found but iv_play is missing, id was
    // last set to R.id.iv_play and that name is reported. When several views are missing, only the
    // first in this order is named.
    missingId: {
      id = R.id.et_input;
      // findChildViewById is generic, so its result is cast to the declared local type. A view of
      // another class under this id fails with ClassCastException instead of returning null.
      ShapeEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.nsv1;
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

      id = R.id.recycler_view_zrpdf;
      RecyclerView recyclerViewZrpdf = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewZrpdf == null) {
        break missingId;
      }

      id = R.id.siv_bg_1;
      ShapeImageView sivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg1 == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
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

      // The root is cast only after all fifteen lookups succeed, so a missing child is reported
      // before a root that is not a ConstraintLayout would fail the cast.
      return new FragmentZrpdForWordExpansionBinding((ConstraintLayout) rootView, etInput, ivPlay,
          nsv1, recyclerView, recyclerView1, recyclerViewZrpdf, sivBg1, space1, stvWord,
          tvLookMore, tvLookMore1, tvLookMoreTips, tvLookMoreTips1, tvRootDesc, wordRoot);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view by its layout id. The local String may share the label's name because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so when bind is called through inflate, inflate passes
    // it on to its own caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
