/*
 * Holds typed references into one inflated module_recycler_item_break_rules_item tree: a
 * ConstraintLayout root and seven TextViews, from tv_break_address to tv_process_result. inflate
 * passes the new root to bind, which looks the seven up by id in declared order. It then either
 * builds the holder through the private constructor or throws, naming the first id it could not
 * find. All fields are final, so a holder always points into the single tree it was bound to.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemBreakRulesItemBinding implements ViewBinding {
  /**
   * The root type is the androidx ConstraintLayout. bind casts the passed view to it, so a layout
   * whose root is another class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBreakAddress;

  @NonNull
  public final TextView tvBreakClasses;

  @NonNull
  public final TextView tvBreakContent;

  @NonNull
  public final TextView tvBreakRuleName;

  @NonNull
  public final TextView tvBreakTime;

  @NonNull
  public final TextView tvPositionName;

  @NonNull
  public final TextView tvProcessResult;

  /**
   * Parameter order matches both the field list and the lookups in bind; bind is the only caller
   * and passes only non-null views.
   */
  private ModuleRecyclerItemBreakRulesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBreakAddress, @NonNull TextView tvBreakClasses,
      @NonNull TextView tvBreakContent, @NonNull TextView tvBreakRuleName,
      @NonNull TextView tvBreakTime, @NonNull TextView tvPositionName,
      @NonNull TextView tvProcessResult) {
    this.rootView = rootView;
    this.tvBreakAddress = tvBreakAddress;
    this.tvBreakClasses = tvBreakClasses;
    this.tvBreakContent = tvBreakContent;
    this.tvBreakRuleName = tvBreakRuleName;
    this.tvBreakTime = tvBreakTime;
    this.tvPositionName = tvPositionName;
    this.tvProcessResult = tvProcessResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemBreakRulesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemBreakRulesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than parent.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_recycler_item_break_rules_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemBreakRulesItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // A view found under one of these ids but of a class other than TextView passes the null check
    // and fails its assignment with ClassCastException.
    missingId: {
      id = R.id.tv_break_address;
      TextView tvBreakAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakAddress == null) {
        break missingId;
      }

      id = R.id.tv_break_classes;
      TextView tvBreakClasses = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakClasses == null) {
        break missingId;
      }

      id = R.id.tv_break_content;
      TextView tvBreakContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakContent == null) {
        break missingId;
      }

      id = R.id.tv_break_rule_name;
      TextView tvBreakRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakRuleName == null) {
        break missingId;
      }

      id = R.id.tv_break_time;
      TextView tvBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTime == null) {
        break missingId;
      }

      id = R.id.tv_position_name;
      TextView tvPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionName == null) {
        break missingId;
      }

      id = R.id.tv_process_result;
      TextView tvProcessResult = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessResult == null) {
        break missingId;
      }

      return new ModuleRecyclerItemBreakRulesItemBinding((ConstraintLayout) rootView, tvBreakAddress,
          tvBreakClasses, tvBreakContent, tvBreakRuleName, tvBreakTime, tvPositionName,
          tvProcessResult);
    }
    // Example: with tv_break_time missing, the first four lookups succeed and id holds
    // R.id.tv_break_time at the break. The message then ends with that entry's
    // package:id/tv_break_time name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
