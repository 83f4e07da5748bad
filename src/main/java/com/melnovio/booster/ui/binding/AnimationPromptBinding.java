/*
 * Holds typed references to the children of a layout whose root is a ConstraintLayout: a Lottie
 * animation, a home button, an ad frame, an animation container, a prompt list and a title. The
 * constructor is private, so the static bind method is the only way to get an instance. bind
 * searches the given root for each child by id, one after another, and either returns a fully
 * filled binding or throws. getRoot returns the same view that was passed to bind, so callers show
 * that view and reach its children through the final fields.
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

public final class AnimationPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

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

  private AnimationPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton btnHome,
      @NonNull FrameLayout containerAd, @NonNull LinearLayout containerAnimation,
      @NonNull RecyclerView rvPrompts, @NonNull TextView tvTitle) {
    // Plain assignment with no checks; bind has already proven every argument non-null before
    // calling here.
    this.rootView = rootView;
    this.animationView = animationView;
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

  @NonNull
  public static AnimationPromptBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor call. id
    // still holds the value from the lookup that failed, so the code after the block knows which
    // view to name.
    missingId: {
      id = ViewIds.animationDone;
      // The animationView field is filled from the view whose id is animationDone, not from an id
      // matching the field name.
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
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

      // The cast requires the passed root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here, even after all six children were found.
      return new AnimationPromptBinding((ConstraintLayout) rootView, animationView, btnHome,
          containerAd, containerAnimation, rvPrompts, tvTitle);
    }
    // This line runs only after a break. getResourceName turns the numeric id into a
    // package:type/entry string, so the exception message names the view the inflated layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
