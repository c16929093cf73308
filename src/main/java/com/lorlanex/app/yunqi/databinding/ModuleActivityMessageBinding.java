/*
 * Gives typed access to the views of the module_activity_message layout, whose root is a
 * RelativeLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up six views by ID, wraps the page-title view in its own binding, and throws a
 * NullPointerException naming the first ID it cannot find. Callers then read the public final
 * fields directly and use getRoot as the view to show.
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

import com.lorlanex.app.yunqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleActivityMessageBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns this same
   * instance on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the view with ID rl_page_title, not that raw view.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEnterpriseMsg;

  @NonNull
  public final TextView tvSystemMsg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ModuleActivityMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvMsg,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvEmpty,
      @NonNull TextView tvEnterpriseMsg, @NonNull TextView tvSystemMsg) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rvMsg = rvMsg;
    this.smartRefresh = smartRefresh;
    this.tvEmpty = tvEmpty;
    this.tvEnterpriseMsg = tvEnterpriseMsg;
    this.tvSystemMsg = tvSystemMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root has no parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. parent, if given, only supplies layout params, and the root
    // is added by hand below. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.module_activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the ID of the first
    // view not found, in the order listed.
    missingId: {
      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_msg;
      RecyclerView rvMsg = rootView.findViewById(id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_msg;
      TextView tvEnterpriseMsg = rootView.findViewById(id);
      if (tvEnterpriseMsg == null) {
        break missingId;
      }

      id = R.id.tv_system_msg;
      TextView tvSystemMsg = rootView.findViewById(id);
      if (tvSystemMsg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ModuleActivityMessageBinding((RelativeLayout) rootView, binding_rlPageTitle, rvMsg,
          smartRefresh, tvEmpty, tvEnterpriseMsg, tvSystemMsg);
    }
    // Reached only by a break. Example: if only rv_msg is absent, id still equals R.id.rv_msg, and
    // getResourceName turns it into a full package:type/entry name that ends the message. The
    // local String may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
