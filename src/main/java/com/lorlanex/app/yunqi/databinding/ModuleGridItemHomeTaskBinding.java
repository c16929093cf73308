/*
 * Binds a task tile whose root is a ShadowLayout holding an ImageView, a RelativeLayout and two
 * text views. bind resolves four children by id in order and reuses the root as slView2. It then
 * either returns a binding with every field set or throws naming the first missing id. inflate
 * only builds the tree and passes it to bind.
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
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lihang.ShadowLayout;

public final class ModuleGridItemHomeTaskBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivNavigIcon;

  @NonNull
  public final RelativeLayout rlNavigIcon;

  /**
   * Refers to the same ShadowLayout as the private root.
   */
  @NonNull
  public final ShadowLayout slView2;

  @NonNull
  public final TextView tvTaskContent;

  @NonNull
  public final TextView tvTaskName;

  private ModuleGridItemHomeTaskBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView ivNavigIcon, @NonNull RelativeLayout rlNavigIcon,
      @NonNull ShadowLayout slView2, @NonNull TextView tvTaskContent,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.ivNavigIcon = ivNavigIcon;
    this.rlNavigIcon = rlNavigIcon;
    this.slView2 = slView2;
    this.tvTaskContent = tvTaskContent;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGridItemHomeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGridItemHomeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.module_grid_item_home_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGridItemHomeTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id assignment precedes its lookup, so after a break id identifies the view that was not
    // found. The checks run in the order iv_navig_icon, rl_navig_icon, tv_task_content,
    // tv_task_name.
    missingId: {
      id = R.id.iv_navig_icon;
      ImageView ivNavigIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigIcon == null) {
        break missingId;
      }

      id = R.id.rl_navig_icon;
      RelativeLayout rlNavigIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlNavigIcon == null) {
        break missingId;
      }

      // No search for this one: the cast root is bound, and any other root type raises
      // ClassCastException.
      ShadowLayout slView2 = (ShadowLayout) rootView;

      id = R.id.tv_task_content;
      TextView tvTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskContent == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      return new ModuleGridItemHomeTaskBinding((ShadowLayout) rootView, ivNavigIcon, rlNavigIcon,
          slView2, tvTaskContent, tvTaskName);
    }
    // For example, if only tv_task_name is missing, the first three lookups pass and the message
    // carries the resource name of R.id.tv_task_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
