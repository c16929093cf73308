/*
 * Wraps the view tree of the module_activity_main layout, whose root is a FrameLayout, and holds
 * direct references to its content frame, message row and five text views so callers skip repeated
 * findViewById calls. Both inflate overloads build the tree and pass its root to bind, which looks
 * up each required id in a fixed order and either builds the holder or throws, naming the first
 * view it could not find. The references never change once the object is built.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final TextView tvCoures;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvUnread;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so every public field
   * is set by the time a caller sees the object.
   */
  private ModuleActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull RelativeLayout rlMsg, @NonNull TextView tvCoures, @NonNull TextView tvHome,
      @NonNull TextView tvMessage, @NonNull TextView tvMy, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rlMsg = rlMsg;
    this.tvCoures = tvCoures;
    this.tvHome = tvHome;
    this.tvMessage = tvMessage;
    this.tvMy = tvMy;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so layout_*
    // attributes on the root element are dropped and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed to the inflater as false so that bind receives the layout root
    // and not the parent; the parent only supplies LayoutParams here, and addView does the
    // attaching afterwards.
    View root = inflater.inflate(R.layout.module_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks to the throw below, so reaching the return means all seven views
    // exist. Lookups run in declaration order, so if both tv_home and tv_my are absent, the
    // message names tv_home.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RelativeLayout rlMsg = rootView.findViewById(id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.tv_coures;
      TextView tvCoures = rootView.findViewById(id);
      if (tvCoures == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = rootView.findViewById(id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; passing bind a view of another type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ModuleActivityMainBinding((FrameLayout) rootView, flContent, rlMsg, tvCoures,
          tvHome, tvMessage, tvMy, tvUnread);
    }
    // This is reached only by a break, with id still holding the absent view's id; for example,
    // R.id.tv_unread gives a message ending in id/tv_unread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
