/*
 * Binds a layout rooted in a ConstraintLayout that holds an EmptyLoadingView, an EditText, an
 * ImageView, a LinearLayout, three RecyclerViews and an included title block. Both inflate
 * overloads end in bind. bind looks up the eight ids in order and fails with a
 * NullPointerException naming the first one that is absent. The title block is found as a plain
 * View and wrapped by ModuleIncludeCommTitleBinding.bind, so its children are reached through
 * rlPageTitle rather than through fields of this class.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.widget.EmptyLoadingView;

public final class ModuleActivityBreakEventListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLoadingView emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llSearchContainer;

  /**
   * Holds a nested binding rather than a view; it wraps the view found under rl_page_title.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final RecyclerView rvSearch;

  private ModuleActivityBreakEventListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLoadingView emptyView, @NonNull EditText etSearch, @NonNull ImageView ivClear,
      @NonNull LinearLayout llSearchContainer,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvEvent, @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llSearchContainer = llSearchContainer;
    this.rlPageTitle = rlPageTitle;
    this.rvCategory = rvCategory;
    this.rvEvent = rvEvent;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityBreakEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityBreakEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below through addView. attachToParent
    // true therefore needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.module_activity_break_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityBreakEventListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before the lookup so a break leaves it naming the missing view. For example,
      // with et_search absent, the message names et_search and no later id is checked.
      id = R.id.empty_view;
      EmptyLoadingView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      // Looked up as a plain View because it is the root of an included layout. The null check
      // comes first, so a missing include is reported by its own id.
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // Calling the nested binding's bind here runs its lookups between the rl_page_title and
      // rv_category checks.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_event;
      RecyclerView rvEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvEvent == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast expects the layout root to be a
      // ConstraintLayout.
      return new ModuleActivityBreakEventListBinding((ConstraintLayout) rootView, emptyView,
          etSearch, ivClear, llSearchContainer, binding_rlPageTitle, rvCategory, rvEvent, rvSearch);
    }
    // Converts the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
