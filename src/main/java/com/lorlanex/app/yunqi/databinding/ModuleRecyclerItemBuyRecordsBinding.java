/*
 * Binds the module_recycler_item_buy_records layout to typed references: a RelativeLayout root,
 * two ImageViews, a ShadowLayout and three TextViews for time, goods name and integral. The
 * inflate overloads create the tree and pass its root to bind; bind can also be called on a root
 * inflated by other means. Each child is looked up in field order and the private constructor runs
 * only after all six are found, so every public field of a returned instance is non-null.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lihang.ShadowLayout;

public final class ModuleRecyclerItemBuyRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final ImageView ivGoodsPicZw;

  @NonNull
  public final ShadowLayout shadowLayoutOne;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIntegral;

  private ModuleRecyclerItemBuyRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGoodsPic, @NonNull ImageView ivGoodsPicZw,
      @NonNull ShadowLayout shadowLayoutOne, @NonNull TextView tvBuyTime,
      @NonNull TextView tvGoodsName, @NonNull TextView tvIntegral) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.ivGoodsPicZw = ivGoodsPicZw;
    this.shadowLayoutOne = shadowLayoutOne;
    this.tvBuyTime = tvBuyTime;
    this.tvGoodsName = tvGoodsName;
    this.tvIntegral = tvIntegral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemBuyRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is neither attached nor
    // given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemBuyRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_recycler_item_buy_records, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the return value of inflate as the item root for bind; a true flag
      // with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemBuyRecordsBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.iv_goods_pic_zw;
      ImageView ivGoodsPicZw = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPicZw == null) {
        break missingId;
      }

      id = R.id.shadow_layout_one;
      // The found view is cast to the declared type, so a view with this id that is not a
      // ShadowLayout fails with ClassCastException rather than returning null.
      ShadowLayout shadowLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutOne == null) {
        break missingId;
      }

      id = R.id.tv_buy_time;
      TextView tvBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout.
      return new ModuleRecyclerItemBuyRecordsBinding((RelativeLayout) rootView, ivGoodsPic,
          ivGoodsPicZw, shadowLayoutOne, tvBuyTime, tvGoodsName, tvIntegral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
