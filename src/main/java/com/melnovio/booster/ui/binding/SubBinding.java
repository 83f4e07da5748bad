/*
 * Binds a ConstraintLayout-rooted purchase entry: a buy button, a containerHit layout with tvHit,
 * and error, purchased, sale-price and title labels. inflate builds it from LayoutIds.view_sub and
 * calls bind. bind finds the six children by id, takes the root itself as rootLayout, and returns
 * the binding or throws naming the first missing id.
 */
package com.melnovio.booster.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.melnovio.booster.ui.LayoutIds;
import com.melnovio.booster.ui.ViewIds;

public final class SubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  /**
   * This is the same object as the root view, taken by casting rootView, so rootLayout and
   * getRoot() always return one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout containerHit;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHit;

  @NonNull
  public final TextView tvPurchased;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvTitle;

  private SubBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBuy,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout containerHit,
      @NonNull TextView tvError, @NonNull TextView tvHit, @NonNull TextView tvPurchased,
      @NonNull TextView tvSalePrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.rootLayout = rootLayout;
    this.containerHit = containerHit;
    this.tvError = tvError;
    this.tvHit = tvHit;
    this.tvPurchased = tvPurchased;
    this.tvSalePrice = tvSalePrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here, because attachToRoot is false; attaching is
    // left to the branch below.
    View root = inflater.inflate(LayoutIds.view_sub, parent, false);
    if (attachToParent) {
      // The view is attached before bind, so if a child is missing, the exception is thrown after
      // the view is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out with id set to the failing id. If tvPurchased is missing,
    // btnBuy, containerHit, tvError and tvHit were found first, tvSalePrice and tvTitle are never
    // checked, and the message names tvPurchased's id.
    missingId: {
      id = ViewIds.btnBuy;
      MaterialButton btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      // This cast runs right after the btnBuy lookup, so a root that is not a ConstraintLayout but
      // contains btnBuy fails here with ClassCastException, before any later id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.containerHit;
      LinearLayout containerHit = rootView.findViewById(id);
      if (containerHit == null) {
        break missingId;
      }

      id = ViewIds.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = ViewIds.tvHit;
      TextView tvHit = rootView.findViewById(id);
      if (tvHit == null) {
        break missingId;
      }

      id = ViewIds.tvPurchased;
      TextView tvPurchased = rootView.findViewById(id);
      if (tvPurchased == null) {
        break missingId;
      }

      id = ViewIds.tvSalePrice;
      TextView tvSalePrice = rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SubBinding((ConstraintLayout) rootView, btnBuy, rootLayout, containerHit, tvError,
          tvHit, tvPurchased, tvSalePrice, tvTitle);
    }
    // The message carries the full resource name of the failed id, taken from the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
