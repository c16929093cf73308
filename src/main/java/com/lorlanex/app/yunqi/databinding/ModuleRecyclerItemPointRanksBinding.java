/*
 * Inflates the points ranking list item layout and binds three ImageViews, a ShadowLayout and a
 * TextView under its LinearLayout root. bind looks up the rank images in the order one, three,
 * two, then sl_rel, then tv_name. It throws a NullPointerException naming the first absent ID, or
 * builds the binding once all five are found.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lihang.ShadowLayout;

public final class ModuleRecyclerItemPointRanksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRankOne;

  @NonNull
  public final ImageView ivRankThree;

  @NonNull
  public final ImageView ivRankTwo;

  @NonNull
  public final ShadowLayout slRel;

  @NonNull
  public final TextView tvName;

  private ModuleRecyclerItemPointRanksBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRankOne, @NonNull ImageView ivRankThree, @NonNull ImageView ivRankTwo,
      @NonNull ShadowLayout slRel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRankOne = ivRankOne;
    this.ivRankThree = ivRankThree;
    this.ivRankTwo = ivRankTwo;
    this.slRel = slRel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemPointRanksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemPointRanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent only supply layout parameters. addView performs the attach and
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.module_recycler_item_point_ranks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemPointRanksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The lookup order follows the field order, not the rank numbers. If iv_rank_two and
      // iv_rank_three were both absent, the search breaks at iv_rank_three, so that ID is
      // reported.
      id = R.id.iv_rank_one;
      ImageView ivRankOne = ViewBindings.findChildViewById(rootView, id);
      if (ivRankOne == null) {
        break missingId;
      }

      id = R.id.iv_rank_three;
      ImageView ivRankThree = ViewBindings.findChildViewById(rootView, id);
      if (ivRankThree == null) {
        break missingId;
      }

      id = R.id.iv_rank_two;
      ImageView ivRankTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivRankTwo == null) {
        break missingId;
      }

      id = R.id.sl_rel;
      // This assignment sets the lookup's result type, so a view under sl_rel that is not a
      // ShadowLayout throws ClassCastException instead of the missing-view error.
      ShadowLayout slRel = ViewBindings.findChildViewById(rootView, id);
      if (slRel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The constructor takes the images in field order, three before two. Swapping these
      // arguments would mix up ivRankThree and ivRankTwo without any error, since both are
      // ImageViews.
      return new ModuleRecyclerItemPointRanksBinding((LinearLayout) rootView, ivRankOne,
          ivRankThree, ivRankTwo, slRel, tvName);
    }
    // id keeps the ID of the lookup that failed, and getResourceName turns it into the readable
    // name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
