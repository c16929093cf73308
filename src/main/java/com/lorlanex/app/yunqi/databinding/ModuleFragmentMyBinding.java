/*
 * Gives typed, direct references to the views of the module_fragment_my layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by ID once and hands them all to the private constructor, after which the object
 * only holds those references. A missing view stops binding with a NullPointerException that names
 * its ID, so an instance that has been built never holds a null view.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.lorlanex.app.yunqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once, so an instance stays tied to the one tree it was bound to; a
 * new tree needs a new instance from bind.
 */
public final class ModuleFragmentMyBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind casts the passed view to
   * RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMyRight;

  @NonNull
  public final ShapeableImageView ivUserPortrait;

  @NonNull
  public final RelativeLayout rlMyBg;

  @NonNull
  public final RelativeLayout rlMyTitle;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvMyCertificate;

  @NonNull
  public final TextView tvMyCollect;

  @NonNull
  public final TextView tvMyDownload;

  @NonNull
  public final TextView tvMyTitle;

  @NonNull
  public final TextView tvRealnameCertification;

  @NonNull
  public final TextView tvRealnameCertificationState;

  @NonNull
  public final TextView tvSelfCourse;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStudyCentre;

  @NonNull
  public final TextView tvStudyIntegral;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPost;

  /**
   * Private, so bind is the only caller, and every argument has already been checked for null when
   * it arrives.
   */
  private ModuleFragmentMyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMyRight,
      @NonNull ShapeableImageView ivUserPortrait, @NonNull RelativeLayout rlMyBg,
      @NonNull RelativeLayout rlMyTitle, @NonNull RelativeLayout rlUser,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvCompanyName,
      @NonNull TextView tvMyCertificate, @NonNull TextView tvMyCollect,
      @NonNull TextView tvMyDownload, @NonNull TextView tvMyTitle,
      @NonNull TextView tvRealnameCertification, @NonNull TextView tvRealnameCertificationState,
      @NonNull TextView tvSelfCourse, @NonNull TextView tvSetting, @NonNull TextView tvStudyCentre,
      @NonNull TextView tvStudyIntegral, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPost) {
    this.rootView = rootView;
    this.ivMyRight = ivMyRight;
    this.ivUserPortrait = ivUserPortrait;
    this.rlMyBg = rlMyBg;
    this.rlMyTitle = rlMyTitle;
    this.rlUser = rlUser;
    this.smartRefresh = smartRefresh;
    this.tvCompanyName = tvCompanyName;
    this.tvMyCertificate = tvMyCertificate;
    this.tvMyCollect = tvMyCollect;
    this.tvMyDownload = tvMyDownload;
    this.tvMyTitle = tvMyTitle;
    this.tvRealnameCertification = tvRealnameCertification;
    this.tvRealnameCertificationState = tvRealnameCertificationState;
    this.tvSelfCourse = tvSelfCourse;
    this.tvSetting = tvSetting;
    this.tvStudyCentre = tvStudyCentre;
    this.tvStudyIntegral = tvStudyIntegral;
    this.tvUserName = tvUserName;
    this.tvUserPost = tvUserPost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the returned root is detached, and the inflater has no parent from which to
   * make layout params for it.
   */
  @NonNull
  public static ModuleFragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added with addView only when asked. Passing true with
   * a null parent throws NullPointerException at addView, and since addView runs before bind, a
   * root whose lookup fails stays attached.
   */
  @NonNull
  public static ModuleFragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must stay false: with true the inflater returns the parent, not the layout
    // root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.module_fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, in field order, so if both tv_setting and
   * tv_user_name were missing the error names tv_setting. id holds the last ID tried, which is
   * what the error reports.
   */
  @NonNull
  public static ModuleFragmentMyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, skips the constructor and reaches the throw with
    // id still naming the view not found.
    missingId: {
      id = R.id.iv_my_right;
      ImageView ivMyRight = rootView.findViewById(id);
      if (ivMyRight == null) {
        break missingId;
      }

      id = R.id.iv_user_portrait;
      ShapeableImageView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.rl_my_bg;
      RelativeLayout rlMyBg = rootView.findViewById(id);
      if (rlMyBg == null) {
        break missingId;
      }

      id = R.id.rl_my_title;
      RelativeLayout rlMyTitle = rootView.findViewById(id);
      if (rlMyTitle == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_my_certificate;
      TextView tvMyCertificate = rootView.findViewById(id);
      if (tvMyCertificate == null) {
        break missingId;
      }

      id = R.id.tv_my_collect;
      TextView tvMyCollect = rootView.findViewById(id);
      if (tvMyCollect == null) {
        break missingId;
      }

      id = R.id.tv_my_download;
      TextView tvMyDownload = rootView.findViewById(id);
      if (tvMyDownload == null) {
        break missingId;
      }

      id = R.id.tv_my_title;
      TextView tvMyTitle = rootView.findViewById(id);
      if (tvMyTitle == null) {
        break missingId;
      }

      id = R.id.tv_realname_certification;
      TextView tvRealnameCertification = rootView.findViewById(id);
      if (tvRealnameCertification == null) {
        break missingId;
      }

      id = R.id.tv_realname_certification_state;
      TextView tvRealnameCertificationState = rootView.findViewById(id);
      if (tvRealnameCertificationState == null) {
        break missingId;
      }

      id = R.id.tv_self_course;
      TextView tvSelfCourse = rootView.findViewById(id);
      if (tvSelfCourse == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_study_centre;
      TextView tvStudyCentre = rootView.findViewById(id);
      if (tvStudyCentre == null) {
        break missingId;
      }

      id = R.id.tv_study_integral;
      TextView tvStudyIntegral = rootView.findViewById(id);
      if (tvStudyIntegral == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_post;
      TextView tvUserPost = rootView.findViewById(id);
      if (tvUserPost == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ModuleFragmentMyBinding((RelativeLayout) rootView, ivMyRight, ivUserPortrait,
          rlMyBg, rlMyTitle, rlUser, smartRefresh, tvCompanyName, tvMyCertificate, tvMyCollect,
          tvMyDownload, tvMyTitle, tvRealnameCertification, tvRealnameCertificationState,
          tvSelfCourse, tvSetting, tvStudyCentre, tvStudyIntegral, tvUserName, tvUserPost);
    }
    // getResourceName gives the full package:type/entry form, so a missing rl_user yields a
    // message ending in ":id/rl_user".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
