/*
 * Inflates the module_activity_every_day_one_test layout, whose root is a LinearLayout, and keeps
 * four child references: two included sub-layouts wrapped in their own bindings, a RecyclerView
 * and a SmartRefreshLayout. Both inflate overloads end in bind. bind checks the ids in field order
 * and calls the private constructor only when every view is present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleActivityEveryDayOneTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view under ll_empty_data; its children are reached through
   * this object, not through findViewById on the root.
   */
  @NonNull
  public final ModuleIncludeEmptyDataBinding llEmptyData;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvTest;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ModuleActivityEveryDayOneTestBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleIncludeEmptyDataBinding llEmptyData,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvTest,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.llEmptyData = llEmptyData;
    this.rlPageTitle = rlPageTitle;
    this.rvTest = rvTest;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityEveryDayOneTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityEveryDayOneTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the optional addView below is the only attach step; a
    // null parent with attachToParent true makes that call throw.
    View root = inflater.inflate(R.layout.module_activity_every_day_one_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityEveryDayOneTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_empty_data;
      View llEmptyData = rootView.findViewById(id);
      if (llEmptyData == null) {
        break missingId;
      }
      // Built as soon as the view is found, so the ll_empty_data binding exists even if rv_test or
      // smart_refresh is missing later and the call throws.
      ModuleIncludeEmptyDataBinding binding_llEmptyData = ModuleIncludeEmptyDataBinding.bind(llEmptyData);

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_test;
      RecyclerView rvTest = rootView.findViewById(id);
      if (rvTest == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type fails here even when
      // all four lookups succeeded.
      return new ModuleActivityEveryDayOneTestBinding((LinearLayout) rootView, binding_llEmptyData,
          binding_rlPageTitle, rvTest, smartRefresh);
    }
    // If ll_empty_data is missing, the first check breaks at once and the message names
    // ll_empty_data, whatever the state of the other three views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
