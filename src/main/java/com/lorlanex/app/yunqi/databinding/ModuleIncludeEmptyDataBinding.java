/*
 * Binds module_include_empty_data, whose only bound view is its LinearLayout root, so bind looks
 * nothing up by id. inflate builds the layout and bind wraps the root.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

/**
 * Binding for module_include_empty_data: the empty-list hint, whose root LinearLayout is llEmptyData
 * (its id is the include's id when included).
 */
public final class ModuleIncludeEmptyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyData;

  private ModuleIncludeEmptyDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmptyData) {
    this.rootView = rootView;
    this.llEmptyData = llEmptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here; attachToParent true requires a non-null parent for addView.
   */
  @NonNull
  public static ModuleIncludeEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_include_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleIncludeEmptyDataBinding bind(@NonNull View rootView) {
    // An explicit null check, since no child lookup exists that would fail first; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both fields get this one object; a root that is not a LinearLayout throws ClassCastException
    // here.
    LinearLayout llEmptyData = (LinearLayout) rootView;
    return new ModuleIncludeEmptyDataBinding(llEmptyData, llEmptyData);
  }
}
