/*
 * Inflates the goods list item layout under a LinearLayout root and finds six descendant views: an
 * ImageView, a RelativeLayout, a ShadowLayout and three TextViews. bind checks them one at a time
 * in field order and stops at the first absent one, whose ID goes into the exception message. Only
 * when all six are found does it build the binding. The two inflate overloads differ only in
 * whether a parent supplies layout parameters and receives the root.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lihang.ShadowLayout;

public final class ModuleRecyclerItemGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRedEnvelope;

  @NonNull
  public final RelativeLayout rlPicBg;

  @NonNull
  public final ShadowLayout slView;

  @NonNull
  public final TextView tvExchangeNum;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  private ModuleRecyclerItemGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRedEnvelope, @NonNull RelativeLayout rlPicBg,
      @NonNull ShadowLayout slView, @NonNull TextView tvExchangeNum,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.ivRedEnvelope = ivRedEnvelope;
    this.rlPicBg = rlPicBg;
    this.slView = slView;
    this.tvExchangeNum = tvExchangeNum;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root; addView attaches it instead. With
    // attachToParent true and a null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.module_recycler_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Order affects only which ID gets reported. If rl_pic_bg and tv_goods_title were both
      // absent, id holds rl_pic_bg at the break, so that is the name in the message.
      id = R.id.iv_red_envelope;
      ImageView ivRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (ivRedEnvelope == null) {
        break missingId;
      }

      id = R.id.rl_pic_bg;
      RelativeLayout rlPicBg = ViewBindings.findChildViewById(rootView, id);
      if (rlPicBg == null) {
        break missingId;
      }

      id = R.id.sl_view;
      // The lookup's result type comes from this assignment. A view under this ID that is not a
      // ShadowLayout therefore throws ClassCastException rather than the missing-view error.
      ShadowLayout slView = ViewBindings.findChildViewById(rootView, id);
      if (slView == null) {
        break missingId;
      }

      id = R.id.tv_exchange_num;
      TextView tvExchangeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ModuleRecyclerItemGoodsBinding((LinearLayout) rootView, ivRedEnvelope, rlPicBg,
          slView, tvExchangeNum, tvGoodsPrice, tvGoodsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
