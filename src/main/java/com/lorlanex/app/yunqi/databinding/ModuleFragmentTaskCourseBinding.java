/*
 * Binds the module_fragment_task_course layout, which holds a RecyclerView and a tv_empty text
 * view. inflate creates the tree, then bind finds both views by ID and stores them with the
 * RelativeLayout root in final fields. A missing view raises a NullPointerException naming its ID.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleFragmentTaskCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDetailsCourseFragmentCourse;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private; bind passes only views it has already checked for null.
   */
  private ModuleFragmentTaskCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvDetailsCourseFragmentCourse, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvDetailsCourseFragmentCourse = rvDetailsCourseFragmentCourse;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentTaskCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentTaskCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent instead of the layout root, so
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.module_fragment_task_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentTaskCourseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The RecyclerView is checked first, so if both views are missing the message names
    // rv_details_course_fragment_course rather than tv_empty.
    missingId: {
      id = R.id.rv_details_course_fragment_course;
      RecyclerView rvDetailsCourseFragmentCourse = rootView.findViewById(id);
      if (rvDetailsCourseFragmentCourse == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casting here needs a RelativeLayout root; any other root type throws ClassCastException
      // even though both lookups passed.
      return new ModuleFragmentTaskCourseBinding((RelativeLayout) rootView,
          rvDetailsCourseFragmentCourse, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
