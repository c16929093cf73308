/*
 * Binds the module_fragment_news layout: inflate creates the tree and bind resolves four child
 * views by ID into final fields, failing with a NullPointerException that names the first ID it
 * cannot find. A bound instance always holds non-null views, reached through its fields and
 * getRoot.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleFragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlNews;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Only bind calls this, after every view passed in has been checked for null.
   */
  private ModuleFragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlNews,
      @NonNull RelativeLayout rlTab, @NonNull RecyclerView rvTab,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rlNews = rlNews;
    this.rlTab = rlTab;
    this.rvTab = rvTab;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so that the inflated layout root, not the parent, is what bind receives and
    // casts.
    View root = inflater.inflate(R.layout.module_fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentNewsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order sets which ID is reported when several are absent. smart_refresh is also an
    // ID in the module_fragment_my layout, but findViewById searches only inside rootView, so the
    // two layouts do not clash.
    missingId: {
      id = R.id.rl_news;
      RecyclerView rlNews = rootView.findViewById(id);
      if (rlNews == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // four lookups have passed.
      return new ModuleFragmentNewsBinding((LinearLayout) rootView, rlNews, rlTab, rvTab,
          smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
