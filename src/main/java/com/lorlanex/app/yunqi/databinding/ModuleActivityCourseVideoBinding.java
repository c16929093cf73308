/*
 * Maps the views of the module_activity_course_video layout onto typed fields, including a frame
 * container, a ViewPager, several text views and an included title wrapped in its own binding. The
 * inflate overloads inflate the layout and hand the root to bind. bind finds each required id in a
 * fixed order, binds the title, and constructs the holder. A missing id makes bind throw instead
 * of returning a partial holder.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityCourseVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flIjk;

  /**
   * Nested binding for the included title, built by bind from the view found under rl_page_title.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvVideoAnswer;

  @NonNull
  public final TextView tvVideoDirectory;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final ViewPager vpVideo;

  private ModuleActivityCourseVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flIjk, @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull TextView tvDownload, @NonNull TextView tvVideoAnswer,
      @NonNull TextView tvVideoDirectory, @NonNull TextView tvVideoTitle,
      @NonNull ViewPager vpVideo) {
    this.rootView = rootView;
    this.flIjk = flIjk;
    this.rlPageTitle = rlPageTitle;
    this.tvDownload = tvDownload;
    this.tvVideoAnswer = tvVideoAnswer;
    this.tvVideoDirectory = tvVideoDirectory;
    this.tvVideoTitle = tvVideoTitle;
    this.vpVideo = vpVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attach, so the returned root belongs to no
   * container yet.
   */
  @NonNull
  public static ModuleActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lets the inflater build layout params for the root, but attaching is done manually
   * below. A null parent with attachToParent true makes addView throw NullPointerException.
   */
  @NonNull
  public static ModuleActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_activity_course_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCourseVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block serves as a single exit for any missing view. Since id is assigned before
    // each findViewById, it identifies the view that came back null.
    missingId: {
      id = R.id.fl_ijk;
      FrameLayout flIjk = rootView.findViewById(id);
      if (flIjk == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The raw view found under rl_page_title is handed to the nested binding's bind, and only
      // the resulting binding is kept in this holder.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_video_answer;
      TextView tvVideoAnswer = rootView.findViewById(id);
      if (tvVideoAnswer == null) {
        break missingId;
      }

      id = R.id.tv_video_directory;
      TextView tvVideoDirectory = rootView.findViewById(id);
      if (tvVideoDirectory == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Last required lookup. Example: if only vp_video is absent, the six earlier lookups and the
      // title binding succeed, and the block still exits with id equal to R.id.vp_video.
      id = R.id.vp_video;
      ViewPager vpVideo = rootView.findViewById(id);
      if (vpVideo == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind received another view
      // type.
      return new ModuleActivityCourseVideoBinding((RelativeLayout) rootView, flIjk,
          binding_rlPageTitle, tvDownload, tvVideoAnswer, tvVideoDirectory, tvVideoTitle, vpVideo);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
