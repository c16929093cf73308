/*
 * Wraps the module_activity_modify_psw layout, whose root is a LinearLayout, exposing three
 * password EditTexts (confirm, new and old), an included title bar and a save TextView. inflate
 * builds the tree and forwards it to bind. bind checks the three inputs, then the title, which it
 * wraps in a ModuleIncludeCommTitleBinding, then the save text, and builds the holder only when
 * all of them are present. Otherwise it throws, naming the first missing view.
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

public final class ModuleActivityModifyPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmNewPsw;

  @NonNull
  public final EditText etNewPsw;

  @NonNull
  public final EditText etOldPsw;

  /**
   * The nested binding for the title bar, created in bind from the view with id rl_page_title.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvSavePsw;

  /**
   * All six values arrive from bind already null-checked, so none of the public fields can be
   * null.
   */
  private ModuleActivityModifyPswBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etConfirmNewPsw, @NonNull EditText etNewPsw, @NonNull EditText etOldPsw,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView tvSavePsw) {
    this.rootView = rootView;
    this.etConfirmNewPsw = etConfirmNewPsw;
    this.etNewPsw = etNewPsw;
    this.etOldPsw = etOldPsw;
    this.rlPageTitle = rlPageTitle;
    this.tvSavePsw = tvSavePsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityModifyPswBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left detached and its layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityModifyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view the layout root; with true, the
    // inflater would return the parent, and the id lookups in bind would start from the parent.
    View root = inflater.inflate(R.layout.module_activity_modify_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityModifyPswBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The inputs are checked in the order confirm, new, old, so if etNewPsw and etOldPsw are both
    // absent, the exception names et_new_psw.
    missingId: {
      id = R.id.et_confirm_new_psw;
      EditText etConfirmNewPsw = rootView.findViewById(id);
      if (etConfirmNewPsw == null) {
        break missingId;
      }

      id = R.id.et_new_psw;
      EditText etNewPsw = rootView.findViewById(id);
      if (etNewPsw == null) {
        break missingId;
      }

      id = R.id.et_old_psw;
      EditText etOldPsw = rootView.findViewById(id);
      if (etOldPsw == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The title is wrapped as soon as its view is found, before tv_save_psw is checked; an
      // exception from this call propagates instead of the missing-id message.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_save_psw;
      TextView tvSavePsw = rootView.findViewById(id);
      if (tvSavePsw == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException even
      // though all five views resolved.
      return new ModuleActivityModifyPswBinding((LinearLayout) rootView, etConfirmNewPsw, etNewPsw,
          etOldPsw, binding_rlPageTitle, tvSavePsw);
    }
    // This is reached only through a break, so id identifies the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
