/*
 * Binds a dialog layout with a Lottie animation, a confirm button and a title text to typed
 * fields, found once in an inflated root. bind checks the three children in order, throws on the
 * first one missing, and otherwise wraps the root as a ConstraintLayout.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melnovio.booster.ui.ViewIds;

public final class CongratulationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animCongratulation;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvTitle;

  private CongratulationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animCongratulation, @NonNull Button btnOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animCongratulation = animCongratulation;
    this.btnOk = btnOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout holding all three ids; a root of another type fails at the
   * cast only after the three lookups succeed.
   */
  @NonNull
  public static CongratulationDialogBinding bind(@NonNull View rootView) {
    // Stop at the first required child that is missing and report its id.
    int id;
    missingId: {
      id = ViewIds.animCongratulation;
      LottieAnimationView animCongratulation = rootView.findViewById(id);
      if (animCongratulation == null) {
        break missingId;
      }

      id = ViewIds.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CongratulationDialogBinding((ConstraintLayout) rootView, animCongratulation, btnOk,
          tvTitle);
    }
    // id holds the first missing id in the order animation, button, title; getResourceName turns
    // it into the resource name shown in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
