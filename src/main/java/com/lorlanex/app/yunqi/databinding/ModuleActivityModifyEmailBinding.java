/*
 * Provides typed access to the module_activity_modify_email layout, whose root is a LinearLayout:
 * an email EditText and an included title bar. inflate produces the tree, and bind looks up
 * et_email, then the title container, which it wraps in a ModuleIncludeCommTitleBinding. A missing
 * id aborts the lookups with an exception naming that id.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityModifyEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  /**
   * The title is held as a nested binding, built in bind from the view whose id is rl_page_title.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  /**
   * Called only from bind, once both lookups and the nested title bind have completed.
   */
  private ModuleActivityModifyEmailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEmail, @NonNull ModuleIncludeCommTitleBinding rlPageTitle) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.rlPageTitle = rlPageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityModifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityModifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout root itself, which is what bind expects;
    // when attachToParent is true, addView attaches it afterwards.
    View root = inflater.inflate(R.layout.module_activity_modify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityModifyEmailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The email field is checked first, so when both views are absent the message reports et_email
    // rather than rl_page_title.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException at this point.
      return new ModuleActivityModifyEmailBinding((LinearLayout) rootView, etEmail,
          binding_rlPageTitle);
    }
    // Only a break reaches here, and id holds whichever lookup last failed, for example
    // R.id.rl_page_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
