/*
 * Binds the integral-goods list layout to typed references for its eight required children,
 * including the list, its refresh container and the balance text. Here the title bar is held as a
 * plain RelativeLayout, not a nested binding. The inflate overloads build the view tree and call
 * bind, which finds each child in order and constructs the instance. The first child that is not
 * found stops the process with a NullPointerException naming its resource.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ModuleActivityIntegralGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llEmptyData;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Unlike the screens that wrap rl_page_title in ModuleIncludeCommTitleBinding, this one is held
   * as a plain RelativeLayout, so its inner views must be found by the caller.
   */
  @NonNull
  public final RelativeLayout rlPageTitle;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvExchangeRecord;

  @NonNull
  public final TextView tvLeft;

  private ModuleActivityIntegralGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llEmptyData, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlPageTitle, @NonNull RecyclerView rvGoods,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvBalance,
      @NonNull TextView tvExchangeRecord, @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.llEmptyData = llEmptyData;
    this.rlContent = rlContent;
    this.rlPageTitle = rlPageTitle;
    this.rvGoods = rvGoods;
    this.smartRefresh = smartRefresh;
    this.tvBalance = tvBalance;
    this.tvExchangeRecord = tvExchangeRecord;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityIntegralGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityIntegralGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only gives the root its layout parameters.
    View root = inflater.inflate(R.layout.module_activity_integral_goods, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityIntegralGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Declaration order sets which id is reported. If both rv_goods and tv_balance are missing,
    // the error names rv_goods because it is checked first.
    missingId: {
      id = R.id.ll_empty_data;
      RelativeLayout llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      RelativeLayout rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_exchange_record;
      TextView tvExchangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRecord == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; any other root type fails with a
      // ClassCastException after every lookup has passed.
      return new ModuleActivityIntegralGoodsBinding((RelativeLayout) rootView, llEmptyData,
          rlContent, rlPageTitle, rvGoods, smartRefresh, tvBalance, tvExchangeRecord, tvLeft);
    }
    // Maps the id kept by the break to its package:type/entry name so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
