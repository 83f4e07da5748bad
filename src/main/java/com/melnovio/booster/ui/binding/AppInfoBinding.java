/*
 * Binds a ConstraintLayout root to four children: an info container, an app list, and help and sum
 * text views. bind is the only way to create an instance. It checks each id in turn and throws for
 * the first one the tree lacks. Unlike the action variant, no fix button is looked up, so a layout
 * without one still binds.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melnovio.booster.ui.ViewIds;

public final class AppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvSum;

  private AppInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout containerInfo,
      @NonNull RecyclerView rvApps, @NonNull TextView tvHelp, @NonNull TextView tvSum) {
    this.rootView = rootView;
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
  public static AppInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Any null lookup breaks here with id unchanged. The check order is containerInfo, rvApps,
    // tvHelp, then tvSum, so an earlier missing view hides any later one.
    missingId: {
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

      // This line is reached only when all four lookups returned views. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new AppInfoBinding((ConstraintLayout) rootView, containerInfo, rvApps, tvHelp, tvSum);
    }
    // This turns the id of the failed lookup into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
