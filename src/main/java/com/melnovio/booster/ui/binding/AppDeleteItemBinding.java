/*
 * Gives typed access to the delete button, icon, name text and package text of one app row built
 * from LayoutIds.item_app_delete. inflate creates the row and always hands it to bind. bind
 * resolves the four children in a fixed order and only then wraps the LinearLayout root, so an
 * instance exists only when every child was found.
 */
package com.melnovio.booster.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.melnovio.booster.ui.LayoutIds;
import com.melnovio.booster.ui.ViewIds;

public final class AppDeleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView packageText;

  private AppDeleteItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton deleteButton, @NonNull ImageView icon, @NonNull TextView nameText,
      @NonNull TextView packageText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.icon = icon;
    this.nameText = nameText;
    this.packageText = packageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true the row is added by
    // hand on the next line, which throws if parent is null.
    View root = inflater.inflate(LayoutIds.item_app_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDeleteItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // When several views are missing, the lookup order decides which one is reported. If btnDelete
    // and img are present and both tvName and tvPackage are absent, id holds tvName when the break
    // fires.
    missingId: {
      id = ViewIds.btnDelete;
      MaterialButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ViewIds.img;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.tvPackage;
      TextView packageText = rootView.findViewById(id);
      if (packageText == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once every child was found.
      return new AppDeleteItemBinding((LinearLayout) rootView, deleteButton, icon, nameText,
          packageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
