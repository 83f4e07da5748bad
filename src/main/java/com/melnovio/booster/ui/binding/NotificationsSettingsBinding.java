/*
 * Wraps a caller-inflated notification settings screen, holding its SettingsBoxView and toolbar as
 * typed fields. bind resolves the box by ViewIds.containerNotifications and then the toolbar. It
 * throws on the first one missing and otherwise returns the root cast to LinearLayout.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.melnovio.booster.ui.ViewIds;
import com.melnovio.booster.ui.views.SettingsBoxView;

public final class NotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsBoxView settingsBox;

  @NonNull
  public final MaterialToolbar toolbar;

  private NotificationsSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsBoxView settingsBox, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.settingsBox = settingsBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.containerNotifications;
      // The lookup is typed as SettingsBoxView, so the view carrying containerNotifications must
      // be of that class or the inferred cast throws ClassCastException.
      SettingsBoxView settingsBox = rootView.findViewById(id);
      if (settingsBox == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Both children are found before the cast, so a wrong root type surfaces only here, as a
      // ClassCastException.
      return new NotificationsSettingsBinding((LinearLayout) rootView, settingsBox, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
