/*
 * Binds the views of module_activity_collect to final, typed fields, including a nested binding
 * for the included title bar. Inflation passes the root to bind, which looks up seven children in
 * a fixed order. When it finds rl_page_title, it hands that view to
 * ModuleIncludeCommTitleBinding.bind before going on. A missing id ends the lookups with a
 * NullPointerException naming it. The root must be a LinearLayout.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleActivityCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlManage;

  /**
   * Holds a binding rather than a view because the title bar's children are bound by
   * ModuleIncludeCommTitleBinding.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvCollectDel;

  @NonNull
  public final TextView tvEmpty;

  private ModuleActivityCollectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlManage, @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull RecyclerView rvCollect, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvAllSelect, @NonNull TextView tvCollectDel, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rlManage = rlManage;
    this.rlPageTitle = rlPageTitle;
    this.rvCollect = rvCollect;
    this.smartRefresh = smartRefresh;
    this.tvAllSelect = tvAllSelect;
    this.tvCollectDel = tvCollectDel;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout to match the cast in bind.
    return rootView;
  }

  @NonNull
  public static ModuleActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; when attaching is requested, the
    // addView below does it, so bind still gets the inflated root.
    View root = inflater.inflate(R.layout.module_activity_collect, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCollectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the constructor call with id set to the lookup that failed.
    missingId: {
      id = R.id.rl_manage;
      RelativeLayout rlManage = rootView.findViewById(id);
      if (rlManage == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      // Looked up as a plain View because the nested binding, not this class, types its children.
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // Runs before rv_collect and the later lookups, so an exception from the nested bind
      // propagates before they run.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_collect;
      RecyclerView rvCollect = rootView.findViewById(id);
      if (rvCollect == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = rootView.findViewById(id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_collect_del;
      TextView tvCollectDel = rootView.findViewById(id);
      if (tvCollectDel == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The nested binding takes the place of the raw title view in the constructor.
      return new ModuleActivityCollectBinding((LinearLayout) rootView, rlManage,
          binding_rlPageTitle, rvCollect, smartRefresh, tvAllSelect, tvCollectDel, tvEmpty);
    }
    // For example, if rl_manage and the title bar are present but rv_collect is not, id is
    // R.id.rv_collect and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
