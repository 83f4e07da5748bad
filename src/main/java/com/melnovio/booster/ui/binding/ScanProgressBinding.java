/*
 * Binds a scan progress screen to typed fields: run and skip buttons, an icon, an app name text, a
 * completion text and five LoadingStatusView rows, all under a ConstraintLayout root. There is no
 * inflate method, so the caller inflates the layout and passes its root to bind. bind resolves the
 * eleven children in a fixed order and throws on the first one missing. rootLayout is the root
 * itself, so rootLayout and getRoot return the same object.
 */
package com.melnovio.booster.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnovio.booster.ui.ViewIds;
import com.melnovio.booster.ui.views.LoadingStatusView;

public final class ScanProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRun;

  @NonNull
  public final Button btnSkip;

  /**
   * Not a child view: bind assigns the root itself here, so this and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgIcon;

  /**
   * The five status rows are separate fields, not an array; code that steps through them must name
   * each of the five fields.
   */
  @NonNull
  public final LoadingStatusView loadingStatus1;

  @NonNull
  public final LoadingStatusView loadingStatus2;

  @NonNull
  public final LoadingStatusView loadingStatus3;

  @NonNull
  public final LoadingStatusView loadingStatus4;

  @NonNull
  public final LoadingStatusView loadingStatus5;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvComplete;

  private ScanProgressBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRun,
      @NonNull Button btnSkip, @NonNull ConstraintLayout rootLayout, @NonNull ImageView imgIcon,
      @NonNull LoadingStatusView loadingStatus1, @NonNull LoadingStatusView loadingStatus2,
      @NonNull LoadingStatusView loadingStatus3, @NonNull LoadingStatusView loadingStatus4,
      @NonNull LoadingStatusView loadingStatus5, @NonNull TextView tvAppName,
      @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.btnRun = btnRun;
    this.btnSkip = btnSkip;
    this.rootLayout = rootLayout;
    this.imgIcon = imgIcon;
    this.loadingStatus1 = loadingStatus1;
    this.loadingStatus2 = loadingStatus2;
    this.loadingStatus3 = loadingStatus3;
    this.loadingStatus4 = loadingStatus4;
    this.loadingStatus5 = loadingStatus5;
    this.tvAppName = tvAppName;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout holding all eleven child ids; each lookup
   * sets id first so a failure can report it.
   */
  @NonNull
  public static ScanProgressBinding bind(@NonNull View rootView) {
    // Stop at the first required child that is missing and report its id.
    int id;
    missingId: {
      id = ViewIds.btnRun;
      Button btnRun = rootView.findViewById(id);
      if (btnRun == null) {
        break missingId;
      }

      id = ViewIds.btnSkip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      // No lookup is needed because this is the root; a root of any other type throws
      // ClassCastException here, after the two buttons have been found and before the icon is
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      // The status views are checked in order from 1 to 5, and each must exist; if status 3 is
      // missing, statuses 4 and 5 are never looked up.
      id = ViewIds.loadingStatus1;
      LoadingStatusView loadingStatus1 = rootView.findViewById(id);
      if (loadingStatus1 == null) {
        break missingId;
      }

      id = ViewIds.loadingStatus2;
      LoadingStatusView loadingStatus2 = rootView.findViewById(id);
      if (loadingStatus2 == null) {
        break missingId;
      }

      id = ViewIds.loadingStatus3;
      LoadingStatusView loadingStatus3 = rootView.findViewById(id);
      if (loadingStatus3 == null) {
        break missingId;
      }

      id = ViewIds.loadingStatus4;
      LoadingStatusView loadingStatus4 = rootView.findViewById(id);
      if (loadingStatus4 == null) {
        break missingId;
      }

      id = ViewIds.loadingStatus5;
      LoadingStatusView loadingStatus5 = rootView.findViewById(id);
      if (loadingStatus5 == null) {
        break missingId;
      }

      id = ViewIds.tvAppName;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = ViewIds.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootLayout, which is why the two
      // fields are the same object.
      return new ScanProgressBinding((ConstraintLayout) rootView, btnRun, btnSkip, rootLayout,
          imgIcon, loadingStatus1, loadingStatus2, loadingStatus3, loadingStatus4, loadingStatus5,
          tvAppName, tvComplete);
    }
    // id holds the first missing id in the order btnRun, btnSkip, imgIcon, loadingStatus1 to 5,
    // tvAppName, tvComplete; getResourceName turns it into the name shown in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
