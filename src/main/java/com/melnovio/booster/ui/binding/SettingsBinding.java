/*
 * Exposes the views of a scrolling settings screen under a NestedScrollView root: seven
 * SettingsBoxView entries, a FrameLayout slot and a toolbar. bind resolves all nine children by id
 * in declaration order and builds the binding only when every one is found; otherwise it throws,
 * naming the first missing id. The class neither inflates the layout nor sets listeners; it only
 * collects references.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.melnovio.booster.ui.ViewIds;
import com.melnovio.booster.ui.views.SettingsBoxView;

/**
 * All fields are final and assigned once by the private constructor, which only bind calls, so a
 * SettingsBinding always holds all nine views.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SettingsBoxView containerAbout;

  @NonNull
  public final SettingsBoxView containerApplicationManager;

  @NonNull
  public final SettingsBoxView containerClearNotifications;

  @NonNull
  public final SettingsBoxView containerGameBooster;

  @NonNull
  public final SettingsBoxView containerMessage;

  /**
   * This is the only container field that is a plain FrameLayout; the others are SettingsBoxView.
   * The local assignment in bind casts findViewById's result, so a view of the wrong class with
   * this id throws ClassCastException.
   */
  @NonNull
  public final FrameLayout containerNative;

  @NonNull
  public final SettingsBoxView containerPremium;

  @NonNull
  public final SettingsBoxView containerSettings;

  @NonNull
  public final MaterialToolbar toolbar;

  private SettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull SettingsBoxView containerAbout,
      @NonNull SettingsBoxView containerApplicationManager,
      @NonNull SettingsBoxView containerClearNotifications,
      @NonNull SettingsBoxView containerGameBooster, @NonNull SettingsBoxView containerMessage,
      @NonNull FrameLayout containerNative, @NonNull SettingsBoxView containerPremium,
      @NonNull SettingsBoxView containerSettings, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.containerAbout = containerAbout;
    this.containerApplicationManager = containerApplicationManager;
    this.containerClearNotifications = containerClearNotifications;
    this.containerGameBooster = containerGameBooster;
    this.containerMessage = containerMessage;
    this.containerNative = containerNative;
    this.containerPremium = containerPremium;
    this.containerSettings = containerSettings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and its whole subtree, so each id may sit at any depth, and the
   * first match found is the one bound.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    // The first failed check wins. If containerMessage and containerPremium are both missing, the
    // message names containerMessage, because it is checked earlier and the later checks never
    // run.
    missingId: {
      id = ViewIds.containerAbout;
      SettingsBoxView containerAbout = rootView.findViewById(id);
      if (containerAbout == null) {
        break missingId;
      }

      id = ViewIds.containerApplicationManager;
      SettingsBoxView containerApplicationManager = rootView.findViewById(id);
      if (containerApplicationManager == null) {
        break missingId;
      }

      id = ViewIds.containerClearNotifications;
      SettingsBoxView containerClearNotifications = rootView.findViewById(id);
      if (containerClearNotifications == null) {
        break missingId;
      }

      id = ViewIds.containerGameBooster;
      SettingsBoxView containerGameBooster = rootView.findViewById(id);
      if (containerGameBooster == null) {
        break missingId;
      }

      id = ViewIds.containerMessage;
      SettingsBoxView containerMessage = rootView.findViewById(id);
      if (containerMessage == null) {
        break missingId;
      }

      id = ViewIds.containerNative;
      FrameLayout containerNative = rootView.findViewById(id);
      if (containerNative == null) {
        break missingId;
      }

      id = ViewIds.containerPremium;
      SettingsBoxView containerPremium = rootView.findViewById(id);
      if (containerPremium == null) {
        break missingId;
      }

      id = ViewIds.containerSettings;
      SettingsBoxView containerSettings = rootView.findViewById(id);
      if (containerSettings == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every child is found; a root of another
      // type then fails with ClassCastException.
      return new SettingsBinding((NestedScrollView) rootView, containerAbout,
          containerApplicationManager, containerClearNotifications, containerGameBooster,
          containerMessage, containerNative, containerPremium, containerSettings, toolbar);
    }
    // getRoot() is never reached on failure. The thrown message names the failed id through the
    // root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
