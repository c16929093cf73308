/*
 * Collects the views of R.layout.module_activity_task_certificate into typed fields so callers
 * need no lookups of their own. Both inflate overloads end in bind, and bind can also be given a
 * root inflated elsewhere. bind looks up five ids in a fixed order and calls the private
 * constructor only when all of them resolve, so every looked-up view is non-null once an instance
 * exists. A missing view ends in a NullPointerException that names that view's resource.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityTaskCertificateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemTaskCertificateIvPic;

  @NonNull
  public final TextView itemTaskCertificateTvName;

  @NonNull
  public final TextView itemTaskCertificateTvState;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvEmpty;

  private ModuleActivityTaskCertificateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemTaskCertificateIvPic, @NonNull TextView itemTaskCertificateTvName,
      @NonNull TextView itemTaskCertificateTvState,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.itemTaskCertificateIvPic = itemTaskCertificateIvPic;
    this.itemTaskCertificateTvName = itemTaskCertificateTvName;
    this.itemTaskCertificateTvState = itemTaskCertificateTvState;
    this.rlPageTitle = rlPageTitle;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityTaskCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityTaskCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. parent only supplies
    // layout params, and the attaching is done by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_activity_task_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityTaskCertificateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the last id tried, so after a break it names the first view not found. If
      // tv_name and tv_state are both absent, the message names item_task_certificate_tv_name.
      id = R.id.item_task_certificate_iv_pic;
      ImageView itemTaskCertificateIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCertificateIvPic == null) {
        break missingId;
      }

      id = R.id.item_task_certificate_tv_name;
      TextView itemTaskCertificateTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCertificateTvName == null) {
        break missingId;
      }

      id = R.id.item_task_certificate_tv_state;
      TextView itemTaskCertificateTvState = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCertificateTvState == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ModuleActivityTaskCertificateBinding((FrameLayout) rootView,
          itemTaskCertificateIvPic, itemTaskCertificateTvName, itemTaskCertificateTvState,
          binding_rlPageTitle, tvEmpty);
    }
    // Only reached through a break; getResourceName converts the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
