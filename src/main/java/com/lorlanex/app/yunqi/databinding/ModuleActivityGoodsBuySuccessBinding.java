/*
 * Binds the module_activity_goods_buy_success layout, whose RelativeLayout root holds two success
 * containers, two text views and an included title bar. The title bar is exposed through its own
 * ModuleIncludeCommTitleBinding. inflate builds the hierarchy and calls bind. bind resolves the
 * ids in order and binds the included title as soon as its root is found. It throws on the first
 * missing id, naming it.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

@SuppressWarnings("all")
public final class ModuleActivityGoodsBuySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSuccess;

  /**
   * Nested binding for the included title; its views are reached through its fields, not found
   * directly under this root.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RelativeLayout rlSuccess;

  @NonNull
  public final TextView tvLookDetail;

  @NonNull
  public final TextView tvSuccess;

  private ModuleActivityGoodsBuySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSuccess, @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull RelativeLayout rlSuccess, @NonNull TextView tvLookDetail,
      @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.llSuccess = llSuccess;
    this.rlPageTitle = rlPageTitle;
    this.rlSuccess = rlSuccess;
    this.tvLookDetail = tvLookDetail;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityGoodsBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityGoodsBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only generates layout params; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.module_activity_goods_buy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityGoodsBuySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The title is bound before rl_success and the later ids are checked. An error inside the
      // title layout is therefore reported ahead of any view missing further down this layout.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rl_success;
      RelativeLayout rlSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlSuccess == null) {
        break missingId;
      }

      id = R.id.tv_look_detail;
      TextView tvLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetail == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other type throws a ClassCastException here.
      return new ModuleActivityGoodsBuySuccessBinding((RelativeLayout) rootView, llSuccess,
          binding_rlPageTitle, rlSuccess, tvLookDetail, tvSuccess);
    }
    // Only reached by a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
