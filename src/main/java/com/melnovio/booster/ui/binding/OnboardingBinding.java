/*
 * Binds a caller-inflated onboarding screen to typed fields for a try button, a DotsIndicator and
 * a ViewPager2. bind looks up the three children in that order under the root and throws on the
 * first absent id, naming it by its resource name. It wraps the ConstraintLayout root only when
 * all three are present.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.melnovio.booster.ui.ViewIds;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button tryButton;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button tryButton,
      @NonNull DotsIndicator dotsIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tryButton = tryButton;
    this.dotsIndicator = dotsIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.btnTry;
      Button tryButton = rootView.findViewById(id);
      if (tryButton == null) {
        break missingId;
      }

      id = ViewIds.dots;
      // The view under this id must be a DotsIndicator, since findViewById casts to the assigned
      // type.
      DotsIndicator dotsIndicator = rootView.findViewById(id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded, so every field is non-null as its
      // annotation states.
      return new OnboardingBinding((ConstraintLayout) rootView, tryButton, dotsIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
