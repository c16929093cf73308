/*
 * Gives typed access to a layout with a RelativeLayout root holding a refreshable list and an
 * empty-state text. There is only the three-argument inflate, so callers always state a parent and
 * whether to attach. bind resolves rv_answer, smart_refresh and tv_empty in that order and throws
 * with the first missing id's name.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for module_fragment_course_video_answer: a RelativeLayout root holding smartRefresh (with the
 * list rvAnswer) and the empty text tvEmpty.
 */
public final class ModuleFragmentCourseVideoAnswerBinding implements ViewBinding {
  /**
   * Filled from bind's argument cast to RelativeLayout; a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAnswer;

  /**
   * Typed as the SmartRefreshLayout from com.scwang.smartrefresh.layout, so the element under
   * smart_refresh has to be that class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvEmpty;

  private ModuleFragmentCourseVideoAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAnswer, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvAnswer = rvAnswer;
    this.smartRefresh = smartRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentCourseVideoAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; the attach happens below, and it requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_fragment_course_video_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentCourseVideoAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so if smart_refresh is missing, the single lookup before it has
    // succeeded and the message names smart_refresh.
    missingId: {
      id = R.id.rv_answer;
      // findViewById also matches the root itself, not only its descendants.
      RecyclerView rvAnswer = rootView.findViewById(id);
      if (rvAnswer == null) {
        break missingId;
      }
      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }
      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }
      return new ModuleFragmentCourseVideoAnswerBinding((RelativeLayout) rootView, rvAnswer,
          smartRefresh, tvEmpty);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
