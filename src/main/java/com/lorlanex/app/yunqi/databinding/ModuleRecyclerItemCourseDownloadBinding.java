/*
 * Binds one downloadable lesson row, module_recycler_item_course_download, exposing three
 * TextViews and one ImageView on a RelativeLayout root. inflate always takes a parent argument and
 * hands the new row to bind. bind looks up the four ids in the order num, size, state, title and
 * stops at the first one that is absent.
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

/**
 * Binding for module_recycler_item_course_download: one downloadable lesson with its number, title,
 * size and the selection mark tvDownloadState.
 */
public final class ModuleRecyclerItemCourseDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDownloadNum;

  @NonNull
  public final TextView tvDownloadSize;

  /**
   * An ImageView despite the tv prefix, so TextView setters are not available on it.
   */
  @NonNull
  public final ImageView tvDownloadState;

  @NonNull
  public final TextView tvDownloadTitle;

  /**
   * Private; the fields are final, so the four views stay bound for the life of this object.
   */
  private ModuleRecyclerItemCourseDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDownloadNum, @NonNull TextView tvDownloadSize,
      @NonNull ImageView tvDownloadState, @NonNull TextView tvDownloadTitle) {
    this.rootView = rootView;
    this.tvDownloadNum = tvDownloadNum;
    this.tvDownloadSize = tvDownloadSize;
    this.tvDownloadState = tvDownloadState;
    this.tvDownloadTitle = tvDownloadTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemCourseDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout parameters but not attached; the addView below attaches only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_recycler_item_course_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemCourseDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_download_num;
      TextView tvDownloadNum = rootView.findViewById(id);
      if (tvDownloadNum == null) {
        break missingId;
      }
      id = R.id.tv_download_size;
      TextView tvDownloadSize = rootView.findViewById(id);
      if (tvDownloadSize == null) {
        break missingId;
      }
      id = R.id.tv_download_state;
      // Assigned straight to ImageView through the generic findViewById; another view type under
      // this id throws ClassCastException here.
      ImageView tvDownloadState = rootView.findViewById(id);
      if (tvDownloadState == null) {
        break missingId;
      }
      id = R.id.tv_download_title;
      TextView tvDownloadTitle = rootView.findViewById(id);
      if (tvDownloadTitle == null) {
        break missingId;
      }
      // The RelativeLayout cast runs only after all four views were found.
      return new ModuleRecyclerItemCourseDownloadBinding((RelativeLayout) rootView, tvDownloadNum,
          tvDownloadSize, tvDownloadState, tvDownloadTitle);
    }
    // Reached only by a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
