/*
 * Binds the module_fragment_course layout: a RelativeLayout root with two RelativeLayouts, a
 * RecyclerView, three TextViews and a ViewPager, all as public final fields. inflate turns the
 * layout into views and forwards the root to bind. bind looks up the seven child IDs in a fixed
 * order and either returns a fully filled binding or throws a NullPointerException that names the
 * first ID it could not find. getRoot hands back the same root that was passed to bind.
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
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;

@SuppressWarnings("unused")
public final class ModuleFragmentCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlPageTitle;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RecyclerView rvCourseTab;

  @NonNull
  public final TextView tvCourseClassify;

  @NonNull
  public final TextView tvCourseSort;

  @NonNull
  public final TextView tvSearch;

  /**
   * Typed as the androidx ViewPager. A layout entry of another class under this ID fails at the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ViewPager vpCourse;

  private ModuleFragmentCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPageTitle, @NonNull RelativeLayout rlTab,
      @NonNull RecyclerView rvCourseTab, @NonNull TextView tvCourseClassify,
      @NonNull TextView tvCourseSort, @NonNull TextView tvSearch, @NonNull ViewPager vpCourse) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rlTab = rlTab;
    this.rvCourseTab = rvCourseTab;
    this.tvCourseClassify = tvCourseClassify;
    this.tvCourseSort = tvCourseSort;
    this.tvSearch = tvSearch;
    this.vpCourse = vpCourse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_fragment_course, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Suppose rl_page_title and rl_tab are found but rv_course_tab is not. Then id is left at
      // rv_course_tab, the exception names that entry, and the later four IDs are never looked up.
      id = R.id.rl_page_title;
      RelativeLayout rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rv_course_tab;
      RecyclerView rvCourseTab = rootView.findViewById(id);
      if (rvCourseTab == null) {
        break missingId;
      }

      id = R.id.tv_course_classify;
      TextView tvCourseClassify = rootView.findViewById(id);
      if (tvCourseClassify == null) {
        break missingId;
      }

      id = R.id.tv_course_sort;
      TextView tvCourseSort = rootView.findViewById(id);
      if (tvCourseSort == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_course;
      ViewPager vpCourse = rootView.findViewById(id);
      if (vpCourse == null) {
        break missingId;
      }

      return new ModuleFragmentCourseBinding((RelativeLayout) rootView, rlPageTitle, rlTab,
          rvCourseTab, tvCourseClassify, tvCourseSort, tvSearch, vpCourse);
    }
    // Runs only after a break; on success, the return inside the block exits first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
