/*
 * Binds the module_activity_feedback layout to typed fields. inflate creates the view tree and
 * hands its root to bind. bind finds two EditTexts, two TextViews and the included title bar, then
 * stores them with the LinearLayout root. Lookups run in a fixed order and stop at the first view
 * that is not found, whose resource name goes into a NullPointerException. The title bar's own
 * children are bound through ModuleIncludeCommTitleBinding.bind rather than here.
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

public final class ModuleActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFbContent;

  @NonNull
  public final EditText etFbPhone;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvFbSubmit;

  @NonNull
  public final TextView tvRemainChar;

  private ModuleActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFbContent, @NonNull EditText etFbPhone,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView tvFbSubmit,
      @NonNull TextView tvRemainChar) {
    this.rootView = rootView;
    this.etFbContent = etFbContent;
    this.etFbPhone = etFbPhone;
    this.rlPageTitle = rlPageTitle;
    this.tvFbSubmit = tvFbSubmit;
    this.tvRemainChar = tvRemainChar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent, while
    // inflate still returns the root itself. An attachToParent of true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.module_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityFeedbackBinding bind(@NonNull View rootView) {
    // ID of the view being looked up, reported if it is missing
    int id;
    // Each failed lookup breaks out of this block and falls through to the throw below. Only a
    // pass in which every view is found reaches the return.
    missingId: {
      id = R.id.et_fb_content;
      EditText etFbContent = rootView.findViewById(R.id.et_fb_content);
      if (etFbContent == null) {
        break missingId;
      }

      // The layout must define this ID as et__fb_phone, with two underscores. The field name
      // etFbPhone does not follow that spelling, so searching for one will not turn up the other.
      id = R.id.et__fb_phone;
      EditText etFbPhone = rootView.findViewById(R.id.et__fb_phone);
      if (etFbPhone == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(R.id.rl_page_title);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The title binding is built before tv_fb_submit and tv_remain_char are looked up. Whatever
      // that call does with the title view therefore happens before the last two checks.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_fb_submit;
      TextView tvFbSubmit = rootView.findViewById(R.id.tv_fb_submit);
      if (tvFbSubmit == null) {
        break missingId;
      }

      id = R.id.tv_remain_char;
      TextView tvRemainChar = rootView.findViewById(R.id.tv_remain_char);
      if (tvRemainChar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, even when every lookup has succeeded.
      return new ModuleActivityFeedbackBinding((LinearLayout) rootView, etFbContent, etFbPhone,
          binding_rlPageTitle, tvFbSubmit, tvRemainChar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
