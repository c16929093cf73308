/*
 * Binds the confirm-order layout to typed references for its views, so callers do not have to look
 * each view up. Both inflate overloads build the view tree from the layout resource and hand its
 * root to bind; bind can also be called directly on a tree that already exists. bind finds sixteen
 * required children in a fixed order, wraps the included title bar in its own binding, and builds
 * the instance through the private constructor. If any child is absent it throws rather than
 * return a partial binding.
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

/**
 * Every view field is final and non-null and is set once in the constructor, so a held instance
 * keeps pointing at the same views for its whole life.
 */
public final class ModuleActivityGoodsConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final ImageView ivGoodsPicZw;

  @NonNull
  public final RelativeLayout rlGoodsInfo;

  /**
   * This is a nested binding, not a raw view. bind gets it by passing the view found under
   * rl_page_title to ModuleIncludeCommTitleBinding.bind.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RelativeLayout rlWxInfo;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ShadowLayout shadowLayoutOne;

  @NonNull
  public final ShadowLayout slView;

  @NonNull
  public final TextView tvBindWx;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvGoodsIntegralNum;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWxName;

  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument; the constructor does no checks of its own.
   */
  private ModuleActivityGoodsConfirmOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGoodsPic, @NonNull ImageView ivGoodsPicZw,
      @NonNull RelativeLayout rlGoodsInfo, @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull RelativeLayout rlWxInfo, @NonNull ShadowLayout shadowLayout,
      @NonNull ShadowLayout shadowLayoutOne, @NonNull ShadowLayout slView,
      @NonNull TextView tvBindWx, @NonNull TextView tvBuy, @NonNull TextView tvGoodsIntegralNum,
      @NonNull TextView tvGoodsName, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvWxName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.ivGoodsPicZw = ivGoodsPicZw;
    this.rlGoodsInfo = rlGoodsInfo;
    this.rlPageTitle = rlPageTitle;
    this.rlWxInfo = rlWxInfo;
    this.shadowLayout = shadowLayout;
    this.shadowLayoutOne = shadowLayoutOne;
    this.slView = slView;
    this.tvBindWx = tvBindWx;
    this.tvBuy = tvBuy;
    this.tvGoodsIntegralNum = tvGoodsIntegralNum;
    this.tvGoodsName = tvGoodsName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvWxName = tvWxName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityGoodsConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityGoodsConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when asked to. parent is passed only so the root gets
    // layout parameters that fit that container, and attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.module_activity_goods_confirm_order, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    // With false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityGoodsConfirmOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order and stop at the first null, so the error names only the
    // first missing view. For example, if both tv_buy and tv_price are absent, the message reports
    // tv_buy.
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

      id = R.id.rl_goods_info;
      RelativeLayout rlGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsInfo == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The title bar's own binding runs as soon as its root is found, so a failure inside it
      // comes out of this call before rl_wx_info and the later views are checked.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rl_wx_info;
      RelativeLayout rlWxInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlWxInfo == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.shadow_layout_one;
      ShadowLayout shadowLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutOne == null) {
        break missingId;
      }

      id = R.id.sl_view;
      ShadowLayout slView = ViewBindings.findChildViewById(rootView, id);
      if (slView == null) {
        break missingId;
      }

      id = R.id.tv_bind_wx;
      TextView tvBindWx = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWx == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_goods_integral_num;
      TextView tvGoodsIntegralNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_wx_name;
      TextView tvWxName = ViewBindings.findChildViewById(rootView, id);
      if (tvWxName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type fails with a
      // ClassCastException, but only after all the lookups have succeeded.
      return new ModuleActivityGoodsConfirmOrderBinding((RelativeLayout) rootView, ivGoodsPic,
          ivGoodsPicZw, rlGoodsInfo, binding_rlPageTitle, rlWxInfo, shadowLayout, shadowLayoutOne,
          slView, tvBindWx, tvBuy, tvGoodsIntegralNum, tvGoodsName, tvNum, tvPrice, tvWxName,
          viewLine);
    }
    // Turns the id left by the break into its full package:type/entry resource name, so the
    // exception text says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
