/*
 * Binds a points-rule row, with a progress bar and four text views, to final fields under a
 * RelativeLayout root. inflate turns the layout into a view tree and always goes through bind,
 * which resolves the five children in a fixed order, progress bar first. If any child is absent,
 * the checks stop there and an exception names it, so a returned binding never holds a null view.
 * The binding keeps no state beyond these references.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemIntegralRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar itemIntegralRulePb;

  @NonNull
  public final TextView itemIntegralRuleTvAdd;

  @NonNull
  public final TextView itemIntegralRuleTvLimit;

  @NonNull
  public final TextView itemIntegralRuleTvLook;

  @NonNull
  public final TextView itemIntegralRuleTvTitle;

  /**
   * Private so the only instances are those bind builds after all five lookups succeed.
   */
  private ModuleRecyclerItemIntegralRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar itemIntegralRulePb, @NonNull TextView itemIntegralRuleTvAdd,
      @NonNull TextView itemIntegralRuleTvLimit, @NonNull TextView itemIntegralRuleTvLook,
      @NonNull TextView itemIntegralRuleTvTitle) {
    this.rootView = rootView;
    this.itemIntegralRulePb = itemIntegralRulePb;
    this.itemIntegralRuleTvAdd = itemIntegralRuleTvAdd;
    this.itemIntegralRuleTvLimit = itemIntegralRuleTvLimit;
    this.itemIntegralRuleTvLook = itemIntegralRuleTvLook;
    this.itemIntegralRuleTvTitle = itemIntegralRuleTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemIntegralRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout attributes are not resolved into layout
    // parameters yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemIntegralRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the result is the row's own root; a given parent only supplies
    // layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.module_recycler_item_integral_rule, parent, false);
    // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemIntegralRuleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // Each lookup first stores its id; a break then leaves id on the first missing view, and the
      // later views are skipped.
      id = R.id.item_integral_rule_pb;
      ProgressBar itemIntegralRulePb = rootView.findViewById(R.id.item_integral_rule_pb);
      if (itemIntegralRulePb == null) {
        break missingId;
      }

      id = R.id.item_integral_rule_tv_add;
      TextView itemIntegralRuleTvAdd = rootView.findViewById(R.id.item_integral_rule_tv_add);
      if (itemIntegralRuleTvAdd == null) {
        break missingId;
      }

      id = R.id.item_integral_rule_tv_limit;
      TextView itemIntegralRuleTvLimit = rootView.findViewById(R.id.item_integral_rule_tv_limit);
      if (itemIntegralRuleTvLimit == null) {
        break missingId;
      }

      id = R.id.item_integral_rule_tv_look;
      TextView itemIntegralRuleTvLook = rootView.findViewById(R.id.item_integral_rule_tv_look);
      if (itemIntegralRuleTvLook == null) {
        break missingId;
      }

      id = R.id.item_integral_rule_tv_title;
      TextView itemIntegralRuleTvTitle = rootView.findViewById(R.id.item_integral_rule_tv_title);
      if (itemIntegralRuleTvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ModuleRecyclerItemIntegralRuleBinding((RelativeLayout) rootView,
          itemIntegralRulePb, itemIntegralRuleTvAdd, itemIntegralRuleTvLimit,
          itemIntegralRuleTvLook, itemIntegralRuleTvTitle);
    }
    // Only a break reaches this line; getResourceName turns the recorded id into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
