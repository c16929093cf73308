/*
 * Binds module_fragment_teach_manage_list, a RelativeLayout root holding a RecyclerView and a
 * TextView. inflate passes the inflated tree to bind, which looks up both IDs in order and returns
 * a binding only if both were found. Otherwise it throws a NullPointerException naming the first
 * missing one.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleFragmentTeachManageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTeachManage;

  @NonNull
  public final TextView tvEmpty;

  private ModuleFragmentTeachManageListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvTeachManage, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvTeachManage = rvTeachManage;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentTeachManageListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentTeachManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind, not the parent.
    View root = inflater.inflate(R.layout.module_fragment_teach_manage_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentTeachManageListBinding bind(@NonNull View rootView) {
    int id;
    // If rv_teach_manage is found but tv_empty is not, id is R.id.tv_empty when the break lands
    // below, so the message names tv_empty.
    missingId: {
      id = R.id.rv_teach_manage;
      RecyclerView rvTeachManage = rootView.findViewById(id);
      if (rvTeachManage == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ModuleFragmentTeachManageListBinding((RelativeLayout) rootView, rvTeachManage, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
