/*
 * Binds the module_fragment_course_child layout, exposing a RecyclerView and a SmartRefreshLayout
 * from the SmartRefresh library under a RelativeLayout root. Both inflate paths end in bind, which
 * checks rv_course before smart_refresh and throws a NullPointerException naming the first one
 * absent. A returned binding therefore always holds both views.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("unused")
public final class ModuleFragmentCourseChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvCourse;

  /**
   * Found by ID anywhere under the root, so the RecyclerView may sit inside this refresh layout or
   * beside it; bind does not depend on nesting.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ModuleFragmentCourseChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvCourse, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvCourse = rvCourse;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentCourseChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_fragment_course_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentCourseChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.rv_course;
      RecyclerView rvCourse = rootView.findViewById(id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // The assignment to SmartRefreshLayout casts the found view, so the layout entry with this
      // ID must be that class or a subclass.
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new ModuleFragmentCourseChildBinding((RelativeLayout) rootView, rvCourse,
          smartRefresh);
    }
    // The resource name, not the integer ID, goes into the message, so the missing entry can be
    // read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
