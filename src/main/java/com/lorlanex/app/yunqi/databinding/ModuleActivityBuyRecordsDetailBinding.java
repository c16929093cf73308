/*
 * Holds typed references to the views of the module_activity_buy_records_detail layout, whose top
 * view is a RelativeLayout. The layout contains two images, three RelativeLayout sections, a
 * ShadowLayout, a shared page-title include and seven text views. inflate builds the view tree and
 * hands it to bind. bind looks up every required id in a fixed order, wraps the title include in
 * its own binding, and only then calls the private constructor. Callers keep the returned instance
 * and read its public final fields, which are never reassigned.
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

public final class ModuleActivityBuyRecordsDetailBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way to reach the layout's top view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final ImageView ivGoodsPicZw;

  @NonNull
  public final RelativeLayout rlFailure;

  @NonNull
  public final RelativeLayout rlGoodsInfo;

  @NonNull
  public final RelativeLayout rlInfo;

  /**
   * This is the binding of the included title layout, not a plain view, so the include's own views
   * are reached through this object.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final ShadowLayout shadowLayoutOne;

  @NonNull
  public final TextView tvCauseFailure;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, after every view has been found; each argument
   * is stored as given.
   */
  private ModuleActivityBuyRecordsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGoodsPic, @NonNull ImageView ivGoodsPicZw,
      @NonNull RelativeLayout rlFailure, @NonNull RelativeLayout rlGoodsInfo,
      @NonNull RelativeLayout rlInfo, @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull ShadowLayout shadowLayoutOne, @NonNull TextView tvCauseFailure,
      @NonNull TextView tvGoodsName, @NonNull TextView tvIntegral, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderState, @NonNull TextView tvReset, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.ivGoodsPicZw = ivGoodsPicZw;
    this.rlFailure = rlFailure;
    this.rlGoodsInfo = rlGoodsInfo;
    this.rlInfo = rlInfo;
    this.rlPageTitle = rlPageTitle;
    this.shadowLayoutOne = shadowLayoutOne;
    this.tvCauseFailure = tvCauseFailure;
    this.tvGoodsName = tvGoodsName;
    this.tvIntegral = tvIntegral;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderState = tvOrderState;
    this.tvReset = tvReset;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityBuyRecordsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityBuyRecordsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own top view rather
    // than the parent; bind relies on that, and the optional attach is done by hand below.
    View root = inflater.inflate(R.layout.module_activity_buy_records_detail, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityBuyRecordsDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labelled block to the error path below; reaching the
    // return means all fourteen views were found.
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

      id = R.id.rl_failure;
      RelativeLayout rlFailure = ViewBindings.findChildViewById(rootView, id);
      if (rlFailure == null) {
        break missingId;
      }

      id = R.id.rl_goods_info;
      RelativeLayout rlGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsInfo == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The include's view is wrapped at once, before any later id is checked.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.shadow_layout_one;
      ShadowLayout shadowLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutOne == null) {
        break missingId;
      }

      id = R.id.tv_cause_failure;
      TextView tvCauseFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvCauseFailure == null) {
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

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root type fails
      // here with ClassCastException.
      return new ModuleActivityBuyRecordsDetailBinding((RelativeLayout) rootView, ivGoodsPic,
          ivGoodsPicZw, rlFailure, rlGoodsInfo, rlInfo, binding_rlPageTitle, shadowLayoutOne,
          tvCauseFailure, tvGoodsName, tvIntegral, tvOrderNum, tvOrderState, tvReset, tvTime);
    }
    // Example: if iv_goods_pic is found but iv_goods_pic_zw is not, id still holds
    // R.id.iv_goods_pic_zw, and getResourceName turns it into the full package:id/iv_goods_pic_zw
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
