/*
 * Holds typed references to the views of an about screen, found once in an already inflated root
 * so callers need not look each one up again. The static bind method checks five required child
 * ids in a fixed order. It throws on the first id it cannot find; otherwise it returns an
 * immutable binding whose fields all point into that root. getRoot returns the same root that was
 * passed to bind.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.melnovio.booster.ui.ViewIds;

public final class AboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvVersion;

  private AboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvAppName, @NonNull TextView tvPolicy,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvPolicy = tvPolicy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing all five ids; a root of another
   * type passes every lookup and then throws ClassCastException at the cast in the return.
   */
  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Stop at the first required child that is missing and report its id.
    int id;
    missingId: {
      id = ViewIds.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tvAppName;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = ViewIds.tvPolicy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = ViewIds.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new AboutBinding((ConstraintLayout) rootView, imgIcon, toolbar, tvAppName, tvPolicy,
          tvVersion);
    }
    // Reached only by a break, so id still holds the first missing id in lookup order; if toolbar
    // and tvVersion are both absent, the message names toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
