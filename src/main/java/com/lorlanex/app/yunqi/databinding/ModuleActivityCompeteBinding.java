/*
 * Binds the views of module_activity_compete to final, typed fields. inflate builds the tree and
 * hands its root to bind, which finds four children in order. The title bar child is wrapped in a
 * nested ModuleIncludeCommTitleBinding. The first missing id ends binding with a
 * NullPointerException naming it. The root must be a RelativeLayout.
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

public final class ModuleActivityCompeteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included title bar, not the bar's view itself.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvCompetition;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvEmpty;

  private ModuleActivityCompeteBinding(@NonNull RelativeLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvCompetition,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rvCompetition = rvCompetition;
    this.smartRefresh = smartRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityCompeteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityCompeteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done manually so the inflated view
    // remains the root.
    View root = inflater.inflate(R.layout.module_activity_compete, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCompeteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block early means a lookup failed; id then names that lookup for the error
    // below.
    missingId: {
      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The nested bind runs before rv_competition is looked up, so its failure stops binding at
      // this point.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_competition;
      RecyclerView rvCompetition = rootView.findViewById(id);
      if (rvCompetition == null) {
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

      // Casting to RelativeLayout throws ClassCastException if the layout's root is another type.
      return new ModuleActivityCompeteBinding((RelativeLayout) rootView, binding_rlPageTitle,
          rvCompetition, smartRefresh, tvEmpty);
    }
    // For example, if only tv_empty is absent, the three earlier lookups succeed and the message
    // names R.id.tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
