/*
 * Binds the item_ai_helpter layout, a ConstraintLayout holding an image view and two text views,
 * to typed fields. inflate builds the tree and hands its root to bind. bind looks up iv,
 * tv_content and tv_title in that order and builds the binding only when all three are found. The
 * first missing id ends in a NullPointerException that carries its resource name.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class ItemAiHelpterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemAiHelpterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iv,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiHelpterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to resolve against, and
    // the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiHelpterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's own root rather than
    // parent. addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_helpter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiHelpterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed one breaks out with the id to report.
    int id;
    // A failed lookup breaks out of this block and past the return, so the throw below sees id set
    // to that lookup. If iv is found but tv_content is missing, tv_content is named, and tv_title
    // is never looked up.
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a missing child
      // is reported ahead of a wrong root type.
      return new ItemAiHelpterBinding((ConstraintLayout) rootView, iv, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
