/*
 * Wraps the search event title row layout, whose root is itself a single TextView. Both inflate
 * overloads end in bind, which casts that root and stores the same object twice: once as the root
 * and once as tvCategoryItem.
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

public final class ModuleRecyclerSearchEventTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCategoryItem;

  /**
   * When built through bind, both arguments are the same TextView instance, so changing
   * tvCategoryItem also changes what getRoot returns.
   */
  private ModuleRecyclerSearchEventTitleItemBinding(@NonNull TextView rootView,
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
  public static ModuleRecyclerSearchEventTitleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerSearchEventTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_recycler_search_event_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerSearchEventTitleItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // The root must itself be a TextView, because no child lookup is done and a root of any
      // other type fails this cast.
      TextView tvCategoryItem = (TextView) rootView;

    return new ModuleRecyclerSearchEventTitleItemBinding((TextView) rootView, tvCategoryItem);
  }
}
