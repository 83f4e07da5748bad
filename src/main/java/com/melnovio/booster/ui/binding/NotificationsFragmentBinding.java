/*
 * Binds a notifications screen to typed fields: a clear button, a select-all checkbox, a header
 * container and title, a list, an empty-state image and text, a status bar view and a toolbar, all
 * under a ConstraintLayout root. There is no inflate method, so the caller inflates the layout and
 * passes the root to bind. bind checks nine child ids in a fixed order and throws on the first one
 * it cannot find. The binding holds no state beyond the view references.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.melnovio.booster.ui.ViewIds;

public final class NotificationsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialCheckBox checkboxAll;

  @NonNull
  public final LinearLayout containerHeader;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RecyclerView rvNotifications;

  /**
   * Typed as a plain View, so any view class placed under this id passes the lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHeaderTitle;

  private NotificationsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClear, @NonNull MaterialCheckBox checkboxAll,
      @NonNull LinearLayout containerHeader, @NonNull ImageView imgEmpty,
      @NonNull RecyclerView rvNotifications, @NonNull View statusBar,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmpty,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.checkboxAll = checkboxAll;
    this.containerHeader = containerHeader;
    this.imgEmpty = imgEmpty;
    this.rvNotifications = rvNotifications;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must already be inflated and must be a ConstraintLayout containing all
   * nine ids. The lookups run first and the cast last, so a wrong root type fails only after every
   * child is found.
   */
  @NonNull
  public static NotificationsFragmentBinding bind(@NonNull View rootView) {
    // Stop at the first required child that is missing and report its id.
    int id;
    missingId: {
      id = ViewIds.btnClear;
      MaterialButton btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = ViewIds.checkboxAll;
      MaterialCheckBox checkboxAll = rootView.findViewById(id);
      if (checkboxAll == null) {
        break missingId;
      }

      id = ViewIds.containerHeader;
      LinearLayout containerHeader = rootView.findViewById(id);
      if (containerHeader == null) {
        break missingId;
      }

      id = ViewIds.imgEmpty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = ViewIds.rvNotifications;
      // The list is only found here, not set up; an adapter and layout manager must be attached
      // elsewhere before it shows anything.
      RecyclerView rvNotifications = rootView.findViewById(id);
      if (rvNotifications == null) {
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

      id = ViewIds.tvEmpty;
      // The empty-state image and text are bound like any other child; nothing here decides which
      // views are visible, so the caller switches between them and the list.
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderTitle;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The casts are what make getRoot return a ConstraintLayout; a root of another type throws
      // ClassCastException here instead of the NullPointerException below.
      return new NotificationsFragmentBinding((ConstraintLayout) rootView, btnClear, checkboxAll,
          containerHeader, imgEmpty, rvNotifications, statusBar, toolbar, tvEmpty, tvHeaderTitle);
    }
    // Each check sets id before its lookup, so on a break id is the id that failed. If btnClear
    // exists but checkboxAll does not, the message names checkboxAll and the seven later ids are
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
