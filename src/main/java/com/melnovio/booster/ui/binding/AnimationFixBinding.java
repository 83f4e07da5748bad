/*
 * Binds a view holding a Lottie animation and two title texts to typed fields, found once in an
 * inflated root. bind checks the animation and the two titles in that order and throws on the
 * first one missing. The layout field is the root itself, so layout and getRoot return the same
 * object.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melnovio.booster.ui.ViewIds;

public final class AnimationFixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationFix;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView titleAnimation;

  @NonNull
  public final TextView titleApplication;

  private AnimationFixBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationFix, @NonNull ConstraintLayout layout,
      @NonNull TextView titleAnimation, @NonNull TextView titleApplication) {
    this.rootView = rootView;
    this.animationFix = animationFix;
    this.layout = layout;
    this.titleAnimation = titleAnimation;
    this.titleApplication = titleApplication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationFixBinding bind(@NonNull View rootView) {
    // Stop at the first required child that is missing and report its id.
    int id;
    missingId: {
      id = ViewIds.animationFix;
      LottieAnimationView animationFix = rootView.findViewById(id);
      if (animationFix == null) {
        break missingId;
      }

      // No lookup is needed because the layout is the root; a root of any other type throws
      // ClassCastException here, before the title checks.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.tvTitleAnimation;
      TextView titleAnimation = rootView.findViewById(id);
      if (titleAnimation == null) {
        break missingId;
      }

      id = ViewIds.tvTitleApplication;
      TextView titleApplication = rootView.findViewById(id);
      if (titleApplication == null) {
        break missingId;
      }

      return new AnimationFixBinding((ConstraintLayout) rootView, animationFix, layout,
          titleAnimation, titleApplication);
    }
    // id names the first child that was not found; the titles are looked up only after the
    // animation has been found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
