/*
 * Binds the module_feagment_integral_rule layout, whose RelativeLayout root holds one RecyclerView
 * exposed as rvRule. Each inflate overload is followed by bind, which looks up that single ID and
 * throws a NullPointerException naming it when it is missing. As a result, a returned binding
 * never carries a null list view.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleFeagmentIntegralRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvRule;

  private ModuleFeagmentIntegralRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvRule) {
    this.rootView = rootView;
    this.rvRule = rvRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFeagmentIntegralRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFeagmentIntegralRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_feagment_integral_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFeagmentIntegralRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.rv_rule;
      RecyclerView rvRule = rootView.findViewById(id);
      if (rvRule == null) {
        break missingId;
      }

      // Reached only when the lookup above succeeded; the cast requires the passed root to be a
      // RelativeLayout.
      return new ModuleFeagmentIntegralRuleBinding((RelativeLayout) rootView, rvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
