/*
 * Binds the goods-detail layout to typed references for its views. Both inflate overloads build
 * the view tree from the layout resource and pass its root to bind, which finds fifteen required
 * children, each as a plain view with no nested bindings. bind then builds the instance through
 * the private constructor. If any child is missing, bind throws a NullPointerException that names
 * the first missing id instead of returning a partial binding.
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
import com.lorlanex.app.yunqi.course.widget.NoScrollWebView;
import com.lihang.ShadowLayout;

/**
 * The fields are final and set once, so the view references stay fixed for as long as this binding
 * is held. getRoot hands out the RelativeLayout that bind received.
 */
public final class ModuleActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final ImageView ivGoodsPicZw;

  @NonNull
  public final RelativeLayout rlPicInfo;

  @NonNull
  public final ShadowLayout shadowLayoutOne;

  @NonNull
  public final ShadowLayout shadowLayoutThree;

  @NonNull
  public final ShadowLayout shadowLayoutTwo;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvSaleNum;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Typed as the app's NoScrollWebView. If the view under wb_content has another class, the
   * assignment in bind fails with a ClassCastException rather than returning null.
   */
  @NonNull
  public final NoScrollWebView wbContent;

  /**
   * Reached only from bind, after every lookup has returned a non-null view; no checks are
   * repeated here.
   */
  private ModuleActivityGoodsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGoodsPic, @NonNull ImageView ivGoodsPicZw,
      @NonNull RelativeLayout rlPicInfo, @NonNull ShadowLayout shadowLayoutOne,
      @NonNull ShadowLayout shadowLayoutThree, @NonNull ShadowLayout shadowLayoutTwo,
      @NonNull TextView tvBuy, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvIntegralNum, @NonNull TextView tvLeft, @NonNull TextView tvLimit,
      @NonNull TextView tvSaleNum, @NonNull TextView tvTotalMoney,
      @NonNull NoScrollWebView wbContent) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.ivGoodsPicZw = ivGoodsPicZw;
    this.rlPicInfo = rlPicInfo;
    this.shadowLayoutOne = shadowLayoutOne;
    this.shadowLayoutThree = shadowLayoutThree;
    this.shadowLayoutTwo = shadowLayoutTwo;
    this.tvBuy = tvBuy;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvIntegralNum = tvIntegralNum;
    this.tvLeft = tvLeft;
    this.tvLimit = tvLimit;
    this.tvSaleNum = tvSaleNum;
    this.tvTotalMoney = tvTotalMoney;
    this.wbContent = wbContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root has no container layout parameters and is
    // left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout parameters, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.module_activity_goods_detail, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers that
    // attach must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Declaration order decides which id is reported. The shadow layouts are checked one, three,
    // two, so if both shadow_layout_two and shadow_layout_three are absent, the error names
    // shadow_layout_three.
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

      id = R.id.rl_pic_info;
      RelativeLayout rlPicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPicInfo == null) {
        break missingId;
      }

      id = R.id.shadow_layout_one;
      ShadowLayout shadowLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutOne == null) {
        break missingId;
      }

      id = R.id.shadow_layout_three;
      ShadowLayout shadowLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutThree == null) {
        break missingId;
      }

      id = R.id.shadow_layout_two;
      ShadowLayout shadowLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutTwo == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_integral_num;
      TextView tvIntegralNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_sale_num;
      TextView tvSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNum == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.wb_content;
      NoScrollWebView wbContent = ViewBindings.findChildViewById(rootView, id);
      if (wbContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException even though
      // every child was found.
      return new ModuleActivityGoodsDetailBinding((RelativeLayout) rootView, ivGoodsPic,
          ivGoodsPicZw, rlPicInfo, shadowLayoutOne, shadowLayoutThree, shadowLayoutTwo, tvBuy,
          tvGoodsName, tvGoodsPrice, tvIntegralNum, tvLeft, tvLimit, tvSaleNum, tvTotalMoney,
          wbContent);
    }
    // Resolves the numeric id from the last assignment before the break into its
    // package:type/entry name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
