/*
 * Binds the points-rank list item layout to typed view references. Either inflate method builds
 * the view tree from the layout resource and passes its root to bind. bind looks up each required
 * child by id and throws if any is absent. The finished object holds the root, which also serves
 * as itemLlBg, plus one image and three text views, all set once at construction.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemPointsRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvPic;

  @NonNull
  public final ConstraintLayout itemLlBg;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvProgress;

  @NonNull
  public final TextView itemTvRank;

  /**
   * Private, so every instance comes from bind, which has already rejected any null child before
   * calling it.
   */
  private ModuleRecyclerItemPointsRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIvPic, @NonNull ConstraintLayout itemLlBg,
      @NonNull TextView itemTvName, @NonNull TextView itemTvProgress,
      @NonNull TextView itemTvRank) {
    this.rootView = rootView;
    this.itemIvPic = itemIvPic;
    this.itemLlBg = itemLlBg;
    this.itemTvName = itemTvName;
    this.itemTvProgress = itemTvProgress;
    this.itemTvRank = itemTvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root gets no layout params from a container and is never
   * attached.
   */
  @NonNull
  public static ModuleRecyclerItemPointsRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemPointsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the item root rather than the parent. A
    // non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.module_recycler_item_points_rank, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemPointsRankBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the id that
    // was not found. Lookups run in a fixed order: with both item_tv_name and item_tv_rank absent,
    // the error names item_tv_name.
    missingId: {
      id = R.id.item_iv_pic;
      ImageView itemIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemIvPic == null) {
        break missingId;
      }

      // The background container is the root itself, so no lookup is needed. A layout whose root
      // is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout itemLlBg = (ConstraintLayout) rootView;

      id = R.id.item_tv_name;
      TextView itemTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.item_tv_progress;
      TextView itemTvProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemTvProgress == null) {
        break missingId;
      }

      id = R.id.item_tv_rank;
      TextView itemTvRank = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRank == null) {
        break missingId;
      }

      return new ModuleRecyclerItemPointsRankBinding((ConstraintLayout) rootView, itemIvPic,
          itemLlBg, itemTvName, itemTvProgress, itemTvRank);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
