/*
 * Binds a caller-inflated consent screen to typed fields for its accept button, icon, app name and
 * consent text. bind finds each child by id under the root and throws on the first one missing. It
 * stores the root twice, as rootView and as container, and both refer to the same ConstraintLayout
 * object.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.melnovio.booster.ui.ViewIds;

public final class ConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView consentText;

  private ConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull ConstraintLayout container,
      @NonNull ImageView icon, @NonNull TextView appName, @NonNull TextView consentText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.container = container;
    this.icon = icon;
    this.appName = appName;
    this.consentText = consentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.btnAccept;
      MaterialButton acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      // Casting here, after only the accept button is found, means a root of another type throws
      // ClassCastException before the icon and texts are checked. The later cast on the same
      // object then cannot fail.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.imgIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.tvAppName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = ViewIds.tvConsent;
      TextView consentText = rootView.findViewById(id);
      if (consentText == null) {
        break missingId;
      }

      return new ConsentBinding((ConstraintLayout) rootView, acceptButton, container, icon, appName,
          consentText);
    }
    // Reached only through a break, so id is always the constant whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
