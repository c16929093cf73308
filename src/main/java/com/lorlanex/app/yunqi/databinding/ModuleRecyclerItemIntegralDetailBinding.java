/*
 * Binds a points-detail row's three text views (number, time and title) to final fields under a
 * RelativeLayout root. inflate creates the tree from its layout and passes the root to bind, which
 * checks the children in a fixed order and returns a binding only when all are found. The first
 * child that is absent stops the checks and raises an exception naming it, so a binding's fields
 * are always set.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemIntegralDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemIntegralDetailTvNum;

  @NonNull
  public final TextView itemIntegralDetailTvTime;

  @NonNull
  public final TextView itemIntegralDetailTvTitle;

  /**
   * Private so instances come only from bind, which has already confirmed every view exists.
   */
  private ModuleRecyclerItemIntegralDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemIntegralDetailTvNum, @NonNull TextView itemIntegralDetailTvTime,
      @NonNull TextView itemIntegralDetailTvTitle) {
    this.rootView = rootView;
    this.itemIntegralDetailTvNum = itemIntegralDetailTvNum;
    this.itemIntegralDetailTvTime = itemIntegralDetailTvTime;
    this.itemIntegralDetailTvTitle = itemIntegralDetailTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied until the row is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the row's own root as the result; the parent only shapes its layout
    // parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.module_recycler_item_integral_detail, parent, false);
    // attachToParent set to true needs a non-null parent, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemIntegralDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // id is updated before each lookup so that, if a view is missing, the code after the block
      // reports that view.
      id = R.id.item_integral_detail_tv_num;
      TextView itemIntegralDetailTvNum = rootView.findViewById(R.id.item_integral_detail_tv_num);
      if (itemIntegralDetailTvNum == null) {
        break missingId;
      }

      id = R.id.item_integral_detail_tv_time;
      TextView itemIntegralDetailTvTime = rootView.findViewById(R.id.item_integral_detail_tv_time);
      if (itemIntegralDetailTvTime == null) {
        break missingId;
      }

      id = R.id.item_integral_detail_tv_title;
      TextView itemIntegralDetailTvTitle = rootView.findViewById(R.id.item_integral_detail_tv_title);
      if (itemIntegralDetailTvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ModuleRecyclerItemIntegralDetailBinding((RelativeLayout) rootView,
          itemIntegralDetailTvNum, itemIntegralDetailTvTime, itemIntegralDetailTvTitle);
    }
    // Reached only through a break; the resource name of the id last tried goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
