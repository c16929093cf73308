/*
 * Binds the module_activity_message_detail layout, whose root is a RelativeLayout: an included
 * title bar, a RecyclerView list inside a SmartRefreshLayout, and an empty-state TextView. inflate
 * creates the tree and hands it to bind. bind resolves the title first and wraps it in a
 * ModuleIncludeCommTitleBinding, then finds the list, the refresh container and the empty text in
 * that order. The first missing id ends the lookups and is reported in a NullPointerException.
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

public final class ModuleActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The included title bar exposed as its own binding object, built by
   * ModuleIncludeCommTitleBinding.bind from the view found under rl_page_title.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvMsgDetail;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Reachable only from bind, which supplies each argument only after confirming it is non-null.
   */
  private ModuleActivityMessageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvMsgDetail,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rvMsgDetail = rvMsgDetail;
    this.smartRefresh = smartRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so it cannot attach the tree, and the root loses any
    // layout_* attributes it declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with true it would return the parent and bind
    // would search the wrong root.
    View root = inflater.inflate(R.layout.module_activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityMessageDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups proceed top to bottom, and the first null breaks here to the throw; if, for
    // instance, both rv_msg_detail and tv_empty are missing, only rv_msg_detail is named.
    missingId: {
      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The title is wrapped before the list lookups run, so a failure inside the nested bind
      // surfaces before any later id is checked.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_msg_detail;
      RecyclerView rvMsgDetail = rootView.findViewById(id);
      if (rvMsgDetail == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // findViewById searches the whole subtree, so the refresh layout is found even though the
      // list may sit inside it.
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // bind must receive a RelativeLayout root; a root of another type fails this cast with
      // ClassCastException.
      return new ModuleActivityMessageDetailBinding((RelativeLayout) rootView, binding_rlPageTitle,
          rvMsgDetail, smartRefresh, tvEmpty);
    }
    // Here id still holds the value set just before the failed lookup, which names the absent view
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
