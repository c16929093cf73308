/*
 * Gives typed access to the views of the module_activity_certification layout: a LinearLayout
 * root, the page title wrapped as a ModuleIncludeCommTitleBinding, and four TextViews. Both
 * inflate overloads end in bind, which checks the five required ids in order, starting with
 * rl_page_title. It either constructs the binding or throws a NullPointerException naming the
 * first missing id.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityCertificationBinding implements ViewBinding {
  /**
   * Rooted view
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built by ModuleIncludeCommTitleBinding.bind from the view with id
   * rl_page_title, rather than that View itself.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvCertificationState;

  @NonNull
  public final TextView tvIdInfo;

  @NonNull
  public final TextView tvPersonalPhoto;

  @NonNull
  public final TextView tvSubmitCertification;

  private ModuleActivityCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull TextView tvCertificationState, @NonNull TextView tvIdInfo,
      @NonNull TextView tvPersonalPhoto, @NonNull TextView tvSubmitCertification) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.tvCertificationState = tvCertificationState;
    this.tvIdInfo = tvIdInfo;
    this.tvPersonalPhoto = tvPersonalPhoto;
    this.tvSubmitCertification = tvSubmitCertification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned view the layout root, which bind
    // needs. Attaching is done by hand afterwards, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.module_activity_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCertificationBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(R.id.rl_page_title);
      if (rlPageTitle == null) {
        break missingId;
      }
      // Built before the four TextViews are checked, so a later missing id still throws after this
      // nested binding has been created.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_certification_state;
      TextView tvCertificationState = rootView.findViewById(R.id.tv_certification_state);
      if (tvCertificationState == null) {
        break missingId;
      }

      id = R.id.tv_id_info;
      TextView tvIdInfo = rootView.findViewById(R.id.tv_id_info);
      if (tvIdInfo == null) {
        break missingId;
      }

      id = R.id.tv_personal_photo;
      TextView tvPersonalPhoto = rootView.findViewById(R.id.tv_personal_photo);
      if (tvPersonalPhoto == null) {
        break missingId;
      }

      id = R.id.tv_submit_certification;
      TextView tvSubmitCertification = rootView.findViewById(R.id.tv_submit_certification);
      if (tvSubmitCertification == null) {
        break missingId;
      }

      // The cast assumes bind received a LinearLayout root; another root type throws
      // ClassCastException even when every id resolves.
      return new ModuleActivityCertificationBinding((LinearLayout) rootView, binding_rlPageTitle,
          tvCertificationState, tvIdInfo, tvPersonalPhoto, tvSubmitCertification);
    }
    // Example: with rl_page_title and tv_certification_state present but tv_id_info absent, id is
    // R.id.tv_id_info and the message ends in a name of the form package:id/tv_id_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
