/*
 * Binds a ConstraintLayout root to apply and skip buttons, an icon, a toolbar and title and
 * description texts. It also exposes the root a second time as the container field. bind looks up
 * each child by id and throws naming the first absent one. Otherwise it returns a binding whose
 * fields are all non-null.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.melnovio.booster.ui.ViewIds;

public final class ApplyPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnSkip;

  /**
   * This field is the root itself, not a separate child, so container and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ApplyPromptBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnSkip, @NonNull ConstraintLayout container, @NonNull ImageView imgIcon,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnSkip = btnSkip;
    this.container = container;
    this.imgIcon = imgIcon;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyPromptBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out with id set to that lookup. Because the container cast sits between
    // the skip button and the icon, a root of the wrong class fails before imgIcon is searched.
    missingId: {
      id = ViewIds.btnApply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = ViewIds.btnSkip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      // No id lookup is done for container. The root is cast directly, which throws
      // ClassCastException if the root is not a ConstraintLayout instead of breaking to the
      // missing-view path.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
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

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here; by this point the earlier cast has already proven the
      // type.
      return new ApplyPromptBinding((ConstraintLayout) rootView, btnApply, btnSkip, container,
          imgIcon, toolbar, tvDesc, tvTitle);
    }
    // Only lookups that returned null arrive here. The resource name of that id forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
