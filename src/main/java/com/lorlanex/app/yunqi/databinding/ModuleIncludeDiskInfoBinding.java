/*
 * Binds a layout that is a single TextView, so the binding holds that view twice, as root and as
 * tvDiskInfo, and needs no id lookups.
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

public final class ModuleIncludeDiskInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDiskInfo;

  private ModuleIncludeDiskInfoBinding(@NonNull TextView rootView, @NonNull TextView tvDiskInfo) {
    this.rootView = rootView;
    this.tvDiskInfo = tvDiskInfo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleIncludeDiskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleIncludeDiskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.module_include_disk_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleIncludeDiskInfoBinding bind(@NonNull View rootView) {
    // With no children to search, the only failure besides a null root is the cast below, which
    // throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvDiskInfo = (TextView) rootView;

    return new ModuleIncludeDiskInfoBinding((TextView) rootView, tvDiskInfo);
  }
}
