/*
 * Binds the views of the module_activity_task layout under a LinearLayout root: the title view, a
 * RecyclerView, a SmartRefreshLayout and a TextView. inflate builds the tree and hands its root to
 * bind. bind checks each ID in order and either constructs the binding or throws, naming the first
 * missing one. The title view is kept as a nested ModuleIncludeCommTitleBinding.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for {@code module_activity_task.xml}.
 */
public final class ModuleActivityTaskBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view with ID rl_page_title.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only bind constructs this, after all four lookups succeeded, so no field is null.
   */
  private ModuleActivityTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvTask,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rvTask = rvTask;
    this.smartRefresh = smartRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root has no parent layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. addView then attaches,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityTaskBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID name.
    int id;
    missingId: {
      View rlPageTitle;
      rlPageTitle = rootView.findViewById(R.id.rl_page_title);
      if (rlPageTitle == null) {
        id = R.id.rl_page_title;
        break missingId;
      }
      // Any exception from this nested bind propagates before rv_task is looked up.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      RecyclerView rvTask = rootView.findViewById(R.id.rv_task);
      if (rvTask == null) {
        id = R.id.rv_task;
        break missingId;
      }

      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
      if (smartRefresh == null) {
        id = R.id.smart_refresh;
        break missingId;
      }

      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        id = R.id.tv_empty;
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException.
      return new ModuleActivityTaskBinding((LinearLayout) rootView, binding_rlPageTitle, rvTask,
          smartRefresh, tvEmpty);
    }
    // Reached only via break. A missing rv_task is reported with its full name,
    // package:id/rv_task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
