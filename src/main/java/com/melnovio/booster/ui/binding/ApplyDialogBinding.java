/*
 * Binds an already inflated dialog view tree to typed fields for its two buttons, icon,
 * description and title. There is no inflate here, so the caller builds the tree and passes its
 * root to bind. bind finds each child in turn and throws on the first absent one. The layout field
 * and the root are the same ConstraintLayout object.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnovio.booster.ui.ViewIds;

public final class ApplyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button noInterestingButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private ApplyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyButton,
      @NonNull Button noInterestingButton, @NonNull ConstraintLayout layout, @NonNull ImageView icon,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.noInterestingButton = noInterestingButton;
    this.layout = layout;
    this.icon = icon;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.btnApply;
      Button applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = ViewIds.btnNoInteresting;
      Button noInterestingButton = rootView.findViewById(id);
      if (noInterestingButton == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException after the two buttons are found but before the icon, description and
      // title are checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.imgIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.tvDesc;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ApplyDialogBinding((ConstraintLayout) rootView, applyButton, noInterestingButton,
          layout, icon, descriptionText, titleText);
    }
    // id still holds the constant whose lookup failed, and getResourceName turns it into its
    // package:type/entry form. A missing tvDesc therefore yields a message ending in that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
