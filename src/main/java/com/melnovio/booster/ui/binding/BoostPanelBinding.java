/*
 * Binds a LinearLayout-rooted panel made of four OperationButtonView controls, an optimize button,
 * two ArcProgress gauges and four text labels for free and used amounts. bind takes a root that is
 * already inflated, finds all eleven children by id in declaration order, and builds the binding
 * through the private constructor, which is the only way to create one. If any child is absent,
 * the checks stop at that child and an exception carrying its id's resource name is thrown
 * instead.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.button.MaterialButton;
import com.melnovio.booster.ui.ViewIds;
import com.melnovio.booster.ui.views.OperationButtonView;

/**
 * The fields are final and set once in the constructor. The binding never reads the hierarchy
 * again, so views swapped into the layout later are not reflected here.
 */
public final class BoostPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OperationButtonView btnBattery;

  @NonNull
  public final OperationButtonView btnBoost;

  @NonNull
  public final OperationButtonView btnClean;

  @NonNull
  public final OperationButtonView btnCool;

  @NonNull
  public final MaterialButton btnOptimize;

  /**
   * The gauges and the free and used labels are separate fields; nothing in this class links a
   * gauge to its labels or sets their values.
   */
  @NonNull
  public final ArcProgress progressMemory;

  @NonNull
  public final ArcProgress progressRam;

  @NonNull
  public final TextView tvFreeMemory;

  @NonNull
  public final TextView tvFreeRam;

  @NonNull
  public final TextView tvUsedMemory;

  @NonNull
  public final TextView tvUsedRam;

  private BoostPanelBinding(@NonNull LinearLayout rootView, @NonNull OperationButtonView btnBattery,
      @NonNull OperationButtonView btnBoost, @NonNull OperationButtonView btnClean,
      @NonNull OperationButtonView btnCool, @NonNull MaterialButton btnOptimize,
      @NonNull ArcProgress progressMemory, @NonNull ArcProgress progressRam,
      @NonNull TextView tvFreeMemory, @NonNull TextView tvFreeRam, @NonNull TextView tvUsedMemory,
      @NonNull TextView tvUsedRam) {
    this.rootView = rootView;
    this.btnBattery = btnBattery;
    this.btnBoost = btnBoost;
    this.btnClean = btnClean;
    this.btnCool = btnCool;
    this.btnOptimize = btnOptimize;
    this.progressMemory = progressMemory;
    this.progressRam = progressRam;
    this.tvFreeMemory = tvFreeMemory;
    this.tvFreeRam = tvFreeRam;
    this.tvUsedMemory = tvUsedMemory;
    this.tvUsedRam = tvUsedRam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and all its descendants, so a matching id anywhere in the
   * subtree counts, including an id on the root itself.
   */
  @NonNull
  public static BoostPanelBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    // With eleven lookups in a fixed order, a missing btnCool means btnBattery, btnBoost and
    // btnClean were found first; the throw then reports btnCool's id, and the seven views after it
    // are never looked up.
    missingId: {
      id = ViewIds.btnBattery;
      OperationButtonView btnBattery = rootView.findViewById(id);
      if (btnBattery == null) {
        break missingId;
      }

      id = ViewIds.btnBoost;
      OperationButtonView btnBoost = rootView.findViewById(id);
      if (btnBoost == null) {
        break missingId;
      }

      id = ViewIds.btnClean;
      OperationButtonView btnClean = rootView.findViewById(id);
      if (btnClean == null) {
        break missingId;
      }

      id = ViewIds.btnCool;
      OperationButtonView btnCool = rootView.findViewById(id);
      if (btnCool == null) {
        break missingId;
      }

      id = ViewIds.btnOptimize;
      MaterialButton btnOptimize = rootView.findViewById(id);
      if (btnOptimize == null) {
        break missingId;
      }

      id = ViewIds.progressMemory;
      ArcProgress progressMemory = rootView.findViewById(id);
      if (progressMemory == null) {
        break missingId;
      }

      id = ViewIds.progressRam;
      ArcProgress progressRam = rootView.findViewById(id);
      if (progressRam == null) {
        break missingId;
      }

      id = ViewIds.tvFreeMemory;
      TextView tvFreeMemory = rootView.findViewById(id);
      if (tvFreeMemory == null) {
        break missingId;
      }

      id = ViewIds.tvFreeRam;
      TextView tvFreeRam = rootView.findViewById(id);
      if (tvFreeRam == null) {
        break missingId;
      }

      id = ViewIds.tvUsedMemory;
      TextView tvUsedMemory = rootView.findViewById(id);
      if (tvUsedMemory == null) {
        break missingId;
      }

      id = ViewIds.tvUsedRam;
      TextView tvUsedRam = rootView.findViewById(id);
      if (tvUsedRam == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child is found, so a root of
      // another type fails with ClassCastException instead of the missing-view message.
      return new BoostPanelBinding((LinearLayout) rootView, btnBattery, btnBoost, btnClean, btnCool,
          btnOptimize, progressMemory, progressRam, tvFreeMemory, tvFreeRam, tvUsedMemory,
          tvUsedRam);
    }
    // Resolving the name throws Resources.NotFoundException if the id has no resource entry.
    // Otherwise the message ends with the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
