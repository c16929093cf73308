/*
 * Binds a rank-name list item whose whole layout is a single TextView. bind casts the root and
 * stores that same object both as the root and as tvRankItem, so no child lookup takes place.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemRankNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRankItem;

  private ModuleRecyclerItemRankNameBinding(@NonNull TextView rootView,
      @NonNull TextView tvRankItem) {
    this.rootView = rootView;
    this.tvRankItem = tvRankItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemRankNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemRankNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the TextView itself rather than parent.
    View root = inflater.inflate(R.layout.module_recycler_item_rank_name, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemRankNameBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding
    // holding null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvRankItem and the root are one object. A root that is not a TextView throws
    // ClassCastException.
    TextView tvRankItem = (TextView) rootView;

    return new ModuleRecyclerItemRankNameBinding((TextView) rootView, tvRankItem);
  }
}
