/*
 * Exposes the views of the module_recycler_item_unfinished_task layout under a RelativeLayout
 * root: a nested RelativeLayout, a ShadowLayout and three text views. The inflate overloads build
 * the tree and pass it to bind. bind finds the five children by id in a fixed order, and either
 * returns the binding or throws with the first missing id's name.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lihang.ShadowLayout;

public final class ModuleRecyclerItemUnfinishedTaskBinding implements ViewBinding {
  /**
   * The row's outermost RelativeLayout. It is distinct from rlUnfinishend, which bind finds below
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout located by id inside the root. The rl_unfinishend element must be a
   * RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout rlUnfinishend;

  /**
   * Typed as the library's ShadowLayout, so the sl_view1 element must be that class or a subclass
   * of it for bind to succeed.
   */
  @NonNull
  public final ShadowLayout slView1;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUnfinishedName;

  private ModuleRecyclerItemUnfinishedTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlUnfinishend, @NonNull ShadowLayout slView1,
      @NonNull TextView tvEndTime, @NonNull TextView tvProgress,
      @NonNull TextView tvUnfinishedName) {
    this.rootView = rootView;
    this.rlUnfinishend = rlUnfinishend;
    this.slView1 = slView1;
    this.tvEndTime = tvEndTime;
    this.tvProgress = tvProgress;
    this.tvUnfinishedName = tvUnfinishedName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemUnfinishedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a row with no parent, so it is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemUnfinishedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens through addView and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_recycler_item_unfinished_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemUnfinishedTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow field order. If sl_view1 and tv_progress are both missing, the exception
    // names sl_view1, and tv_end_time, tv_progress and tv_unfinished_name are not searched.
    missingId: {
      id = R.id.rl_unfinishend;
      RelativeLayout rlUnfinishend = ViewBindings.findChildViewById(rootView, id);
      if (rlUnfinishend == null) {
        break missingId;
      }

      id = R.id.sl_view1;
      ShadowLayout slView1 = ViewBindings.findChildViewById(rootView, id);
      if (slView1 == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_unfinished_name;
      TextView tvUnfinishedName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfinishedName == null) {
        break missingId;
      }

      return new ModuleRecyclerItemUnfinishedTaskBinding((RelativeLayout) rootView, rlUnfinishend,
          slView1, tvEndTime, tvProgress, tvUnfinishedName);
    }
    // Reports the entry name of the first id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
