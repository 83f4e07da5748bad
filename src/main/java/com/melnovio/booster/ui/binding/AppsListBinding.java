/*
 * Wraps a caller-inflated screen whose only required child is a RecyclerView for the app list.
 * bind looks the list up by id under the root and throws NullPointerException naming the id if it
 * is absent. Otherwise it returns the root cast to ConstraintLayout together with the list.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melnovio.booster.ui.ViewIds;

public final class AppsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appsList;

  private AppsListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView appsList) {
    this.rootView = rootView;
    this.appsList = appsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.rvApps;
      // findViewById infers its type from the assignment. A view with this id that is not a
      // RecyclerView throws ClassCastException instead of taking the missing path.
      RecyclerView appsList = rootView.findViewById(id);
      if (appsList == null) {
        break missingId;
      }

      return new AppsListBinding((ConstraintLayout) rootView, appsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
