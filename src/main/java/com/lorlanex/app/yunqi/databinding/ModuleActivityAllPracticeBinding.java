/*
 * Binds the practice-list layout, a title bar, a RecyclerView, a SmartRefreshLayout and an
 * empty-state TextView, to final fields. Both inflate methods end in bind, which looks up the four
 * ids in order. It either returns an instance with every field non-null or throws with the first
 * missing id's resource name.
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

/**
 * 所有实训信息
 */
public final class ModuleActivityAllPracticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvAllPractice;

  /**
   * SmartRefreshLayout comes from the com.scwang library; bind throws ClassCastException at the
   * assignment if the view under smart_refresh is of another class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ModuleActivityAllPracticeBinding(@NonNull RelativeLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvAllPractice,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rvAllPractice = rvAllPractice;
    this.smartRefresh = smartRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityAllPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityAllPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but is attached only below, and
    // only when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.module_activity_all_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityAllPracticeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The included title is found as a plain View and wrapped by
      // ModuleIncludeCommTitleBinding.bind before the remaining lookups run.
      id = R.id.rl_page_title;
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_all_practice;
      RecyclerView rvAllPractice = ViewBindings.findChildViewById(rootView, id);
      if (rvAllPractice == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ModuleActivityAllPracticeBinding((RelativeLayout) rootView, binding_rlPageTitle,
          rvAllPractice, smartRefresh, tvEmpty);
    }
    // Reports the first missing id in lookup order by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
