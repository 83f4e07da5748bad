/*
 * Wraps one game row built from LayoutIds.item_app_game with typed icon and name fields. inflate
 * creates the row and passes it to bind, which checks the root type first and then the two
 * children. The layout field and the root refer to the same LinearLayout.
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

import com.melnovio.booster.ui.LayoutIds;
import com.melnovio.booster.ui.ViewIds;

public final class GameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  private GameItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView icon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.layout = layout;
    this.icon = icon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.item_app_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when children are also missing. id is still unassigned at this
      // point, which compiles because no break can come before its first assignment.
      LinearLayout layout = (LinearLayout) rootView;

      id = ViewIds.imgIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new GameItemBinding((LinearLayout) rootView, layout, icon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
