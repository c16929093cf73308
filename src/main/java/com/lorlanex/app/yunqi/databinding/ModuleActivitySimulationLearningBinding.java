/*
 * Gives typed access to a screen layout with a LinearLayout root, a wrapped title include and one
 * RecyclerView. inflate creates the tree and bind resolves the title first and then the list,
 * throwing with the id's name if either is absent.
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

/**
 * View binding for {@code module_activity_simulation_learning.xml}.
 */
public final class ModuleActivitySimulationLearningBinding implements ViewBinding {
  /**
   * Filled from bind's argument cast to LinearLayout, so a layout with another root type fails in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvMockList;

  /**
   * Called only by bind, once both lookups have succeeded.
   */
  private ModuleActivitySimulationLearningBinding(@NonNull LinearLayout rootView, @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvMockList) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rvMockList = rvMockList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivitySimulationLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivitySimulationLearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses parent only for layout params; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.module_activity_simulation_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivitySimulationLearningBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its resource name.
    int id;
    // Only two lookups run; if rl_page_title is absent, rv_mock_list is never searched and the
    // title id is the one reported.
    missingId: {
      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_mock_list;
      RecyclerView rvMockList = rootView.findViewById(id);
      if (rvMockList == null) {
        break missingId;
      }

      return new ModuleActivitySimulationLearningBinding((LinearLayout) rootView, binding_rlPageTitle, rvMockList);
    }
    // id holds whichever of the two ids failed, turned here into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
