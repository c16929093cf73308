/*
 * Binds the module_fragment_task_certificate layout. Inflating builds the tree and bind resolves
 * an image view, three text views and tv_empty into final fields. If any is missing, bind throws a
 * NullPointerException that names the missing ID instead of building an instance. The layout root
 * must be a RelativeLayout.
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
 * Instances come only from bind, so all four view fields are set and non-null for the instance's
 * whole life.
 */
public final class ModuleFragmentTaskCertificateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemTaskCertificateIvPic;

  @NonNull
  public final TextView itemTaskCertificateTvName;

  @NonNull
  public final TextView itemTaskCertificateTvState;

  @NonNull
  public final TextView tvEmpty;

  private ModuleFragmentTaskCertificateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemTaskCertificateIvPic, @NonNull TextView itemTaskCertificateTvName,
      @NonNull TextView itemTaskCertificateTvState, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.itemTaskCertificateIvPic = itemTaskCertificateIvPic;
    this.itemTaskCertificateTvName = itemTaskCertificateTvName;
    this.itemTaskCertificateTvState = itemTaskCertificateTvState;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentTaskCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentTaskCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // left to the addView below, which runs before bind checks anything.
    View root = inflater.inflate(R.layout.module_fragment_task_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentTaskCertificateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in this order and stop at the first failure; e.g. a layout missing both tv_name
    // and tv_empty reports tv_name. tv_empty is found by the same ID as in the course fragment
    // layout, but the search is confined to this root.
    missingId: {
      id = R.id.item_task_certificate_iv_pic;
      ImageView itemTaskCertificateIvPic = rootView.findViewById(id);
      if (itemTaskCertificateIvPic == null) {
        break missingId;
      }

      id = R.id.item_task_certificate_tv_name;
      TextView itemTaskCertificateTvName = rootView.findViewById(id);
      if (itemTaskCertificateTvName == null) {
        break missingId;
      }

      id = R.id.item_task_certificate_tv_state;
      TextView itemTaskCertificateTvState = rootView.findViewById(id);
      if (itemTaskCertificateTvState == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Only reached when all four views were found; a root of another type fails this cast with
      // ClassCastException.
      return new ModuleFragmentTaskCertificateBinding((RelativeLayout) rootView,
          itemTaskCertificateIvPic, itemTaskCertificateTvName, itemTaskCertificateTvState, tvEmpty);
    }
    // The numeric ID is turned into its resource name for the message; this relies on the ID
    // belonging to resources reachable from this view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
