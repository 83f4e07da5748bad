/*
 * Binds a section header row whose children include a select-all checkbox, a header container, a
 * sum text, a title text and a nested RecyclerView, all under a LinearLayout root. inflate creates
 * the row from its layout resource and passes it to bind. bind resolves the children in a fixed
 * order and throws on the first one missing. Several fields use names that differ from their ids,
 * as noted in bind, and rootLayout is the root itself.
 */
package com.melnovio.booster.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.melnovio.booster.ui.LayoutIds;
import com.melnovio.booster.ui.ViewIds;

public final class HeaderSizeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView headerSum;

  @NonNull
  public final TextView headerTitle;

  private HeaderSizeItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout headerContainer, @NonNull RecyclerView rvItems,
      @NonNull TextView headerSum, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.rootLayout = rootLayout;
    this.headerContainer = headerContainer;
    this.rvItems = rvItems;
    this.headerSum = headerSum;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView; with attach false the
    // inflater returns the row, not the parent, so bind receives the row as its root.
    View root = inflater.inflate(LayoutIds.item_header_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names differ from the ids: checkbox is found under checkboxAll, headerContainer under
   * containerHeader, headerSum under tvHeaderSum and headerTitle under tvHeaderTitle, so renaming
   * an id in the layout means changing the lookup here, not the field.
   */
  @NonNull
  public static HeaderSizeItemBinding bind(@NonNull View rootView) {
    // Stop at the first required child that is missing and report its id.
    int id;
    missingId: {
      id = ViewIds.checkboxAll;
      MaterialCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // rootLayout is the root itself, so rootLayout and getRoot return the same object; a root
      // that is not a LinearLayout throws ClassCastException here, before the remaining ids are
      // checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.containerHeader;
      LinearLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.rvItems;
      // The nested list is only found here; the binding gives no adapter or layout manager, so
      // whoever uses it must set both up.
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderSum;
      TextView headerSum = rootView.findViewById(id);
      if (headerSum == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderTitle;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      return new HeaderSizeItemBinding((LinearLayout) rootView, checkbox, rootLayout,
          headerContainer, rvItems, headerSum, headerTitle);
    }
    // id holds the first missing id in the checking order; if the checkboxAll id is absent,
    // nothing else is checked and that id is the one reported.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
