/*
 * Binds the dialog_home_fragment_guide2 layout, which has eleven required children under a
 * ConstraintLayout root. These are three image views, a Space, the ShapeTextView views stvNext and
 * stvPre, a ShapeView, three AppCompatTextView fields and a plain View, viewLine. inflate creates
 * the tree and hands it to bind, which walks the eleven ids in the listed order. bind returns a
 * binding only if none is missing and otherwise throws a NullPointerException naming the first
 * absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class DialogHomeFragmentGuide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivCircleX2;

  @NonNull
  public final AppCompatImageView ivMouse;

  @NonNull
  public final Space sp;

  @NonNull
  public final ShapeTextView stvNext;

  @NonNull
  public final ShapeTextView stvPre;

  @NonNull
  public final ShapeView sv;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * All twelve arguments are stored as they are. Adding or removing a view in the layout means
   * changing the field list, this constructor and bind together.
   */
  private DialogHomeFragmentGuide2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView ivCircleX2,
      @NonNull AppCompatImageView ivMouse, @NonNull Space sp, @NonNull ShapeTextView stvNext,
      @NonNull ShapeTextView stvPre, @NonNull ShapeView sv, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvExit, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCircleX2 = ivCircleX2;
    this.ivMouse = ivMouse;
    this.sp = sp;
    this.stvNext = stvNext;
    this.stvPre = stvPre;
    this.sv = sv;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeFragmentGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeFragmentGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params of the parent's type for the
    // ConstraintLayout root, even when it is not attached.
    View root = inflater.inflate(R.layout.dialog_home_fragment_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does not inflate; it only reads the given tree, so it can bind a view produced earlier
   * from dialog_home_fragment_guide2. It fails before constructing anything if any lookup comes
   * back empty.
   */
  @NonNull
  public static DialogHomeFragmentGuide2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are eleven lookups in sequence, and whichever returns null first ends the block. A
    // layout missing both sp and tv_title therefore reports only sp.
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_circle_x2;
      AppCompatImageView ivCircleX2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleX2 == null) {
        break missingId;
      }

      id = R.id.iv_mouse;
      AppCompatImageView ivMouse = ViewBindings.findChildViewById(rootView, id);
      if (ivMouse == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.stv_next;
      ShapeTextView stvNext = ViewBindings.findChildViewById(rootView, id);
      if (stvNext == null) {
        break missingId;
      }

      id = R.id.stv_pre;
      ShapeTextView stvPre = ViewBindings.findChildViewById(rootView, id);
      if (stvPre == null) {
        break missingId;
      }

      id = R.id.sv;
      ShapeView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogHomeFragmentGuide2Binding((ConstraintLayout) rootView, iv, ivCircleX2,
          ivMouse, sp, stvNext, stvPre, sv, tvContent, tvExit, tvTitle, viewLine);
    }
    // The resource name is looked up only after a failure, so a successful bind does no
    // resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
