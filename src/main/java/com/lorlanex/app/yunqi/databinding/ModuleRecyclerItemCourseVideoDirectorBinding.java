/*
 * Binds the views of a course-video row in a directory list: one image view and three text views.
 * inflate builds the tree from its layout and forwards the root to bind, which looks up each child
 * by id, ImageView first, and returns a binding only when all four exist. A missing child stops
 * the checks and raises an exception naming it, so the fields are never null once a binding
 * exists.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemCourseVideoDirectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCourseVideoType;

  @NonNull
  public final TextView tvCourseVideoDuration;

  @NonNull
  public final TextView tvCourseVideoNum;

  @NonNull
  public final TextView tvCourseVideoTitle;

  /**
   * Private so instances come only from bind, after all four lookups have succeeded.
   */
  private ModuleRecyclerItemCourseVideoDirectorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCourseVideoType, @NonNull TextView tvCourseVideoDuration,
      @NonNull TextView tvCourseVideoNum, @NonNull TextView tvCourseVideoTitle) {
    this.rootView = rootView;
    this.ivCourseVideoType = ivCourseVideoType;
    this.tvCourseVideoDuration = tvCourseVideoDuration;
    this.tvCourseVideoNum = tvCourseVideoNum;
    this.tvCourseVideoTitle = tvCourseVideoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemCourseVideoDirectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemCourseVideoDirectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even if attachToParent is true, so the inflater returns the row's
    // root rather than the parent, and bind can search under that root.
    View root = inflater.inflate(R.layout.module_recycler_item_course_video_director, parent, false);
    if (attachToParent) {
      // Adding by hand requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemCourseVideoDirectorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // The id is recorded before each findViewById, so a break leaves it pointing at the view
      // that failed.
      id = R.id.iv_course_video_type;
      ImageView ivCourseVideoType = rootView.findViewById(R.id.iv_course_video_type);
      if (ivCourseVideoType == null) {
        break missingId;
      }

      id = R.id.tv_course_video_duration;
      TextView tvCourseVideoDuration = rootView.findViewById(R.id.tv_course_video_duration);
      if (tvCourseVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_course_video_num;
      TextView tvCourseVideoNum = rootView.findViewById(R.id.tv_course_video_num);
      if (tvCourseVideoNum == null) {
        break missingId;
      }

      id = R.id.tv_course_video_title;
      TextView tvCourseVideoTitle = rootView.findViewById(R.id.tv_course_video_title);
      if (tvCourseVideoTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ModuleRecyclerItemCourseVideoDirectorBinding((RelativeLayout) rootView,
          ivCourseVideoType, tvCourseVideoDuration, tvCourseVideoNum, tvCourseVideoTitle);
    }
    // The id's resource name makes the exception message name the absent view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
