/*
 * Binds the module_fragment_course_directory layout, giving typed access to an
 * AutoAdjustHeightExpendListView and a TextView under a RelativeLayout root. Both inflate
 * overloads go through bind, which requires both IDs. If either is missing, bind throws a
 * NullPointerException naming el_directory or tv_empty, whichever is checked first and found
 * missing.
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

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.widget.AutoAdjustHeightExpendListView;

@SuppressWarnings("unused")
public final class ModuleFragmentCourseDirectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom AutoAdjustHeightExpendListView, so the view under el_directory must be
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final AutoAdjustHeightExpendListView elDirectory;

  @NonNull
  public final TextView tvEmpty;

  private ModuleFragmentCourseDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoAdjustHeightExpendListView elDirectory, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.elDirectory = elDirectory;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentCourseDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentCourseDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_fragment_course_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentCourseDirectoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.el_directory;
      AutoAdjustHeightExpendListView elDirectory = rootView.findViewById(id);
      if (elDirectory == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      // Checked second, so if both views are absent, only el_directory is reported.
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ModuleFragmentCourseDirectoryBinding((RelativeLayout) rootView, elDirectory,
          tvEmpty);
    }
    // Because bind throws instead of returning null, callers receive either a binding with both
    // views or an exception, never a partial result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
