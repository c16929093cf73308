/*
 * Binds one message row, module_recycler_item_message, on a LinearLayout root. It exposes title,
 * content and time texts plus a plain View for the unread mark. Either inflate method ends in
 * bind. bind finds all four views and, if one is missing, throws naming its id.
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

public final class ModuleRecyclerItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  /**
   * Typed as plain View, so any view class is accepted under v_msg_unread; the binding does not
   * change its visibility.
   */
  @NonNull
  public final View vMsgUnread;

  private ModuleRecyclerItemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMsgContent, @NonNull TextView tvMsgTime, @NonNull TextView tvMsgTitle,
      @NonNull View vMsgUnread) {
    this.rootView = rootView;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
    this.vMsgUnread = vMsgUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ModuleRecyclerItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null for addView.
   */
  @NonNull
  public static ModuleRecyclerItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_recycler_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_msg_content;
      TextView tvMsgContent = rootView.findViewById(id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = rootView.findViewById(id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = rootView.findViewById(id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.v_msg_unread;
      // Stored as View, so no type cast can fail here, but the view must still exist.
      View vMsgUnread = rootView.findViewById(id);
      if (vMsgUnread == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed; the root must be a LinearLayout.
      return new ModuleRecyclerItemMessageBinding((LinearLayout) rootView, tvMsgContent, tvMsgTime,
          tvMsgTitle, vMsgUnread);
    }
    // id still holds the failed lookup's id, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
