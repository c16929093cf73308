/*
 * Holds typed references into one inflated module_one_item_leaderboard tree: the RelativeLayout
 * root, an ImageView under iv_header and a RelativeLayout under rl_root. inflate passes the new
 * root to bind, which looks both up by id and either builds the holder or throws, naming the first
 * missing id.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleOneItemLeaderboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RelativeLayout rlRoot;

  private ModuleOneItemLeaderboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHeader, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOneItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOneItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_one_item_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOneItemLeaderboardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Lookups run iv_header then rl_root, so if both are missing the message names iv_header. The
    // cast of the root to RelativeLayout is reached only after both are found.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      return new ModuleOneItemLeaderboardBinding((RelativeLayout) rootView, ivHeader, rlRoot);
    }
    // getResourceName turns the failed id into its package:id/entry name for the message, for
    // example ending in id/rl_root when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
