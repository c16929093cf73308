/*
 * Binds the views of module_activity_course_detail to final, typed fields. There are eleven
 * children, one of them an included title bar held as a nested ModuleIncludeCommTitleBinding.
 * Either inflate overload builds the tree from the layout and hands its root to bind. bind looks
 * up the ids in a fixed order, binds the title bar when it reaches it, and then goes on. The first
 * id it cannot find raises a NullPointerException carrying that id's resource name. The root must
 * be a RelativeLayout.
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
import com.lorlanex.app.yunqi.home.widget.ViewPagerForScrollView;

public final class ModuleActivityCourseDetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it with the RelativeLayout type bind cast
   * it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollectIcon;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlCourseDetailInfo;

  /**
   * A binding rather than a view, since ModuleIncludeCommTitleBinding types the included title
   * bar's own children.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvCourseCollect;

  @NonNull
  public final TextView tvCourseComment;

  @NonNull
  public final TextView tvCourseDirectory;

  @NonNull
  public final TextView tvCourseTimeAndIntegral;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final ViewPagerForScrollView vpCourse;

  /**
   * Called only from bind, once all eleven lookups have returned non-null views; the parameter
   * order must match the argument order there.
   */
  private ModuleActivityCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCollectIcon, @NonNull ImageView ivCourseCover,
      @NonNull RelativeLayout rlCollect, @NonNull RelativeLayout rlCourseDetailInfo,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView tvCourseCollect,
      @NonNull TextView tvCourseComment, @NonNull TextView tvCourseDirectory,
      @NonNull TextView tvCourseTimeAndIntegral, @NonNull TextView tvCourseTitle,
      @NonNull ViewPagerForScrollView vpCourse) {
    this.rootView = rootView;
    this.ivCollectIcon = ivCollectIcon;
    this.ivCourseCover = ivCourseCover;
    this.rlCollect = rlCollect;
    this.rlCourseDetailInfo = rlCourseDetailInfo;
    this.rlPageTitle = rlPageTitle;
    this.tvCourseCollect = tvCourseCollect;
    this.tvCourseComment = tvCourseComment;
    this.tvCourseDirectory = tvCourseDirectory;
    this.tvCourseTimeAndIntegral = tvCourseTimeAndIntegral;
    this.tvCourseTitle = tvCourseTitle;
    this.vpCourse = vpCourse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not the parent. The parent,
    // if given, only supplies layout params, and the check below does any attaching.
    View root = inflater.inflate(R.layout.module_activity_course_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block before the constructor runs; id then holds the lookup that
    // failed and drives the error message below.
    missingId: {
      id = R.id.iv_collect_icon;
      // The generic lookup casts to ImageView, so a view with this id but of another class throws
      // ClassCastException instead of breaking out.
      ImageView ivCollectIcon = rootView.findViewById(id);
      if (ivCollectIcon == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageView ivCourseCover = rootView.findViewById(id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.rl_collect;
      RelativeLayout rlCollect = rootView.findViewById(id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rl_course_detail_info;
      RelativeLayout rlCourseDetailInfo = rootView.findViewById(id);
      if (rlCourseDetailInfo == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      // Looked up as a plain View, because only the nested binding below needs its children.
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // Runs fifth, after the cover and collect views. If this nested bind throws, the remaining
      // six lookups, from tv_course_collect to vp_course, never run.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_course_collect;
      TextView tvCourseCollect = rootView.findViewById(id);
      if (tvCourseCollect == null) {
        break missingId;
      }

      id = R.id.tv_course_comment;
      TextView tvCourseComment = rootView.findViewById(id);
      if (tvCourseComment == null) {
        break missingId;
      }

      id = R.id.tv_course_directory;
      TextView tvCourseDirectory = rootView.findViewById(id);
      if (tvCourseDirectory == null) {
        break missingId;
      }

      id = R.id.tv_course_time_and_integral;
      TextView tvCourseTimeAndIntegral = rootView.findViewById(id);
      if (tvCourseTimeAndIntegral == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.vp_course;
      ViewPagerForScrollView vpCourse = rootView.findViewById(id);
      if (vpCourse == null) {
        break missingId;
      }

      // The nested title binding takes the raw title view's place among the arguments. The cast
      // throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ModuleActivityCourseDetailBinding((RelativeLayout) rootView, ivCollectIcon,
          ivCourseCover, rlCollect, rlCourseDetailInfo, binding_rlPageTitle, tvCourseCollect,
          tvCourseComment, tvCourseDirectory, tvCourseTimeAndIntegral, tvCourseTitle, vpCourse);
    }
    // For example, if tv_course_comment and vp_course are both missing, binding stops at
    // tv_course_comment, so id is R.id.tv_course_comment and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
