/*
 * Gives typed access to the module_activity_face_verification layout. inflate builds the view tree
 * and passes its root to bind. bind finds the single required child, the included title bar, and
 * wraps it in a ModuleIncludeCommTitleBinding. The result holds the RelativeLayout root and that
 * nested binding. A missing title view ends in a NullPointerException that names its ID.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityFaceVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  private ModuleActivityFaceVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityFaceVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityFaceVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent,
    // while inflate still returns the root and not parent. Adding the root separately then
    // attaches it when asked. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.module_activity_face_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityFaceVerificationBinding bind(@NonNull View rootView) {
    // ID of the view being looked up, reported if it is missing
    int id;
    missingId: {
      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(R.id.rl_page_title);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      // The cast requires the root handed to bind to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ModuleActivityFaceVerificationBinding((RelativeLayout) rootView, binding_rlPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
