/*
 * Binds the module_activity_my_collect layout, whose root is a LinearLayout, to typed fields for
 * its title include, a RecyclerView and a ViewPager. inflate builds the tree and calls bind. bind
 * searches the root's children for each ID in turn and throws a NullPointerException naming the
 * first one missing; otherwise it returns a binding whose fields callers read directly.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityMyCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvCollectTab;

  @NonNull
  public final ViewPager vpCollect;

  /**
   * Reachable only from bind, after all three lookups have returned non-null views.
   */
  private ModuleActivityMyCollectBinding(@NonNull LinearLayout rootView, @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvCollectTab, @NonNull ViewPager vpCollect) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rvCollectTab = rvCollectTab;
    this.vpCollect = vpCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when attachToParent is true, in which case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.module_activity_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityMyCollectBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking, so any break leaves the failing ID in id for the error
    // message below.
    missingId: {
      id = R.id.rl_page_title;
      // ViewBindings.findChildViewById searches only the children of rootView, not rootView
      // itself, and returns null if rootView is not a ViewGroup.
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, and the field keeps that binding
      // rather than the view.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_collect_tab;
      RecyclerView rvCollectTab = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectTab == null) {
        break missingId;
      }

      id = R.id.vp_collect;
      ViewPager vpCollect = ViewBindings.findChildViewById(rootView, id);
      if (vpCollect == null) {
        break missingId;
      }

      return new ModuleActivityMyCollectBinding((LinearLayout) rootView, binding_rlPageTitle, rvCollectTab, vpCollect);
    }
    // Example: if only vp_collect is missing, the first two lookups pass, id equals
    // R.id.vp_collect, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
