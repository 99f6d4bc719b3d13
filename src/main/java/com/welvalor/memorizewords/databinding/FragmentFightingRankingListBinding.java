/*
 * Binds fragment_fighting_ranking_list to typed fields. inflate turns the layout into views and
 * hands the root to bind, which finds each required child by ID and passes them all to the private
 * constructor. Every field is final and set once there, so a binding holds fourteen child views
 * plus the ConstraintLayout root, and getRoot returns that root for the fragment to show. A layout
 * missing any of these IDs yields no binding: bind throws, naming the first ID it could not find.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.welvalor.memorizewords.R;

/**
 * Holds a typed reference to each view with an ID in fragment_fighting_ranking_list: the podium of the first three, the list of the rest and the user's own row. Instances come only from inflate or bind.
 */
public final class FragmentFightingRankingListBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the root to ConstraintLayout after all children are
   * found, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeImageView siv1stAvatar;

  @NonNull
  public final ShapeImageView siv2ndAvatar;

  @NonNull
  public final ShapeImageView siv3rdAvatar;

  @NonNull
  public final ShapeImageView sivMyAvatar;

  /**
   * Like every child, it is looked up by ID below the root, so the binding does not depend on
   * which view contains which.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tv1stFightingValue;

  @NonNull
  public final AppCompatTextView tv1stNickname;

  @NonNull
  public final AppCompatTextView tv2ndFightingValue;

  @NonNull
  public final AppCompatTextView tv2ndNickname;

  @NonNull
  public final AppCompatTextView tv3rdFightingValue;

  @NonNull
  public final AppCompatTextView tv3rdNickname;

  @NonNull
  public final AppCompatTextView tvMyFightingValue;

  @NonNull
  public final AppCompatTextView tvMyNickname;

  private FragmentFightingRankingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull ShapeImageView siv1stAvatar,
      @NonNull ShapeImageView siv2ndAvatar,
      @NonNull ShapeImageView siv3rdAvatar,
      @NonNull ShapeImageView sivMyAvatar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tv1stFightingValue,
      @NonNull AppCompatTextView tv1stNickname,
      @NonNull AppCompatTextView tv2ndFightingValue,
      @NonNull AppCompatTextView tv2ndNickname,
      @NonNull AppCompatTextView tv3rdFightingValue,
      @NonNull AppCompatTextView tv3rdNickname,
      @NonNull AppCompatTextView tvMyFightingValue,
      @NonNull AppCompatTextView tvMyNickname) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.siv1stAvatar = siv1stAvatar;
    this.siv2ndAvatar = siv2ndAvatar;
    this.siv3rdAvatar = siv3rdAvatar;
    this.sivMyAvatar = sivMyAvatar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tv1stFightingValue = tv1stFightingValue;
    this.tv1stNickname = tv1stNickname;
    this.tv2ndFightingValue = tv2ndFightingValue;
    this.tv2ndNickname = tv2ndNickname;
    this.tv3rdFightingValue = tv3rdFightingValue;
    this.tv3rdNickname = tv3rdNickname;
    this.tvMyFightingValue = tvMyFightingValue;
    this.tvMyNickname = tvMyNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * until the caller adds the root to a container.
   */
  @NonNull
  public static FragmentFightingRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFightingRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while still
    // returning the layout's own root. With true it would return the parent, and bind would search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_fighting_ranking_list, parent, false);
    // A true attachToParent needs a non-null parent; the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, whether it came from inflate or was inflated
   * elsewhere.
   */
  @NonNull
  public static FragmentFightingRankingListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the failing one. For
    // example, if tv2nd_nickname is absent, the lookups from recycler_view to tv2nd_fighting_value
    // succeed, id becomes R.id.tv2nd_nickname, the break skips the remaining lookups, and the
    // error names that ID.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.siv1st_avatar;
      ShapeImageView siv1stAvatar = ViewBindings.findChildViewById(rootView, id);
      if (siv1stAvatar == null) {
        break missingId;
      }

      id = R.id.siv2nd_avatar;
      ShapeImageView siv2ndAvatar = ViewBindings.findChildViewById(rootView, id);
      if (siv2ndAvatar == null) {
        break missingId;
      }

      id = R.id.siv3rd_avatar;
      ShapeImageView siv3rdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (siv3rdAvatar == null) {
        break missingId;
      }

      id = R.id.siv_my_avatar;
      ShapeImageView sivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivMyAvatar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv1st_fighting_value;
      AppCompatTextView tv1stFightingValue = ViewBindings.findChildViewById(rootView, id);
      if (tv1stFightingValue == null) {
        break missingId;
      }

      id = R.id.tv1st_nickname;
      AppCompatTextView tv1stNickname = ViewBindings.findChildViewById(rootView, id);
      if (tv1stNickname == null) {
        break missingId;
      }

      id = R.id.tv2nd_fighting_value;
      AppCompatTextView tv2ndFightingValue = ViewBindings.findChildViewById(rootView, id);
      if (tv2ndFightingValue == null) {
        break missingId;
      }

      id = R.id.tv2nd_nickname;
      AppCompatTextView tv2ndNickname = ViewBindings.findChildViewById(rootView, id);
      if (tv2ndNickname == null) {
        break missingId;
      }

      id = R.id.tv3rd_fighting_value;
      AppCompatTextView tv3rdFightingValue = ViewBindings.findChildViewById(rootView, id);
      if (tv3rdFightingValue == null) {
        break missingId;
      }

      id = R.id.tv3rd_nickname;
      AppCompatTextView tv3rdNickname = ViewBindings.findChildViewById(rootView, id);
      if (tv3rdNickname == null) {
        break missingId;
      }

      id = R.id.tv_my_fighting_value;
      AppCompatTextView tvMyFightingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFightingValue == null) {
        break missingId;
      }

      id = R.id.tv_my_nickname;
      AppCompatTextView tvMyNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNickname == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the order of lookups only decides which
      // missing ID is reported.
      return new FragmentFightingRankingListBinding((ConstraintLayout) rootView, recyclerView, siv1stAvatar, siv2ndAvatar, siv3rdAvatar, sivMyAvatar, swipeRefreshLayout, tv1stFightingValue, tv1stNickname, tv2ndFightingValue, tv2ndNickname, tv3rdFightingValue, tv3rdNickname, tvMyFightingValue, tvMyNickname);
    }
    // getResourceName gives the full name in package:id/entry form, which is clearer in a crash
    // report than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
