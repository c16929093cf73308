/*
 * Maps the module_activity_modify_phone layout, whose root is a LinearLayout, to typed fields: a
 * password EditText, an included title bar, a current-phone TextView and a next-step TextView.
 * inflate creates the views and calls bind. bind resolves et_psw, then the title, which it wraps
 * in a ModuleIncludeCommTitleBinding, then the two text views. The first id that cannot be found
 * stops the process, and an exception carries that resource's name.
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

public final class ModuleActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvCurrentPhone;

  @NonNull
  public final TextView tvModifyPhoneNext;

  /**
   * The constructor is private, so only bind creates instances, and it passes only views it has
   * already confirmed are non-null.
   */
  private ModuleActivityModifyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPsw, @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull TextView tvCurrentPhone, @NonNull TextView tvModifyPhoneNext) {
    this.rootView = rootView;
    this.etPsw = etPsw;
    this.rlPageTitle = rlPageTitle;
    this.tvCurrentPhone = tvCurrentPhone;
    this.tvModifyPhoneNext = tvModifyPhoneNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and lacks
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so that inflate returns the layout's own root and bind finds the ids
    // beneath it; the parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.module_activity_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets any of the four checks jump straight to the shared throw, so no flag
    // variable is needed.
    missingId: {
      id = R.id.et_psw;
      EditText etPsw = rootView.findViewById(id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The included title view is wrapped before the text views are looked up, so an exception
      // from this nested bind stops the remaining lookups.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_current_phone;
      TextView tvCurrentPhone = rootView.findViewById(id);
      if (tvCurrentPhone == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the three earlier views all exist.
      id = R.id.tv_modify_phone_next;
      TextView tvModifyPhoneNext = rootView.findViewById(id);
      if (tvModifyPhoneNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException
      // after every lookup has passed.
      return new ModuleActivityModifyPhoneBinding((LinearLayout) rootView, etPsw,
          binding_rlPageTitle, tvCurrentPhone, tvModifyPhoneNext);
    }
    // The lookup order decides the name: if only tv_current_phone is missing, id equals
    // R.id.tv_current_phone and the message ends in id/tv_current_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
