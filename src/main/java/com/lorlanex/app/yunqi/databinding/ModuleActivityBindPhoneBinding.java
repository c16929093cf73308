/*
 * Gives typed access to the views of the module_activity_bind_phone layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which checks five required ids in a fixed
 * order. It then either builds the binding or throws a NullPointerException naming the first id it
 * could not find. The view at rl_page_title is wrapped by ModuleIncludeCommTitleBinding.bind
 * instead of being kept as a plain View.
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

public final class ModuleActivityBindPhoneBinding implements ViewBinding {
  /**
   * Rooted view
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBindCode;

  @NonNull
  public final EditText etBindPhone;

  /**
   * Nested binding built from the view with id rl_page_title, so this field is not a View itself.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvBindPhoneGetcode;

  @NonNull
  public final TextView tvBindPhoneSave;

  private ModuleActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBindCode, @NonNull EditText etBindPhone,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView tvBindPhoneGetcode,
      @NonNull TextView tvBindPhoneSave) {
    this.rootView = rootView;
    this.etBindCode = etBindCode;
    this.etBindPhone = etBindPhone;
    this.rlPageTitle = rlPageTitle;
    this.tvBindPhoneGetcode = tvBindPhoneGetcode;
    this.tvBindPhoneSave = tvBindPhoneSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false lets parent supply only layout parameters, and the returned
    // view stays the layout's own root, which bind needs. Attaching is done by hand below, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityBindPhoneBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.et_bind_code;
      EditText etBindCode = rootView.findViewById(R.id.et_bind_code);
      if (etBindCode == null) {
        break missingId;
      }

      id = R.id.et_bind_phone;
      EditText etBindPhone = rootView.findViewById(R.id.et_bind_phone);
      if (etBindPhone == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(R.id.rl_page_title);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_bind_phone_getcode;
      TextView tvBindPhoneGetcode = rootView.findViewById(R.id.tv_bind_phone_getcode);
      if (tvBindPhoneGetcode == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone_save;
      TextView tvBindPhoneSave = rootView.findViewById(R.id.tv_bind_phone_save);
      if (tvBindPhoneSave == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root type fails
      // here with ClassCastException even when all five ids are found.
      return new ModuleActivityBindPhoneBinding((LinearLayout) rootView, etBindCode, etBindPhone,
          binding_rlPageTitle, tvBindPhoneGetcode, tvBindPhoneSave);
    }
    // Reached only through a break. For example, if et_bind_code is found but et_bind_phone is
    // not, id still holds R.id.et_bind_phone, and getResourceName yields a name of the form
    // package:id/et_bind_phone that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
