/*
 * Binds a LinearLayout root to a checkbox, two app lists, a status bar view, a toolbar, two list
 * headers and a title. The constructor is private and takes all eight children, so instances come
 * only from bind. bind looks up each child by id in a fixed order and stops at the first one
 * absent, throwing with that id's resource name. After a successful bind, every field is non-null
 * and refers into the tree that getRoot returns.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.melnovio.booster.ui.ViewIds;

public final class SpamBlockerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * rvActivated and rvDeactivated are two separate lists, each matched to its own header text view
   * below.
   */
  @NonNull
  public final RecyclerView rvActivated;

  @NonNull
  public final RecyclerView rvDeactivated;

  /**
   * This is plain View typed, so any view class with the statusBar id is accepted.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvHeaderActivated;

  @NonNull
  public final TextView tvHeaderDeactivated;

  @NonNull
  public final TextView tvTitle;

  private SpamBlockerBinding(@NonNull LinearLayout rootView, @NonNull MaterialCheckBox checkBox,
      @NonNull RecyclerView rvActivated, @NonNull RecyclerView rvDeactivated,
      @NonNull View statusBar, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvHeaderActivated, @NonNull TextView tvHeaderDeactivated,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.rvActivated = rvActivated;
    this.rvDeactivated = rvDeactivated;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvHeaderActivated = tvHeaderActivated;
    this.tvHeaderDeactivated = tvHeaderDeactivated;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpamBlockerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // There are eight lookups in field order, and each break leaves id set to the one that failed.
    // A layout missing both lists reports only rvAppsActivated, because it is checked first.
    missingId: {
      // Several fields are filled from ids named differently from the field: checkBox from
      // checkBoxSpamBlocker, and the lists and headers from their ActivatedApps and
      // DeactivatedApps ids.
      id = ViewIds.checkBoxSpamBlocker;
      MaterialCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.rvAppsActivated;
      RecyclerView rvActivated = rootView.findViewById(id);
      if (rvActivated == null) {
        break missingId;
      }

      id = ViewIds.rvAppsDeactivated;
      RecyclerView rvDeactivated = rootView.findViewById(id);
      if (rvDeactivated == null) {
        break missingId;
      }

      id = ViewIds.statusBar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderActivatedApps;
      TextView tvHeaderActivated = rootView.findViewById(id);
      if (tvHeaderActivated == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderDeactivatedApps;
      TextView tvHeaderDeactivated = rootView.findViewById(id);
      if (tvHeaderDeactivated == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed; a root of another
      // class throws ClassCastException here.
      return new SpamBlockerBinding((LinearLayout) rootView, checkBox, rvActivated, rvDeactivated,
          statusBar, toolbar, tvHeaderActivated, tvHeaderDeactivated, tvTitle);
    }
    // getResourceName maps the failed id to a package:type/entry string. For example, if the
    // tvTitle lookup fails, the message ends with that id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
