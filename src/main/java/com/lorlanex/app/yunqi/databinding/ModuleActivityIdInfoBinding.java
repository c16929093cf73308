/*
 * Maps the module_activity_id_info layout onto typed fields. inflate creates the tree and bind
 * resolves ten children: two EditTexts, four ImageViews, three TextViews and the included title
 * bar. These are stored with the LinearLayout root. Lookups follow field order, and the first view
 * that is not found aborts binding with a NullPointerException carrying its resource name. An
 * instance is built only when all ten are present, so every public field is non-null afterwards.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityIdInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivIdBack;

  @NonNull
  public final ImageView ivIdBackPic;

  /**
   * Typed as TextView even though its prefix is iv. The view under iv_id_back_text must be a
   * TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivIdBackText;

  @NonNull
  public final ImageView ivIdFront;

  @NonNull
  public final ImageView ivIdFrontPic;

  /**
   * Like ivIdBackText, this is a TextView despite its prefix, and iv_id_front_text must resolve to
   * a TextView.
   */
  @NonNull
  public final TextView ivIdFrontText;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvSave;

  private ModuleActivityIdInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etIdNumber, @NonNull EditText etName, @NonNull ImageView ivIdBack,
      @NonNull ImageView ivIdBackPic, @NonNull TextView ivIdBackText, @NonNull ImageView ivIdFront,
      @NonNull ImageView ivIdFrontPic, @NonNull TextView ivIdFrontText,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etIdNumber = etIdNumber;
    this.etName = etName;
    this.ivIdBack = ivIdBack;
    this.ivIdBackPic = ivIdBackPic;
    this.ivIdBackText = ivIdBackText;
    this.ivIdFront = ivIdFront;
    this.ivIdFrontPic = ivIdFrontPic;
    this.ivIdFrontText = ivIdFrontText;
    this.rlPageTitle = rlPageTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityIdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityIdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent's layout params, and the
    // returned view stays the layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_activity_id_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityIdInfoBinding bind(@NonNull View rootView) {
    // ID of the view being looked up, reported if it is missing
    int id;
    // A failed check breaks straight to the throw after this block. Views later in the order are
    // then never looked up.
    missingId: {
      id = R.id.et_id_number;
      EditText etIdNumber = rootView.findViewById(R.id.et_id_number);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_id_back;
      ImageView ivIdBack = rootView.findViewById(R.id.iv_id_back);
      if (ivIdBack == null) {
        break missingId;
      }

      id = R.id.iv_id_back_pic;
      ImageView ivIdBackPic = rootView.findViewById(R.id.iv_id_back_pic);
      if (ivIdBackPic == null) {
        break missingId;
      }

      id = R.id.iv_id_back_text;
      TextView ivIdBackText = rootView.findViewById(R.id.iv_id_back_text);
      if (ivIdBackText == null) {
        break missingId;
      }

      id = R.id.iv_id_front;
      ImageView ivIdFront = rootView.findViewById(R.id.iv_id_front);
      if (ivIdFront == null) {
        break missingId;
      }

      id = R.id.iv_id_front_pic;
      ImageView ivIdFrontPic = rootView.findViewById(R.id.iv_id_front_pic);
      if (ivIdFrontPic == null) {
        break missingId;
      }

      id = R.id.iv_id_front_text;
      TextView ivIdFrontText = rootView.findViewById(R.id.iv_id_front_text);
      if (ivIdFrontText == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(R.id.rl_page_title);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The included title view is bound as a unit through ModuleIncludeCommTitleBinding before
      // tv_save is looked up. Anything that call does with a bad title view happens first.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      // The cast needs the inflated root, or any view passed to bind, to be a LinearLayout.
      // Another type raises ClassCastException here even after all ten lookups succeed.
      return new ModuleActivityIdInfoBinding((LinearLayout) rootView, etIdNumber, etName, ivIdBack,
          ivIdBackPic, ivIdBackText, ivIdFront, ivIdFrontPic, ivIdFrontText, binding_rlPageTitle,
          tvSave);
    }
    // getResourceName turns the int ID into its full package:type/entry form, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
