/*
 * Inflates a layout resource, or adopts an inflated tree, and resolves three ImageViews, an
 * included title bar and a TextView by id into final fields. bind does the lookups in declaration
 * order without nesting, so the first absent id stops it; inflate only creates the tree and hands
 * it to bind.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityPersonalPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPersonalPhoto;

  @NonNull
  public final ImageView ivPersonalPhotoPic;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvSave;

  private ModuleActivityPersonalPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPersonalPhoto, @NonNull ImageView ivPersonalPhotoPic,
      @NonNull ImageView ivSample, @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivPersonalPhoto = ivPersonalPhoto;
    this.ivPersonalPhotoPic = ivPersonalPhotoPic;
    this.ivSample = ivSample;
    this.rlPageTitle = rlPageTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityPersonalPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityPersonalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_activity_personal_photo, parent, false);
    // The inflater is told not to attach; when attachToParent is true this explicit addView does
    // it, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityPersonalPhotoBinding bind(@NonNull View rootView) {
    // Holds whichever id was requested last: if iv_personal_photo and iv_personal_photo_pic
    // resolve but iv_sample does not, the break reaches the throw with id set to iv_sample.
    int id;
    missingId: {
      id = R.id.iv_personal_photo;
      ImageView ivPersonalPhoto = rootView.findViewById(id);
      if (ivPersonalPhoto == null) {
        break missingId;
      }

      id = R.id.iv_personal_photo_pic;
      ImageView ivPersonalPhotoPic = rootView.findViewById(id);
      if (ivPersonalPhotoPic == null) {
        break missingId;
      }

      id = R.id.iv_sample;
      ImageView ivSample = rootView.findViewById(id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // Only reached once rl_page_title resolved, so the nested include binding is built from a
      // non-null view.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ModuleActivityPersonalPhotoBinding((LinearLayout) rootView, ivPersonalPhoto,
          ivPersonalPhotoPic, ivSample, binding_rlPageTitle, tvSave);
    }
    // getResourceName converts the numeric id into its full resource name so the exception message
    // is readable; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
