/*
 * Binds the module_activity_login layout, whose root is a ConstraintLayout. inflate builds the
 * view tree and passes its root to bind. bind finds thirteen children: two EditTexts, four
 * ImageViews, a RelativeLayout and six TextViews. Lookups run in field order, and the first absent
 * view stops binding with a NullPointerException naming its resource. Unlike the other screens
 * here, this layout has no included title binding, so all of its children are resolved directly.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityLoginBinding implements ViewBinding {
  /**
   * Held with its exact ConstraintLayout type, so getRoot returns it without callers having to
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivClearPsw;

  @NonNull
  public final ImageView ivSwitchPsw;

  /**
   * Typed as RelativeLayout even though its prefix is ll. The view under ll_text_protocol must be
   * a RelativeLayout or a subclass, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final RelativeLayout llTextProtocol;

  @NonNull
  public final TextView tvForgetPsw;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvOthersLogin;

  @NonNull
  public final TextView tvTextProtocol;

  /**
   * Six TextView parameters are passed positionally from bind. Reordering this list without
   * changing that call would still compile but swap views between fields.
   */
  private ModuleActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etPsw, @NonNull ImageView ivAgree, @NonNull ImageView ivClearPhone,
      @NonNull ImageView ivClearPsw, @NonNull ImageView ivSwitchPsw,
      @NonNull RelativeLayout llTextProtocol, @NonNull TextView tvForgetPsw,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull TextView tvLoginType,
      @NonNull TextView tvOthersLogin, @NonNull TextView tvTextProtocol) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etPsw = etPsw;
    this.ivAgree = ivAgree;
    this.ivClearPhone = ivClearPhone;
    this.ivClearPsw = ivClearPsw;
    this.ivSwitchPsw = ivSwitchPsw;
    this.llTextProtocol = llTextProtocol;
    this.tvForgetPsw = tvForgetPsw;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvLoginType = tvLoginType;
    this.tvOthersLogin = tvOthersLogin;
    this.tvTextProtocol = tvTextProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root stays detached and gets no parent layout
   * params.
   */
  @NonNull
  public static ModuleActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets the root take parent's layout params, while the
    // returned view stays the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityLoginBinding bind(@NonNull View rootView) {
    // ID of the view being looked up, reported if it is missing
    int id;
    // Every failed check breaks to the throw below, and later views are then never searched. The
    // constructor runs only after all thirteen are found.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_psw;
      EditText etPsw = rootView.findViewById(R.id.et_psw);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = rootView.findViewById(R.id.iv_agree);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = rootView.findViewById(R.id.iv_clear_phone);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.iv_clear_psw;
      ImageView ivClearPsw = rootView.findViewById(R.id.iv_clear_psw);
      if (ivClearPsw == null) {
        break missingId;
      }

      id = R.id.iv_switch_psw;
      ImageView ivSwitchPsw = rootView.findViewById(R.id.iv_switch_psw);
      if (ivSwitchPsw == null) {
        break missingId;
      }

      id = R.id.ll_text_protocol;
      RelativeLayout llTextProtocol = rootView.findViewById(R.id.ll_text_protocol);
      if (llTextProtocol == null) {
        break missingId;
      }

      id = R.id.tv_forget_psw;
      TextView tvForgetPsw = rootView.findViewById(R.id.tv_forget_psw);
      if (tvForgetPsw == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = rootView.findViewById(R.id.tv_login_type);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_others_login;
      TextView tvOthersLogin = rootView.findViewById(R.id.tv_others_login);
      if (tvOthersLogin == null) {
        break missingId;
      }

      id = R.id.tv_text_protocol;
      TextView tvTextProtocol = rootView.findViewById(R.id.tv_text_protocol);
      if (tvTextProtocol == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or a ClassCastException is thrown
      // here.
      return new ModuleActivityLoginBinding((ConstraintLayout) rootView, etPhone, etPsw, ivAgree,
          ivClearPhone, ivClearPsw, ivSwitchPsw, llTextProtocol, tvForgetPsw, tvGetCode, tvLogin,
          tvLoginType, tvOthersLogin, tvTextProtocol);
    }
    // Example: if tv_get_code is missing, the first eight lookups pass and the ninth breaks with
    // id set to R.id.tv_get_code. The message names that resource, and tv_login and the later
    // views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
