/*
 * Inflates a layout resource, or adopts an inflated tree, and resolves two included sub-layouts, a
 * RecyclerView and a SmartRefreshLayout by id into final fields. Both inflate overloads feed bind,
 * which runs the lookups in a fixed order and either returns a complete instance or throws naming
 * the first id it could not find.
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

public final class ModuleActivityOneLessonPerweekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the empty-data include; it is bound before the title is even looked up.
   */
  @NonNull
  public final ModuleIncludeEmptyDataBinding llEmptyData;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvLesson;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ModuleActivityOneLessonPerweekBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleIncludeEmptyDataBinding llEmptyData,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvLesson,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.llEmptyData = llEmptyData;
    this.rlPageTitle = rlPageTitle;
    this.rvLesson = rvLesson;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityOneLessonPerweekBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-generated layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityOneLessonPerweekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_activity_one_lesson_perweek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityOneLessonPerweekBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_empty_data;
      View llEmptyData = rootView.findViewById(id);
      // This check sits outside the nested title block, so an absent empty-data view throws with
      // id ll_empty_data before the title, list or refresh views are searched.
      if (llEmptyData == null) {
        break missingId;
      }
      ModuleIncludeEmptyDataBinding binding_llEmptyData = ModuleIncludeEmptyDataBinding.bind(llEmptyData);

      View rlPageTitle;
      id = R.id.rl_page_title;
      rlPageTitle = rootView.findViewById(id);
      // When the title is absent the if body is skipped and control reaches the throw with id
      // still rl_page_title.
      if (rlPageTitle != null) {
        ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);
        id = R.id.rv_lesson;
        RecyclerView rvLesson = rootView.findViewById(id);
        if (rvLesson == null) {
          break missingId;
        }

        id = R.id.smart_refresh;
        SmartRefreshLayout smartRefresh = rootView.findViewById(id);
        if (smartRefresh == null) {
          break missingId;
        }

        // The cast requires the bound root itself to be a LinearLayout; any other type throws
        // ClassCastException here.
        return new ModuleActivityOneLessonPerweekBinding((LinearLayout) rootView,
            binding_llEmptyData, binding_rlPageTitle, rvLesson, smartRefresh);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
