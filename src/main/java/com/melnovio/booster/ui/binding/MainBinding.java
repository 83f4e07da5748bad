/*
 * Binds the layout LayoutIds.activity_main to typed fields for a banner FrameLayout and a fragment
 * container. The one-argument inflate delegates with no parent and no attach. Both inflate paths
 * end in bind, which finds the two children and wraps the ConstraintLayout root.
 */
package com.melnovio.booster.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.melnovio.booster.ui.LayoutIds;
import com.melnovio.booster.ui.ViewIds;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private MainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params from the root's layout attributes.
    // Whatever view later adopts the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_main, parent, false);
    // attachToParent true with a null parent calls addView on null and throws
    // NullPointerException, so callers passing true must give a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.containerBanner;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = ViewIds.fragmentContainerView;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new MainBinding((ConstraintLayout) rootView, bannerContainer, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
