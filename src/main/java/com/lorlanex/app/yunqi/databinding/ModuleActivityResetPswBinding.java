/*
 * Inflates a layout resource, or adopts an inflated tree, and resolves two EditTexts, an included
 * title bar and a TextView by id into final fields. bind checks them in declaration order without
 * nesting and returns an instance only when all four resolve; otherwise it throws with the first
 * absent id.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityResetPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmPsw;

  @NonNull
  public final EditText etNewPsw;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvComplete;

  private ModuleActivityResetPswBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etConfirmPsw, @NonNull EditText etNewPsw,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.etConfirmPsw = etConfirmPsw;
    this.etNewPsw = etNewPsw;
    this.rlPageTitle = rlPageTitle;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityResetPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityResetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_activity_reset_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityResetPswBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; if et_confirm_psw is found but et_new_psw is not, the break
    // carries et_new_psw to the throw.
    int id;
    missingId: {
      id = R.id.et_confirm_psw;
      EditText etConfirmPsw = rootView.findViewById(id);
      if (etConfirmPsw == null) {
        break missingId;
      }

      id = R.id.et_new_psw;
      EditText etNewPsw = rootView.findViewById(id);
      if (etNewPsw == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // Runs only after rl_page_title resolved, so the include binding receives a non-null view.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ModuleActivityResetPswBinding((LinearLayout) rootView, etConfirmPsw, etNewPsw,
          binding_rlPageTitle, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
