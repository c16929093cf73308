/*
 * Binds R.layout.module_activity_technical_support into typed fields for its LinearLayout root, a
 * FrameLayout, an ImageView, four text views and the included title as a nested binding. Callers
 * go through inflate or hand an existing root to bind. bind resolves seven ids in a fixed order
 * and calls the private constructor only when every one is found. A missing view stops the lookups
 * at once and raises a NullPointerException naming that view's resource.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

/**
 * Fields are final and set once, giving fixed references for as long as the binding is held.
 */
public final class ModuleActivityTechnicalSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view with id fl_record_container must be one, or bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final FrameLayout flRecordContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRecordNum;

  @NonNull
  public final TextView tvSupportName;

  private ModuleActivityTechnicalSupportBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRecordContainer, @NonNull ImageView ivLogo,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView tvEmail,
      @NonNull TextView tvPhone, @NonNull TextView tvRecordNum, @NonNull TextView tvSupportName) {
    this.rootView = rootView;
    this.flRecordContainer = flRecordContainer;
    this.ivLogo = ivLogo;
    this.rlPageTitle = rlPageTitle;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvRecordNum = tvRecordNum;
    this.tvSupportName = tvSupportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root. addView below attaches it
    // instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_activity_technical_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityTechnicalSupportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // First lookup: if fl_record_container is absent, the remaining six ids are never checked.
      id = R.id.fl_record_container;
      FrameLayout flRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRecordContainer == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The nested binding is built before tv_email is looked up.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_record_num;
      TextView tvRecordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNum == null) {
        break missingId;
      }

      id = R.id.tv_support_name;
      TextView tvSupportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the layout root.
      return new ModuleActivityTechnicalSupportBinding((LinearLayout) rootView, flRecordContainer,
          ivLogo, binding_rlPageTitle, tvEmail, tvPhone, tvRecordNum, tvSupportName);
    }
    // Reached only through a break; getResourceName turns id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
