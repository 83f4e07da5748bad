/*
 * Binds a caller-inflated container screen to typed fields for a fragment container, a status bar
 * view and a toolbar. bind looks up the three children under the root in that order and throws
 * NullPointerException naming the first absent id. It casts the root to ConstraintLayout only
 * after all three are found.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.melnovio.booster.ui.ViewIds;

public final class MainContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private MainContainerBinding(@NonNull ConstraintLayout rootView,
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
  public static MainContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.fragmentContainerView;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.statusBar;
      // Typed as plain View, so a view of any class with this id binds here; only its absence
      // fails.
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new MainContainerBinding((ConstraintLayout) rootView, fragmentContainer, statusBar,
          toolbar);
    }
    // The reported name is the failing id's full resource name. A missing toolbar, for example,
    // gives the message prefix followed by its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
