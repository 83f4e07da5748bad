/*
 * Gives typed access to one row of an app list: a Material checkbox, an icon image, and name,
 * package and size texts under a LinearLayout root. inflate creates the row from its layout
 * resource and hands it to bind. bind finds the five children in a fixed order and throws on the
 * first one missing. bind works alone on a row that is already inflated.
 */
package com.melnovio.booster.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.melnovio.booster.ui.LayoutIds;
import com.melnovio.booster.ui.ViewIds;

public final class AppOperationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvSize;

  private AppOperationItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull ImageView img, @NonNull TextView tvName,
      @NonNull TextView tvPackage, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.img = img;
    this.tvName = tvName;
    this.tvPackage = tvPackage;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since the row is then added to it
   * with addView.
   */
  @NonNull
  public static AppOperationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflated row, and not the parent, comes back and becomes the
    // binding's root; the parent is still used to build its layout params.
    View root = inflater.inflate(LayoutIds.item_app_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast in the return runs only after all five lookups
   * succeed, so a wrong root type shows up as ClassCastException.
   */
  @NonNull
  public static AppOperationItemBinding bind(@NonNull View rootView) {
    // Stop at the first required child that is missing and report its id.
    int id;
    missingId: {
      id = ViewIds.checkbox;
      MaterialCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvPackage;
      TextView tvPackage = rootView.findViewById(id);
      if (tvPackage == null) {
        break missingId;
      }

      id = ViewIds.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      return new AppOperationItemBinding((LinearLayout) rootView, checkbox, img, tvName, tvPackage,
          tvSize);
    }
    // If img and tvSize are both missing, id still equals the img id when the break happens, so
    // only that one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
