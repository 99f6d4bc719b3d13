/*
 * Wraps the activity_read_comprehension_detail layout with typed references to seven required
 * child views, among them two ShapeTextView widgets and a TitleTextView. Either inflate overload
 * inflates the layout and sends its root to bind. bind resolves each view by id and feeds them,
 * with the root, to the private constructor. Binding fails with a NullPointerException naming the
 * first id not found, so a returned instance never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.TitleTextView;

public final class ActivityReadComprehensionDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvCommit;

  @NonNull
  public final ShapeTextView stvContent;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TitleTextView tvTitle;

  private ActivityReadComprehensionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvCommit,
      @NonNull ShapeTextView stvContent, @NonNull TextView tv1, @NonNull TitleTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.stvCommit = stvCommit;
    this.stvContent = stvContent;
    this.tv1 = tv1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating detached, with no parent container.
   */
  @NonNull
  public static ActivityReadComprehensionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is then passed to
   * parent.addView.
   */
  @NonNull
  public static ActivityReadComprehensionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts, not parent;
    // adding it to parent happens separately below.
    View root = inflater.inflate(R.layout.activity_read_comprehension_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first miss ends them, so views after a missing one are
   * never searched.
   */
  @NonNull
  public static ActivityReadComprehensionDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // stv_commit is checked before stv_content, so with both gone the exception names
      // stv_commit.
      id = R.id.stv_commit;
      ShapeTextView stvCommit = ViewBindings.findChildViewById(rootView, id);
      if (stvCommit == null) {
        break missingId;
      }

      id = R.id.stv_content;
      ShapeTextView stvContent = ViewBindings.findChildViewById(rootView, id);
      if (stvContent == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all seven lookups found views; a root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new ActivityReadComprehensionDetailBinding((ConstraintLayout) rootView, ivBack,
          recyclerView, statusBar, stvCommit, stvContent, tv1, tvTitle);
    }
    // Any break jumps here; the id's resource name, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
