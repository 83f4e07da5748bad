/*
 * Exposes a settings screen's toolbar and its eight SettingsCheckBoxView rows as typed fields. The
 * caller inflates the screen, then bind looks up the rows and the toolbar one after another under
 * the root. It stops with a NullPointerException at the first absent id and builds the binding
 * only once all nine are present. Each field is final and set once by the private constructor, so
 * a binding never holds a null view.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.melnovio.booster.ui.ViewIds;
import com.melnovio.booster.ui.views.SettingsCheckBoxView;

public final class BatterySettingsBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns the LinearLayout type so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsCheckBoxView batteryCheckBox;

  @NonNull
  public final SettingsCheckBoxView boostCheckBox;

  @NonNull
  public final SettingsCheckBoxView boostChargeCheckBox;

  @NonNull
  public final SettingsCheckBoxView cleanCheckBox;

  @NonNull
  public final SettingsCheckBoxView cpuCheckBox;

  @NonNull
  public final SettingsCheckBoxView deleteAppCheckBox;

  @NonNull
  public final SettingsCheckBoxView reductionEnergyCheckBox;

  @NonNull
  public final SettingsCheckBoxView toolkitCheckBox;

  @NonNull
  public final MaterialToolbar toolbar;

  private BatterySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsCheckBoxView batteryCheckBox, @NonNull SettingsCheckBoxView boostCheckBox,
      @NonNull SettingsCheckBoxView boostChargeCheckBox,
      @NonNull SettingsCheckBoxView cleanCheckBox, @NonNull SettingsCheckBoxView cpuCheckBox,
      @NonNull SettingsCheckBoxView deleteAppCheckBox,
      @NonNull SettingsCheckBoxView reductionEnergyCheckBox,
      @NonNull SettingsCheckBoxView toolkitCheckBox, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.batteryCheckBox = batteryCheckBox;
    this.boostCheckBox = boostCheckBox;
    this.boostChargeCheckBox = boostChargeCheckBox;
    this.cleanCheckBox = cleanCheckBox;
    this.cpuCheckBox = cpuCheckBox;
    this.deleteAppCheckBox = deleteAppCheckBox;
    this.reductionEnergyCheckBox = reductionEnergyCheckBox;
    this.toolkitCheckBox = toolkitCheckBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatterySettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the same order as the constructor arguments. If both checkBoxCpu and toolbar
    // are missing, id holds checkBoxCpu when the break fires, so the message names only that one.
    missingId: {
      id = ViewIds.checkBoxBattery;
      // findViewById searches the root and its descendants and returns the first match. If two
      // views share this id, the first one found is bound.
      SettingsCheckBoxView batteryCheckBox = rootView.findViewById(id);
      if (batteryCheckBox == null) {
        break missingId;
      }

      id = ViewIds.checkBoxBoost;
      SettingsCheckBoxView boostCheckBox = rootView.findViewById(id);
      if (boostCheckBox == null) {
        break missingId;
      }

      id = ViewIds.checkBoxBoostCharge;
      SettingsCheckBoxView boostChargeCheckBox = rootView.findViewById(id);
      if (boostChargeCheckBox == null) {
        break missingId;
      }

      id = ViewIds.checkBoxClean;
      SettingsCheckBoxView cleanCheckBox = rootView.findViewById(id);
      if (cleanCheckBox == null) {
        break missingId;
      }

      id = ViewIds.checkBoxCpu;
      SettingsCheckBoxView cpuCheckBox = rootView.findViewById(id);
      if (cpuCheckBox == null) {
        break missingId;
      }

      id = ViewIds.checkBoxDeleteApp;
      SettingsCheckBoxView deleteAppCheckBox = rootView.findViewById(id);
      if (deleteAppCheckBox == null) {
        break missingId;
      }

      id = ViewIds.checkBoxReductionEnergy;
      SettingsCheckBoxView reductionEnergyCheckBox = rootView.findViewById(id);
      if (reductionEnergyCheckBox == null) {
        break missingId;
      }

      id = ViewIds.checkBoxToolkit;
      SettingsCheckBoxView toolkitCheckBox = rootView.findViewById(id);
      if (toolkitCheckBox == null) {
        break missingId;
      }

      // ViewIds.toolbar is also used by other bindings in this package. This screen's toolbar must
      // carry that id, or bind fails here after all eight rows were found.
      id = ViewIds.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a root of another type throws
      // ClassCastException only when all nine children exist.
      return new BatterySettingsBinding((LinearLayout) rootView, batteryCheckBox, boostCheckBox,
          boostChargeCheckBox, cleanCheckBox, cpuCheckBox, deleteAppCheckBox,
          reductionEnergyCheckBox, toolkitCheckBox, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
