/*
 * Binds a ConstraintLayout root to a fragment container, a status bar view and a toolbar, with the
 * same ids and order as the non-dialog host binding. bind returns a populated binding when all
 * three children are found, and otherwise throws for the first one missing. getRoot gives back the
 * view that was passed to bind.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.melnovio.booster.ui.ViewIds;

public final class FragmentHostDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * This is a plain View, so no particular widget class is required for the statusBar id.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentHostDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull View statusBar,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The labeled block gives all three null checks one exit. id keeps the failed lookup, so a
    // layout lacking only the toolbar reports the toolbar id.
    missingId: {
      id = ViewIds.fragmentContainerView;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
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

      // The root cast happens last; a non-ConstraintLayout root passes every lookup and then
      // throws ClassCastException here.
      return new FragmentHostDialogBinding((ConstraintLayout) rootView, fragmentContainer,
          statusBar, toolbar);
    }
    // Reached only through a break; the id is turned into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
