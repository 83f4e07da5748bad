/*
 * Binds a LinearLayout root to a fix button, an image and a description text. It also exposes the
 * root as the container field. bind finds each child by id, casts the root directly for container,
 * and throws naming the first id not found.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.melnovio.booster.ui.ViewIds;

public final class FixItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnFix;

  @NonNull
  public final LinearLayout container;

  /**
   * The image field is filled from the view with the img id.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvDesc;

  private FixItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnFix,
      @NonNull LinearLayout container, @NonNull ImageView image, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnFix = btnFix;
    this.container = container;
    this.image = image;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The check order is btnFix, then the root cast, then img, then tvDesc. A break carries the
    // last assigned id to the message code below.
    missingId: {
      id = ViewIds.btnFix;
      MaterialButton btnFix = rootView.findViewById(id);
      if (btnFix == null) {
        break missingId;
      }

      // The root is reused as container rather than searched for, so container and getRoot are the
      // same view. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new FixItemBinding((LinearLayout) rootView, btnFix, container, image, tvDesc);
    }
    // getResourceName gives the package:type/entry name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
