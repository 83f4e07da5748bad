/*
 * Binds a card made of a Lottie animation and three title texts to typed fields, found in one pass
 * over an inflated root. bind looks up the animation first and then the three text views, and
 * throws on the first id it cannot find. The root itself serves as the card layout, so cardLayout
 * and getRoot return the same object.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melnovio.booster.ui.ViewIds;

public final class AnimationCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView titleAnimation;

  @NonNull
  public final TextView titleApplication;

  @NonNull
  public final TextView titlePath;

  private AnimationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull ConstraintLayout cardLayout,
      @NonNull TextView titleAnimation, @NonNull TextView titleApplication,
      @NonNull TextView titlePath) {
    this.rootView = rootView;
    this.animation = animation;
    this.cardLayout = cardLayout;
    this.titleAnimation = titleAnimation;
    this.titleApplication = titleApplication;
    this.titlePath = titlePath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationCardBinding bind(@NonNull View rootView) {
    // Stop at the first required child that is missing and report its id.
    int id;
    missingId: {
      id = ViewIds.animation;
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      // The card layout is the root rather than a child, so it needs no lookup or null check. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the title ids
      // are checked.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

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

      id = ViewIds.tvTitlePath;
      TextView titlePath = rootView.findViewById(id);
      if (titlePath == null) {
        break missingId;
      }

      return new AnimationCardBinding((ConstraintLayout) rootView, animation, cardLayout,
          titleAnimation, titleApplication, titlePath);
    }
    // id keeps the value of the lookup that failed, because no later assignment runs; with the
    // animation absent, the message names the animation id even if the titles are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
