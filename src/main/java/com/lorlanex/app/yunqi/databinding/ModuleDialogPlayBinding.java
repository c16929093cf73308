/*
 * Wraps the module_dialog_play layout and gives callers its RelativeLayout root and four child
 * views, two ImageViews and two TextViews, as final fields. Both inflate overloads end in bind,
 * which looks up every child by ID under the given root and builds the object only when all four
 * are found, so an instance never holds a null view. A caller that already has an inflated root
 * can skip inflation and pass it straight to bind.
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

public final class ModuleDialogPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogIvPlayClose;

  @NonNull
  public final ImageView dialogIvPlayStart;

  @NonNull
  public final TextView dialogTvPlayName;

  @NonNull
  public final TextView dialogTvPlayTime;

  private ModuleDialogPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogIvPlayClose, @NonNull ImageView dialogIvPlayStart,
      @NonNull TextView dialogTvPlayName, @NonNull TextView dialogTvPlayTime) {
    this.rootView = rootView;
    this.dialogIvPlayClose = dialogIvPlayClose;
    this.dialogIvPlayStart = dialogIvPlayStart;
    this.dialogTvPlayName = dialogTvPlayName;
    this.dialogTvPlayTime = dialogTvPlayTime;
  }

  /**
   * Returns the root typed as RelativeLayout rather than the plain View that ViewBinding declares,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDialogPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDialogPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while
    // attachToRoot stays false. Attaching, if asked for, happens through the addView call below,
    // so bind always receives the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.module_dialog_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDialogPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.dialog_iv_play_close;
      ImageView dialogIvPlayClose = rootView.findViewById(id);
      if (dialogIvPlayClose == null) {
        break missingId;
      }

      id = R.id.dialog_iv_play_start;
      ImageView dialogIvPlayStart = rootView.findViewById(id);
      if (dialogIvPlayStart == null) {
        break missingId;
      }

      id = R.id.dialog_tv_play_name;
      TextView dialogTvPlayName = rootView.findViewById(id);
      if (dialogTvPlayName == null) {
        break missingId;
      }

      id = R.id.dialog_tv_play_time;
      TextView dialogTvPlayTime = rootView.findViewById(id);
      if (dialogTvPlayTime == null) {
        break missingId;
      }

      return new ModuleDialogPlayBinding((RelativeLayout) rootView, dialogIvPlayClose,
          dialogIvPlayStart, dialogTvPlayName, dialogTvPlayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
