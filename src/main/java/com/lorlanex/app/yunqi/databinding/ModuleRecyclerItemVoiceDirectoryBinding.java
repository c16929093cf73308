/*
 * Binds a voice directory row: inflate builds module_recycler_item_voice_directory, and bind finds
 * the voice icon and the number and title TextViews in it, wrapping them with the RelativeLayout
 * root for callers to fill.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemVoiceDirectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvVoiceNum;

  @NonNull
  public final TextView tvVoiceTitle;

  private ModuleRecyclerItemVoiceDirectoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVoice, @NonNull TextView tvVoiceNum, @NonNull TextView tvVoiceTitle) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.tvVoiceNum = tvVoiceNum;
    this.tvVoiceTitle = tvVoiceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemVoiceDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but never attached by the inflater;
    // attachToParent decides the addView below.
    View root = inflater.inflate(R.layout.module_recycler_item_voice_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemVoiceDirectoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: icon, number, then title. The first null breaks out with id
    // still holding that view's id, so the message names only that view even if later ones are
    // missing too.
    missingId: {
      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice_num;
      TextView tvVoiceNum = rootView.findViewById(id);
      if (tvVoiceNum == null) {
        break missingId;
      }

      id = R.id.tv_voice_title;
      TextView tvVoiceTitle = rootView.findViewById(id);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be the RelativeLayout root of this layout.
      return new ModuleRecyclerItemVoiceDirectoryBinding((RelativeLayout) rootView, ivVoice, tvVoiceNum, tvVoiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
