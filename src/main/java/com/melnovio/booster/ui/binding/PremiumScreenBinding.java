/*
 * Collects the views of a scrolling screen under a NestedScrollView root: two Lottie animations, a
 * points container with four PremiumPointView rows, a MotionLayout scene, two SubView entries, a
 * toolbar and a description label. bind takes the inflated root, finds the twelve children by id
 * in declaration order, and passes them to the private constructor, so every field is non-null
 * once an instance exists. If a lookup fails, no binding is made and an exception names the id
 * that failed.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.melnovio.booster.ui.ViewIds;
import com.melnovio.booster.ui.views.PremiumPointView;
import com.melnovio.booster.ui.views.SubView;

public final class PremiumScreenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView animLoading;

  @NonNull
  public final LottieAnimationView animationPremium;

  /**
   * bind does not check that the four point views are children of this container; each id only has
   * to exist somewhere under the root.
   */
  @NonNull
  public final LinearLayout containerPoints;

  @NonNull
  public final PremiumPointView pointBackgroundWork;

  @NonNull
  public final PremiumPointView pointFastClean;

  @NonNull
  public final PremiumPointView pointSupport;

  @NonNull
  public final PremiumPointView pointWithoutAd;

  @NonNull
  public final MotionLayout scenePremium;

  @NonNull
  public final SubView subMonth;

  @NonNull
  public final SubView subYear;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  private PremiumScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animLoading, @NonNull LottieAnimationView animationPremium,
      @NonNull LinearLayout containerPoints, @NonNull PremiumPointView pointBackgroundWork,
      @NonNull PremiumPointView pointFastClean, @NonNull PremiumPointView pointSupport,
      @NonNull PremiumPointView pointWithoutAd, @NonNull MotionLayout scenePremium,
      @NonNull SubView subMonth, @NonNull SubView subYear, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.animLoading = animLoading;
    this.animationPremium = animationPremium;
    this.containerPoints = containerPoints;
    this.pointBackgroundWork = pointBackgroundWork;
    this.pointFastClean = pointFastClean;
    this.pointSupport = pointSupport;
    this.pointWithoutAd = pointWithoutAd;
    this.scenePremium = scenePremium;
    this.subMonth = subMonth;
    this.subYear = subYear;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Every lookup goes through rootView.findViewById, which searches the root and all its
   * descendants, so views nested inside the MotionLayout or the points container are still found.
   */
  @NonNull
  public static PremiumScreenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    // The checks stop at the first miss. For example, a layout missing subYear fails after nine
    // successful lookups and reports subYear's id, and toolbar and tvDesc are never looked up.
    missingId: {
      id = ViewIds.animLoading;
      LottieAnimationView animLoading = rootView.findViewById(id);
      if (animLoading == null) {
        break missingId;
      }

      id = ViewIds.animationPremium;
      LottieAnimationView animationPremium = rootView.findViewById(id);
      if (animationPremium == null) {
        break missingId;
      }

      id = ViewIds.containerPoints;
      LinearLayout containerPoints = rootView.findViewById(id);
      if (containerPoints == null) {
        break missingId;
      }

      id = ViewIds.pointBackgroundWork;
      PremiumPointView pointBackgroundWork = rootView.findViewById(id);
      if (pointBackgroundWork == null) {
        break missingId;
      }

      id = ViewIds.pointFastClean;
      PremiumPointView pointFastClean = rootView.findViewById(id);
      if (pointFastClean == null) {
        break missingId;
      }

      id = ViewIds.pointSupport;
      PremiumPointView pointSupport = rootView.findViewById(id);
      if (pointSupport == null) {
        break missingId;
      }

      id = ViewIds.pointWithoutAd;
      PremiumPointView pointWithoutAd = rootView.findViewById(id);
      if (pointWithoutAd == null) {
        break missingId;
      }

      id = ViewIds.scenePremium;
      MotionLayout scenePremium = rootView.findViewById(id);
      if (scenePremium == null) {
        break missingId;
      }

      id = ViewIds.subMonth;
      // The SubView locals take findViewById's generic return through an implicit cast, so a view
      // with this id but another class throws ClassCastException instead of reaching the null
      // check.
      SubView subMonth = rootView.findViewById(id);
      if (subMonth == null) {
        break missingId;
      }

      id = ViewIds.subYear;
      SubView subYear = rootView.findViewById(id);
      if (subYear == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The NestedScrollView cast is made only here, after all twelve lookups, so a root of the
      // wrong type with a missing child reports the missing id first.
      return new PremiumScreenBinding((NestedScrollView) rootView, animLoading, animationPremium,
          containerPoints, pointBackgroundWork, pointFastClean, pointSupport, pointWithoutAd,
          scenePremium, subMonth, subYear, toolbar, tvDesc);
    }
    // The exception message ends with the package:type/entry name of the failed id;
    // getResourceName throws instead if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
