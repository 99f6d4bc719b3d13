/*
 * Binds the views of the fragment_select_teaching_material layout to typed fields, so callers
 * reach them without repeated id lookups. Callers either call inflate, which builds the view tree
 * and hands it to bind, or pass an already inflated view straight to bind. bind resolves each
 * child by id and stops at the first one it cannot find, naming it in the exception.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class FragmentSelectTeachingMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLlokMore;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final ShapeTextView stvLookMore;

  private FragmentSelectTeachingMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLlokMore, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull ShapeTextView stvLookMore) {
    this.rootView = rootView;
    this.ivLlokMore = ivLlokMore;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.stvLookMore = stvLookMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTeachingMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTeachingMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still gets parent so the root's layout
    // params are built for that container. Attaching is then done by hand, so bind receives the
    // inflated root itself rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_select_teaching_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTeachingMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break out of this labeled block id
    // still holds the resource that was not found.
    missingId: {
      id = R.id.iv_llok_more;
      ImageView ivLlokMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLlokMore == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.stv_look_more;
      ShapeTextView stvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (stvLookMore == null) {
        break missingId;
      }

      return new FragmentSelectTeachingMaterialBinding((ConstraintLayout) rootView, ivLlokMore,
          recyclerView1, recyclerView2, stvLookMore);
    }
    // For example, if only recycler_view2 is absent, id equals R.id.recycler_view2 here and the
    // message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
