/*
 * Binds a ConstraintLayout root to a fragment container, a status bar view and a toolbar. bind
 * looks up the three children by id in that order and returns a binding only when all exist;
 * otherwise it throws, naming the first absent id. getRoot returns the view passed to bind.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.melnovio.booster.ui.ViewIds;

public final class FragmentHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Typed as plain View, so any view class carrying the statusBar id satisfies the lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentHostBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentHostBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each null result breaks out of this block with id still set. The check order is
    // fragmentContainerView, statusBar, then toolbar.
    missingId: {
      id = ViewIds.fragmentContainerView;
      // The fragmentContainer field comes from the fragmentContainerView id.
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

      // The cast runs only after all three lookups succeed, and fails with ClassCastException for
      // a root that is not a ConstraintLayout.
      return new FragmentHostBinding((ConstraintLayout) rootView, fragmentContainer, statusBar,
          toolbar);
    }
    // This converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
