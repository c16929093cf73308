/*
 * Binds the module_grid_item_certificate layout: one image view and two text views under a
 * LinearLayout root. inflate builds the tree and hands its root to bind, which resolves each child
 * by ID and stores it in a final field. If a child is missing, it throws a NullPointerException
 * with that child's resource name.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

/**
 * Each instance stays tied to one inflated tree; binding another tree means calling bind again.
 */
public final class ModuleGridItemCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCertificateIvPic;

  @NonNull
  public final TextView itemCertificateTvName;

  @NonNull
  public final TextView itemCertificateTvTime;

  private ModuleGridItemCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCertificateIvPic, @NonNull TextView itemCertificateTvName,
      @NonNull TextView itemCertificateTvTime) {
    this.rootView = rootView;
    this.itemCertificateIvPic = itemCertificateIvPic;
    this.itemCertificateTvName = itemCertificateTvName;
    this.itemCertificateTvTime = itemCertificateTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGridItemCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGridItemCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout root itself; the optional addView
    // below adds it even if bind then fails.
    View root = inflater.inflate(R.layout.module_grid_item_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGridItemCertificateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Views are checked in order pic, name, time, and the first absent one is the one reported.
    missingId: {
      id = R.id.item_certificate_iv_pic;
      ImageView itemCertificateIvPic = rootView.findViewById(id);
      if (itemCertificateIvPic == null) {
        break missingId;
      }

      id = R.id.item_certificate_tv_name;
      TextView itemCertificateTvName = rootView.findViewById(id);
      if (itemCertificateTvName == null) {
        break missingId;
      }

      id = R.id.item_certificate_tv_time;
      TextView itemCertificateTvTime = rootView.findViewById(id);
      if (itemCertificateTvTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all three
      // lookups passed.
      return new ModuleGridItemCertificateBinding((LinearLayout) rootView, itemCertificateIvPic,
          itemCertificateTvName, itemCertificateTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
