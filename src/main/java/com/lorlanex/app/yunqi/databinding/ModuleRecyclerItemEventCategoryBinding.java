/*
 * Wraps the event-category list item layout, whose only view is its TextView root. bind does no
 * child lookups. It rejects null and casts the root, so getRoot and tvCategoryItem return the same
 * TextView.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemEventCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCategoryItem;

  private ModuleRecyclerItemEventCategoryBinding(@NonNull TextView rootView,
      @NonNull TextView tvCategoryItem) {
    this.rootView = rootView;
    this.tvCategoryItem = tvCategoryItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemEventCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemEventCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters at this step. Attachment happens
    // through addView, which throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.module_recycler_item_event_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemEventCategoryBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently in Java, so this explicit check is what turns a null argument
    // into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvCategoryItem = (TextView) rootView;

    return new ModuleRecyclerItemEventCategoryBinding((TextView) rootView, tvCategoryItem);
  }
}
