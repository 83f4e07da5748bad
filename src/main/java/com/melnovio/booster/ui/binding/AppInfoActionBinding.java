/*
 * Binds a ConstraintLayout root to five children: a fix button, an info container, an app list and
 * two text views. Callers pass an inflated root to bind, which looks up each child by id in a
 * fixed order and builds the binding only if every lookup succeeds. Otherwise it throws, naming
 * the first absent id. The fields are final and set once, so a binding always reflects the view
 * tree it was built from.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.melnovio.booster.ui.ViewIds;

public final class AppInfoActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFix;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvSum;

  /**
   * Private: only bind calls this, after confirming that every child exists.
   */
  private AppInfoActionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFix,
      @NonNull LinearLayout containerInfo, @NonNull RecyclerView rvApps, @NonNull TextView tvHelp,
      @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.btnFix = btnFix;
    this.containerInfo = containerInfo;
    this.rvApps = rvApps;
    this.tvHelp = tvHelp;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInfoActionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The labeled block acts as a single exit for all five null checks. A break leaves id pointing
    // at the missing view, for example the tvHelp id if the list was found but the help text was
    // not.
    missingId: {
      id = ViewIds.btnFix;
      MaterialButton btnFix = rootView.findViewById(id);
      if (btnFix == null) {
        break missingId;
      }

      id = ViewIds.containerInfo;
      LinearLayout containerInfo = rootView.findViewById(id);
      if (containerInfo == null) {
        break missingId;
      }

      id = ViewIds.rvApps;
      RecyclerView rvApps = rootView.findViewById(id);
      if (rvApps == null) {
        break missingId;
      }

      id = ViewIds.tvHelp;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = ViewIds.tvSum;
      TextView tvSum = rootView.findViewById(id);
      if (tvSum == null) {
        break missingId;
      }

      // The same root object is cast and stored as rootView, so getRoot returns exactly what the
      // caller passed in.
      return new AppInfoActionBinding((ConstraintLayout) rootView, btnFix, containerInfo, rvApps,
          tvHelp, tvSum);
    }
    // getResourceName converts the numeric id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
