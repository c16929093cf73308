/*
 * Binds the views of the module_activity_course_voice layout into one immutable holder: a
 * directory list, playback buttons, progress views and text views, plus an included title held as
 * a nested binding. The inflate overloads inflate that layout and pass its root to bind, the only
 * path to the private constructor. bind looks up the required ids one after another in a fixed
 * order. It binds the title when its turn comes and builds the holder once all are found. The
 * first absent id stops the process with a NullPointerException naming it, so callers never
 * receive a partially filled holder.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityCourseVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView elVoiceDirectory;

  @NonNull
  public final ImageView ivPlayAndPuase;

  @NonNull
  public final ImageView ivVoiceLast;

  @NonNull
  public final ImageView ivVoiceNext;

  @NonNull
  public final LinearLayout llPlayBtn;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * Holds the included title's binding. Its child views are reached through this object rather
   * than directly from the root.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  /**
   * Typed as SeekBar; the view found under sb_progress must be a SeekBar, or the implicit cast in
   * findViewById throws ClassCastException.
   */
  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvDirectory;

  @NonNull
  public final TextView tvTotalProgress;

  @NonNull
  public final TextView tvVoiceTitle;

  /**
   * Private, so instances come only from bind, after every required view has been found and none
   * of these fields can be null.
   */
  private ModuleActivityCourseVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView elVoiceDirectory, @NonNull ImageView ivPlayAndPuase,
      @NonNull ImageView ivVoiceLast, @NonNull ImageView ivVoiceNext,
      @NonNull LinearLayout llPlayBtn, @NonNull LinearLayout llProgress,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull SeekBar sbProgress,
      @NonNull TextView tvCurrentProgress, @NonNull TextView tvDirectory,
      @NonNull TextView tvTotalProgress, @NonNull TextView tvVoiceTitle) {
    this.rootView = rootView;
    this.elVoiceDirectory = elVoiceDirectory;
    this.ivPlayAndPuase = ivPlayAndPuase;
    this.ivVoiceLast = ivVoiceLast;
    this.ivVoiceNext = ivVoiceNext;
    this.llPlayBtn = llPlayBtn;
    this.llProgress = llProgress;
    this.rlPageTitle = rlPageTitle;
    this.sbProgress = sbProgress;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvDirectory = tvDirectory;
    this.tvTotalProgress = tvTotalProgress;
    this.tvVoiceTitle = tvVoiceTitle;
  }

  /**
   * Returns the root that bind cast to RelativeLayout; callers set this view as content or add it
   * to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. Root-level layout attributes of the inflated
   * layout are therefore not applied until the caller adds the view to a parent.
   */
  @NonNull
  public static ModuleActivityCourseVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params and is told not to attach. Attaching
   * happens with addView afterwards, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ModuleActivityCourseVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_activity_course_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCourseVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its findViewById. A null breaks out of the block with id naming
    // the failed view, and no later lookups are attempted.
    missingId: {
      id = R.id.el_voice_directory;
      ExpandableListView elVoiceDirectory = rootView.findViewById(id);
      if (elVoiceDirectory == null) {
        break missingId;
      }

      id = R.id.iv_play_and_puase;
      ImageView ivPlayAndPuase = rootView.findViewById(id);
      if (ivPlayAndPuase == null) {
        break missingId;
      }

      id = R.id.iv_voice_last;
      ImageView ivVoiceLast = rootView.findViewById(id);
      if (ivVoiceLast == null) {
        break missingId;
      }

      id = R.id.iv_voice_next;
      ImageView ivVoiceNext = rootView.findViewById(id);
      if (ivVoiceNext == null) {
        break missingId;
      }

      id = R.id.ll_play_btn;
      LinearLayout llPlayBtn = rootView.findViewById(id);
      if (llPlayBtn == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The title is bound in the middle of the sequence. Example: if sb_progress is missing, this
      // nested binding has already been created, yet it is discarded and bind still throws.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.sb_progress;
      SeekBar sbProgress = rootView.findViewById(id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_progress;
      TextView tvCurrentProgress = rootView.findViewById(id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_directory;
      TextView tvDirectory = rootView.findViewById(id);
      if (tvDirectory == null) {
        break missingId;
      }

      id = R.id.tv_total_progress;
      TextView tvTotalProgress = rootView.findViewById(id);
      if (tvTotalProgress == null) {
        break missingId;
      }

      // Last required lookup; if tv_voice_title alone is missing, every earlier view is found and
      // the message still names tv_voice_title.
      id = R.id.tv_voice_title;
      TextView tvVoiceTitle = rootView.findViewById(id);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException when bind is given a
      // different view type.
      return new ModuleActivityCourseVoiceBinding((RelativeLayout) rootView, elVoiceDirectory,
          ivPlayAndPuase, ivVoiceLast, ivVoiceNext, llPlayBtn, llProgress, binding_rlPageTitle,
          sbProgress, tvCurrentProgress, tvDirectory, tvTotalProgress, tvVoiceTitle);
    }
    // Reached only through a break. getResourceName converts the failing id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
