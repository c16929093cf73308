/*
 * Binds the module_activity_user_info layout: the included page title, a ShapeableImageView inside
 * rl_user_portrait, and TextViews whose IDs pair a value entry with a _title entry for name, user
 * name, department, post and email. inflate builds the tree and passes its root to bind. bind
 * resolves every ID in a fixed order, recording the current ID before each lookup, so the first
 * missing view can be named in the thrown exception. A binding is returned only when all fourteen
 * lookups succeed, so none of its fields is null.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorlanex.app.yunqi.R;

public final class ModuleActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared and looked up as TextView although its ID starts with et_. If the layout places an
   * EditText there, it is still returned because EditText extends TextView, but editing calls need
   * a cast.
   */
  @NonNull
  public final TextView etName;

  /**
   * The layout must declare ShapeableImageView or a subclass at iv_user_portrait; otherwise the
   * assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivUserPortrait;

  /**
   * Binding of the included title layout, built from the view under rl_page_title rather than that
   * view.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RelativeLayout rlUserPortrait;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDepartmentTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameTitle;

  @NonNull
  public final TextView tvUserPortraitTitle;

  private ModuleActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView etName,
      @NonNull ShapeableImageView ivUserPortrait,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull RelativeLayout rlUserPortrait, @NonNull TextView tvDepartment,
      @NonNull TextView tvDepartmentTitle, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvNameTitle, @NonNull TextView tvPost,
      @NonNull TextView tvPostTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNameTitle, @NonNull TextView tvUserPortraitTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivUserPortrait = ivUserPortrait;
    this.rlPageTitle = rlPageTitle;
    this.rlUserPortrait = rlUserPortrait;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentTitle = tvDepartmentTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvPost = tvPost;
    this.tvPostTitle = tvPostTitle;
    this.tvUserName = tvUserName;
    this.tvUserNameTitle = tvUserNameTitle;
    this.tvUserPortraitTitle = tvUserPortraitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root. Attaching is done by hand below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and id is overwritten before each one, so after a break it
      // names exactly the missing view. For example, with tv_post absent, id equals R.id.tv_post
      // and every view before it was found.
      id = R.id.et_name;
      TextView etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_user_portrait;
      ShapeableImageView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // Built only once the include root is known to exist, so the include is required just like
      // the plain views.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rl_user_portrait;
      RelativeLayout rlUserPortrait = rootView.findViewById(id);
      if (rlUserPortrait == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_department_title;
      TextView tvDepartmentTitle = rootView.findViewById(id);
      if (tvDepartmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = rootView.findViewById(id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_post_title;
      TextView tvPostTitle = rootView.findViewById(id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_title;
      TextView tvUserNameTitle = rootView.findViewById(id);
      if (tvUserNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_portrait_title;
      TextView tvUserPortraitTitle = rootView.findViewById(id);
      if (tvUserPortraitTitle == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout, or this throws
      // ClassCastException.
      return new ModuleActivityUserInfoBinding((LinearLayout) rootView, etName, ivUserPortrait,
          binding_rlPageTitle, rlUserPortrait, tvDepartment, tvDepartmentTitle, tvEmail,
          tvEmailTitle, tvNameTitle, tvPost, tvPostTitle, tvUserName, tvUserNameTitle,
          tvUserPortraitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
