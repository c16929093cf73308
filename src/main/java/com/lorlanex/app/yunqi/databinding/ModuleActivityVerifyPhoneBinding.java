/*
 * Binds the module_activity_verify_phone layout, giving typed access to the shared title include,
 * two EditTexts (verify_et_phone and verify_et_code), the TextViews verify_tv_getcode and
 * verify_tv_next, and an ImageView and a RelativeLayout with its TextView under the agree and
 * protocol IDs. inflate creates the tree and passes its root to bind. bind checks all eight IDs in
 * order and either returns a fully filled binding or throws on the first absent view.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgree;

  /**
   * Named with ll but typed and looked up as RelativeLayout. The layout must use that class here,
   * or the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTextProtocol;

  /**
   * Binding of the included title layout rather than the include's own view.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvTextProtocol;

  @NonNull
  public final EditText verifyEtCode;

  @NonNull
  public final EditText verifyEtPhone;

  @NonNull
  public final TextView verifyTvGetcode;

  @NonNull
  public final TextView verifyTvNext;

  private ModuleActivityVerifyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAgree, @NonNull RelativeLayout llTextProtocol,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView tvTextProtocol,
      @NonNull EditText verifyEtCode, @NonNull EditText verifyEtPhone,
      @NonNull TextView verifyTvGetcode, @NonNull TextView verifyTvNext) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.llTextProtocol = llTextProtocol;
    this.rlPageTitle = rlPageTitle;
    this.tvTextProtocol = tvTextProtocol;
    this.verifyEtCode = verifyEtCode;
    this.verifyEtPhone = verifyEtPhone;
    this.verifyTvGetcode = verifyTvGetcode;
    this.verifyTvNext = verifyTvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent by hand when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.module_activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so on a break it holds the failing ID. With iv_agree
      // missing, the message names iv_agree even if later views are also absent.
      id = R.id.iv_agree;
      ImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.ll_text_protocol;
      RelativeLayout llTextProtocol = rootView.findViewById(id);
      if (llTextProtocol == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_text_protocol;
      TextView tvTextProtocol = rootView.findViewById(id);
      if (tvTextProtocol == null) {
        break missingId;
      }

      id = R.id.verify_et_code;
      EditText verifyEtCode = rootView.findViewById(id);
      if (verifyEtCode == null) {
        break missingId;
      }

      id = R.id.verify_et_phone;
      EditText verifyEtPhone = rootView.findViewById(id);
      if (verifyEtPhone == null) {
        break missingId;
      }

      id = R.id.verify_tv_getcode;
      TextView verifyTvGetcode = rootView.findViewById(id);
      if (verifyTvGetcode == null) {
        break missingId;
      }

      id = R.id.verify_tv_next;
      TextView verifyTvNext = rootView.findViewById(id);
      if (verifyTvNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ModuleActivityVerifyPhoneBinding((LinearLayout) rootView, ivAgree, llTextProtocol,
          binding_rlPageTitle, tvTextProtocol, verifyEtCode, verifyEtPhone, verifyTvGetcode,
          verifyTvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
