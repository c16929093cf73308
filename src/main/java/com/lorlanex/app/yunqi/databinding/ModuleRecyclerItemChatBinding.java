/*
 * Binds the module_recycler_item_chat layout to typed references: a ConstraintLayout root, a
 * LinearLayout and TextViews for content, time and student name. Inflation and direct binding both
 * end in bind, which collects the four children and only then calls the private constructor, so no
 * instance is ever created with a missing view.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llChatView;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvChatTime;

  @NonNull
  public final TextView tvStudentName;

  private ModuleRecyclerItemChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llChatView, @NonNull TextView tvChatContent,
      @NonNull TextView tvChatTime, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.llChatView = llChatView;
    this.tvChatContent = tvChatContent;
    this.tvChatTime = tvChatTime;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params from the root's layout_ attributes,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes resolve against
    // the parent's LayoutParams type while inflate still returns the item root that bind needs.
    View root = inflater.inflate(R.layout.module_recycler_item_chat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemChatBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_chat_view;
      LinearLayout llChatView = ViewBindings.findChildViewById(rootView, id);
      if (llChatView == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new ModuleRecyclerItemChatBinding((ConstraintLayout) rootView, llChatView,
          tvChatContent, tvChatTime, tvStudentName);
    }
    // Only reached through a break, when id holds the first absent id; e.g. with ll_chat_view
    // present but tv_chat_content missing, the lookup stops there and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
