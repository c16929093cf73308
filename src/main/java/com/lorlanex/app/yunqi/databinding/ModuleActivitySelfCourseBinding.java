/*
 * Binds the views of the module_activity_self_course layout to typed fields. Either inflate builds
 * the view tree and hands its root to bind, or the caller passes an existing root to bind
 * directly. bind finds the title view, a ListView, a SmartRefreshLayout and a TextView by ID and
 * passes them to the private constructor. The title view is wrapped in its own
 * ModuleIncludeCommTitleBinding rather than kept as a raw View. Callers read the public fields and
 * use getRoot for the top RelativeLayout.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for {@code module_activity_self_course.xml}.
 */
public final class ModuleActivitySelfCourseBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the view with ID rl_page_title, built in bind, not the raw view itself.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final ListView rvCollect;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only bind calls this, and only after every lookup came back non-null, so no field of a built
   * binding is null.
   */
  private ModuleActivitySelfCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull ListView rvCollect,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rvCollect = rvCollect;
    this.smartRefresh = smartRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivitySelfCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root carries no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivitySelfCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and the
    // addView below does the attaching. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.module_activity_self_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivitySelfCourseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID name.
    int id;
    missingId: {
      View rlPageTitle;
      rlPageTitle = rootView.findViewById(R.id.rl_page_title);
      if (rlPageTitle == null) {
        id = R.id.rl_page_title;
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      ListView rvCollect = rootView.findViewById(R.id.rv_collect);
      if (rvCollect == null) {
        id = R.id.rv_collect;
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

      // The cast requires the bound root to be a RelativeLayout; binding a root of another type
      // throws ClassCastException here.
      return new ModuleActivitySelfCourseBinding((RelativeLayout) rootView, binding_rlPageTitle,
          rvCollect, smartRefresh, tvEmpty);
    }
    // Reached only through a break. With tv_empty absent, id holds R.id.tv_empty, and the message
    // ends with the full resource name in the form package:id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
