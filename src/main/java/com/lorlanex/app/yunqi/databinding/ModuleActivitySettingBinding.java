/*
 * Binds the views of the module_activity_setting layout to typed fields under a LinearLayout root.
 * inflate builds the tree and passes its root to bind, and bind can also be called on an existing
 * root. bind looks up the title view and seven TextViews in a fixed order. Each lookup is checked,
 * and the first absent ID ends the search with an exception naming it. The title view becomes a
 * nested ModuleIncludeCommTitleBinding, while the TextViews are stored as they are. A finished
 * binding holds every view, so callers can read any public field without a null check.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

/**
 * View binding for {@code module_activity_setting.xml}.
 */
public final class ModuleActivitySettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view with ID rl_page_title, not the raw view.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvBindWx;

  @NonNull
  public final TextView tvBindWxTitle;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvModifyPhone;

  @NonNull
  public final TextView tvModifyPhoneTitle;

  @NonNull
  public final TextView tvModifyPsw;

  /**
   * Arguments are positional, and seven of them share the TextView type. Swapping two at the call
   * in bind would still compile and would store the wrong view in a field.
   */
  private ModuleActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView tvBindWx,
      @NonNull TextView tvBindWxTitle, @NonNull TextView tvFeedback, @NonNull TextView tvLogout,
      @NonNull TextView tvModifyPhone, @NonNull TextView tvModifyPhoneTitle,
      @NonNull TextView tvModifyPsw) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.tvBindWx = tvBindWx;
    this.tvBindWxTitle = tvBindWxTitle;
    this.tvFeedback = tvFeedback;
    this.tvLogout = tvLogout;
    this.tvModifyPhone = tvModifyPhone;
    this.tvModifyPhoneTitle = tvModifyPhoneTitle;
    this.tvModifyPsw = tvModifyPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false. Attaching
    // happens through addView, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.module_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID name.
    int id;
    missingId: {
      View rlPageTitle;
      rlPageTitle = rootView.findViewById(R.id.rl_page_title);
      if (rlPageTitle == null) {
        id = R.id.rl_page_title;
        break missingId;
      }
      // Any exception from this nested bind propagates before any later lookup in this method
      // runs.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      // The lookups run in this order. If both tv_logout and tv_modify_psw are absent, only
      // tv_logout is reported, because the break at its check skips every later one.
      TextView tvBindWx = rootView.findViewById(R.id.tv_bind_wx);
      if (tvBindWx == null) {
        id = R.id.tv_bind_wx;
        break missingId;
      }

      TextView tvBindWxTitle = rootView.findViewById(R.id.tv_bind_wx_title);
      if (tvBindWxTitle == null) {
        id = R.id.tv_bind_wx_title;
        break missingId;
      }

      TextView tvFeedback = rootView.findViewById(R.id.tv_feedback);
      if (tvFeedback == null) {
        id = R.id.tv_feedback;
        break missingId;
      }

      TextView tvLogout = rootView.findViewById(R.id.tv_logout);
      if (tvLogout == null) {
        id = R.id.tv_logout;
        break missingId;
      }

      TextView tvModifyPhone = rootView.findViewById(R.id.tv_modify_phone);
      if (tvModifyPhone == null) {
        id = R.id.tv_modify_phone;
        break missingId;
      }

      TextView tvModifyPhoneTitle = rootView.findViewById(R.id.tv_modify_phone_title);
      if (tvModifyPhoneTitle == null) {
        id = R.id.tv_modify_phone_title;
        break missingId;
      }

      TextView tvModifyPsw = rootView.findViewById(R.id.tv_modify_psw);
      if (tvModifyPsw == null) {
        id = R.id.tv_modify_psw;
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ModuleActivitySettingBinding((LinearLayout) rootView, binding_rlPageTitle,
          tvBindWx, tvBindWxTitle, tvFeedback, tvLogout, tvModifyPhone, tvModifyPhoneTitle,
          tvModifyPsw);
    }
    // getResourceName turns the int ID into its full package:id/name form for the message. For
    // example, a missing tv_modify_psw is reported as package:id/tv_modify_psw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
