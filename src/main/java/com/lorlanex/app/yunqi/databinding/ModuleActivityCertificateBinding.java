/*
 * Gives typed access to the ten views of the module_activity_certificate layout, whose root is a
 * LinearLayout. Both inflate overloads finish in bind, which checks ids in a fixed order from
 * gv_certificate to tv_user_name. It either builds the binding or throws a NullPointerException
 * naming the first id missing. Unlike the bind-phone and certification bindings, this one keeps
 * rl_page_title as a plain RelativeLayout rather than wrapping it in
 * ModuleIncludeCommTitleBinding.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleActivityCertificateBinding implements ViewBinding {
  /**
   * Rooted view
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvCertificate;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivUserPortrait;

  @NonNull
  public final RelativeLayout rlPageTitle;

  @NonNull
  public final RelativeLayout rlPhoto;

  /**
   * SmartRefreshLayout comes from the scwang smartrefresh library; this binding only holds the
   * reference and sets up no refresh behaviour.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCertificateNum;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvUserName;

  private ModuleActivityCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvCertificate, @NonNull ImageView ivRight,
      @NonNull ImageView ivUserPortrait, @NonNull RelativeLayout rlPageTitle,
      @NonNull RelativeLayout rlPhoto, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvCertificateNum, @NonNull TextView tvEmpty, @NonNull TextView tvLeft,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.gvCertificate = gvCertificate;
    this.ivRight = ivRight;
    this.ivUserPortrait = ivUserPortrait;
    this.rlPageTitle = rlPageTitle;
    this.rlPhoto = rlPhoto;
    this.smartRefresh = smartRefresh;
    this.tvCertificateNum = tvCertificateNum;
    this.tvEmpty = tvEmpty;
    this.tvLeft = tvLeft;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root rather than
    // parent, while parent still supplies layout parameters. Because attaching happens by hand,
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_activity_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCertificateBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.gv_certificate;
      // findViewById searches the whole tree under rootView, so each id only has to occur
      // somewhere in the layout, and if an id repeats the first match found is used.
      GridView gvCertificate = rootView.findViewById(R.id.gv_certificate);
      if (gvCertificate == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(R.id.iv_right);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_user_portrait;
      ImageView ivUserPortrait = rootView.findViewById(R.id.iv_user_portrait);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      RelativeLayout rlPageTitle = rootView.findViewById(R.id.rl_page_title);
      if (rlPageTitle == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = rootView.findViewById(R.id.rl_photo);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_certificate_num;
      TextView tvCertificateNum = rootView.findViewById(R.id.tv_certificate_num);
      if (tvCertificateNum == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a layout whose ids all resolve but whose
      // root type differs fails with ClassCastException, not with the missing-view message.
      return new ModuleActivityCertificateBinding((LinearLayout) rootView, gvCertificate, ivRight,
          ivUserPortrait, rlPageTitle, rlPhoto, smartRefresh, tvCertificateNum, tvEmpty, tvLeft,
          tvUserName);
    }
    // Example: if the first eight lookups succeed and tv_left is absent, id still holds
    // R.id.tv_left and tv_user_name is never looked up. The message then ends in a resource name
    // of the form package:id/tv_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
