/*
 * Wraps a ConstraintLayout-rooted view that holds a Lottie animation and two title labels. bind
 * looks up the animation and both labels by id and uses the root itself as the container. It then
 * returns the binding, or throws with the resource name of the first id it failed to find.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melnovio.booster.ui.ViewIds;

public final class FixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationFix;

  /**
   * This is the same object as the root view, taken by casting rootView, so it never refers to a
   * nested ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvTitleApplication;

  @NonNull
  public final TextView tvTitleFix;

  private FixBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationFix, @NonNull ConstraintLayout container,
      @NonNull TextView tvTitleApplication, @NonNull TextView tvTitleFix) {
    this.rootView = rootView;
    this.animationFix = animationFix;
    this.container = container;
    this.tvTitleApplication = tvTitleApplication;
    this.tvTitleFix = tvTitleFix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = ViewIds.animationFix;
      LottieAnimationView animationFix = rootView.findViewById(id);
      if (animationFix == null) {
        break missingId;
      }

      // The cast comes after the animation lookup. A root of the wrong type that lacks the
      // animation id reports the missing id; one that has the id fails here with
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.tvTitleApplication;
      TextView tvTitleApplication = rootView.findViewById(id);
      if (tvTitleApplication == null) {
        break missingId;
      }

      id = ViewIds.tvTitleFix;
      TextView tvTitleFix = rootView.findViewById(id);
      if (tvTitleFix == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container, so getRoot() and container return
      // the same view.
      return new FixBinding((ConstraintLayout) rootView, animationFix, container,
          tvTitleApplication, tvTitleFix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
