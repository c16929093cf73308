/*
 * Binds the four text views of a course-video answer row to final fields, so an adapter can fill
 * them without searching the tree each time. inflate turns the layout into a view tree and always
 * goes through bind, which checks the children in a fixed order and stops at the first that is
 * absent. A binding is only ever built with every view present, so each field can be used without
 * a null check.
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

public final class ModuleRecyclerItemCourseVideoAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCourseVideoAnswerCount;

  @NonNull
  public final TextView tvCourseVideoAnswerNum;

  @NonNull
  public final TextView tvCourseVideoAnswerState;

  @NonNull
  public final TextView tvCourseVideoAnswerTitle;

  /**
   * Private so the only way in is bind, which guarantees that every argument is non-null.
   */
  private ModuleRecyclerItemCourseVideoAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCourseVideoAnswerCount, @NonNull TextView tvCourseVideoAnswerNum,
      @NonNull TextView tvCourseVideoAnswerState, @NonNull TextView tvCourseVideoAnswerTitle) {
    this.rootView = rootView;
    this.tvCourseVideoAnswerCount = tvCourseVideoAnswerCount;
    this.tvCourseVideoAnswerNum = tvCourseVideoAnswerNum;
    this.tvCourseVideoAnswerState = tvCourseVideoAnswerState;
    this.tvCourseVideoAnswerTitle = tvCourseVideoAnswerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemCourseVideoAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root's layout attributes are not applied until
    // the row is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemCourseVideoAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters, never to attach; attaching happens
    // below so that bind always receives the row's own root.
    View root = inflater.inflate(R.layout.module_recycler_item_course_video_answer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemCourseVideoAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // id is updated before each lookup so that, on failure, the code after the block knows which
      // view was missing.
      id = R.id.tv_course_video_answer_count;
      TextView tvCourseVideoAnswerCount = rootView.findViewById(R.id.tv_course_video_answer_count);
      if (tvCourseVideoAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_course_video_answer_num;
      TextView tvCourseVideoAnswerNum = rootView.findViewById(R.id.tv_course_video_answer_num);
      if (tvCourseVideoAnswerNum == null) {
        break missingId;
      }

      id = R.id.tv_course_video_answer_state;
      TextView tvCourseVideoAnswerState = rootView.findViewById(R.id.tv_course_video_answer_state);
      if (tvCourseVideoAnswerState == null) {
        break missingId;
      }

      id = R.id.tv_course_video_answer_title;
      TextView tvCourseVideoAnswerTitle = rootView.findViewById(R.id.tv_course_video_answer_title);
      if (tvCourseVideoAnswerTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ModuleRecyclerItemCourseVideoAnswerBinding((RelativeLayout) rootView,
          tvCourseVideoAnswerCount, tvCourseVideoAnswerNum, tvCourseVideoAnswerState,
          tvCourseVideoAnswerTitle);
    }
    // Reached only by a break, with id naming the first missing view; the resource name of that id
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
