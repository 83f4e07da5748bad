/*
 * Binds a caller-inflated rating dialog to typed fields for a close image, a send button, an
 * image, a RatingBar and two texts. bind checks six children one after another under the root and
 * stops at the first absent id. The ConstraintLayout cast runs last, so the binding is created
 * only when every lookup has passed.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnovio.booster.ui.ViewIds;

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private RatingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull Button sendButton, @NonNull ImageView image, @NonNull RatingBar ratingBar,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.sendButton = sendButton;
    this.image = image;
    this.ratingBar = ratingBar;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.btnClose;
      // The close control is looked up as an ImageView. The view with btnClose must be an
      // ImageView or a subclass, or the inferred cast throws ClassCastException.
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.btnSend;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = ViewIds.img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // If several views are missing, only the first in this order is reported. With ratingBar and
      // tvTitle both absent, the message names ratingBar, since id still holds it at the break.
      id = ViewIds.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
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

      return new RatingDialogBinding((ConstraintLayout) rootView, closeButton, sendButton, image,
          ratingBar, descriptionText, titleText);
    }
    // id is always set by this point, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
