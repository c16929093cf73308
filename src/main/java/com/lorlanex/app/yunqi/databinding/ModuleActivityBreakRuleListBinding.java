/*
 * Binds a layout rooted in a ConstraintLayout that holds a RecyclerView, a SmartRefreshLayout, two
 * TextViews and an included title block, which is kept as a nested ModuleIncludeCommTitleBinding.
 * The inflate overloads inflate the layout resource and pass its root to bind. bind checks the
 * five ids in order and throws a NullPointerException with the name of the first one not found;
 * otherwise every field is non-null.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ModuleActivityBreakRuleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvBreakList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAddNewBreak;

  @NonNull
  public final TextView tvEmpty;

  private ModuleActivityBreakRuleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvBreakList,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvAddNewBreak,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rvBreakList = rvBreakList;
    this.smartRefresh = smartRefresh;
    this.tvAddNewBreak = tvAddNewBreak;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityBreakRuleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityBreakRuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.module_activity_break_rule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityBreakRuleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The include is checked first here, so its nested bind runs before any other view of this
      // layout is looked up.
      id = R.id.rl_page_title;
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_break_list;
      RecyclerView rvBreakList = ViewBindings.findChildViewById(rootView, id);
      if (rvBreakList == null) {
        break missingId;
      }

      // findChildViewById returns its result cast to the assigned type. A view of another class
      // under this id would fail with ClassCastException rather than the missing-view message.
      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_add_new_break;
      TextView tvAddNewBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewBreak == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all five ids were found. The cast requires a ConstraintLayout root,
      // matching getRoot's type.
      return new ModuleActivityBreakRuleListBinding((ConstraintLayout) rootView, binding_rlPageTitle,
          rvBreakList, smartRefresh, tvAddNewBreak, tvEmpty);
    }
    // id still holds the last id tried, which is the missing one. For example, it is R.id.tv_empty
    // if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
