/*
 * Gives typed access to one row of a file list: a Material checkbox, an image, and location, name
 * and size texts under a LinearLayout root. inflate creates the row from its layout resource and
 * passes it to bind. bind finds the five children in a fixed order and throws on the first one
 * missing. A row that is already inflated can go straight to bind.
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

public final class GarbageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  private GarbageItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCheckBox checkbox,
      @NonNull ImageView img, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.img = img;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must not be null, since the row is added to it with addView.
   */
  @NonNull
  public static GarbageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row itself, not the parent, so bind gets the right root, while the
    // parent still supplies layout params; attaching is then done by hand only when asked.
    View root = inflater.inflate(LayoutIds.item_garbage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, or the final cast throws ClassCastException
   * after every lookup passes.
   */
  @NonNull
  public static GarbageItemBinding bind(@NonNull View rootView) {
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

      id = ViewIds.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      return new GarbageItemBinding((LinearLayout) rootView, checkbox, img, tvLocation, tvName,
          tvSize);
    }
    // Only one id is reported even when several children are missing; with tvLocation and tvName
    // both absent, the message names tvLocation because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
