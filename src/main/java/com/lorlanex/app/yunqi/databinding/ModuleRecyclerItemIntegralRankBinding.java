/*
 * Binds a points-ranking row, with a picture, name, rank and score, under a LinearLayout root.
 * inflate builds the tree from its layout and passes the root to bind, which looks up the image
 * and three text views by id, stopping with an exception that names the first one missing. The
 * background field is not looked up: it is the root itself, so itemLlBg and getRoot return the
 * same object.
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

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemIntegralRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvPic;

  /**
   * Holds the same view as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout itemLlBg;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvRank;

  @NonNull
  public final TextView itemTvScore;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ModuleRecyclerItemIntegralRankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIvPic, @NonNull LinearLayout itemLlBg, @NonNull TextView itemTvName,
      @NonNull TextView itemTvRank, @NonNull TextView itemTvScore) {
    this.rootView = rootView;
    this.itemIvPic = itemIvPic;
    this.itemLlBg = itemLlBg;
    this.itemTvName = itemTvName;
    this.itemTvRank = itemTvRank;
    this.itemTvScore = itemTvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemIntegralRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemIntegralRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row's root, which bind depends on, since it treats that
    // root as itemLlBg.
    View root = inflater.inflate(R.layout.module_recycler_item_integral_rank, parent, false);
    // A true attachToParent requires a non-null parent, because the row is added by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemIntegralRankBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it on the view that was not found.
      id = R.id.item_iv_pic;
      ImageView itemIvPic = rootView.findViewById(R.id.item_iv_pic);
      if (itemIvPic == null) {
        break missingId;
      }

      // No lookup and no null check here: the root stands in as itemLlBg, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout itemLlBg = (LinearLayout) rootView;

      id = R.id.item_tv_name;
      TextView itemTvName = rootView.findViewById(R.id.item_tv_name);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.item_tv_rank;
      TextView itemTvRank = rootView.findViewById(R.id.item_tv_rank);
      if (itemTvRank == null) {
        break missingId;
      }

      id = R.id.item_tv_score;
      TextView itemTvScore = rootView.findViewById(R.id.item_tv_score);
      if (itemTvScore == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the root and once as itemLlBg.
      return new ModuleRecyclerItemIntegralRankBinding((LinearLayout) rootView, itemIvPic, itemLlBg,
          itemTvName, itemTvRank, itemTvScore);
    }
    // The id's resource name puts the missing view's name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
