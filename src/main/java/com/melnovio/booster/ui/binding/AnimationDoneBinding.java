/*
 * Gives typed access to the views of a ConstraintLayout-rooted screen: a Lottie animation, a home
 * button, an ad FrameLayout, an animation container, a RecyclerView and a title label. Only bind
 * is offered, so the layout is inflated elsewhere and its root is passed in. bind looks up the six
 * children in a fixed order and either wraps them with the root or throws, naming the first one it
 * could not find.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.melnovio.booster.ui.ViewIds;

public final class AnimationDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationDone;

  @NonNull
  public final MaterialButton btnHome;

  @NonNull
  public final FrameLayout containerAd;

  @NonNull
  public final LinearLayout containerAnimation;

  @NonNull
  public final RecyclerView rvPrompts;

  @NonNull
  public final TextView tvTitle;

  private AnimationDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationDone, @NonNull MaterialButton btnHome,
      @NonNull FrameLayout containerAd, @NonNull LinearLayout containerAnimation,
      @NonNull RecyclerView rvPrompts, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationDone = animationDone;
    this.btnHome = btnHome;
    this.containerAd = containerAd;
    this.containerAnimation = containerAnimation;
    this.rvPrompts = rvPrompts;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each typed local is assigned from findViewById's generic return, so a view with the right id
   * but the wrong class fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static AnimationDoneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    // A null lookup breaks out here with id still set to the failing id. For example, a layout
    // that lacks rvPrompts but has the four views checked before it fails after five lookups, and
    // tvTitle is never looked up.
    missingId: {
      id = ViewIds.animationDone;
      LottieAnimationView animationDone = rootView.findViewById(id);
      if (animationDone == null) {
        break missingId;
      }

      id = ViewIds.btnHome;
      MaterialButton btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = ViewIds.containerAd;
      FrameLayout containerAd = rootView.findViewById(id);
      if (containerAd == null) {
        break missingId;
      }

      id = ViewIds.containerAnimation;
      LinearLayout containerAnimation = rootView.findViewById(id);
      if (containerAnimation == null) {
        break missingId;
      }

      id = ViewIds.rvPrompts;
      RecyclerView rvPrompts = rootView.findViewById(id);
      if (rvPrompts == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a root of
      // another type that is missing a child reports the missing id first.
      return new AnimationDoneBinding((ConstraintLayout) rootView, animationDone, btnHome,
          containerAd, containerAnimation, rvPrompts, tvTitle);
    }
    // The message ends with the full resource name of the failed id, found through the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
