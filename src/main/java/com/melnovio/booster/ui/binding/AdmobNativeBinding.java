/*
 * Holds typed references to the views of a native-ad layout, so callers do not have to look them
 * up again. inflate builds the layout from LayoutIds.view_admob_native, adds it to the parent if
 * asked, and passes the root to bind. bind finds each required child by id and either returns a
 * new binding or throws when one is missing. The root itself must be a NativeAdView, and that one
 * object serves as both getRoot() and the nativeAdView field.
 */
package com.melnovio.booster.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.melnovio.booster.ui.LayoutIds;
import com.melnovio.booster.ui.ViewIds;

public final class AdmobNativeBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final Barrier barrierInfo;

  @NonNull
  public final MaterialButton btnAction;

  /**
   * This is the same object as the root view, not a child; bind fills it by casting rootView
   * rather than by an id lookup.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final MediaView containerMedia;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private AdmobNativeBinding(@NonNull NativeAdView rootView, @NonNull Barrier barrierInfo,
      @NonNull MaterialButton btnAction, @NonNull NativeAdView nativeAdView,
      @NonNull MediaView containerMedia, @NonNull ImageView imgIcon, @NonNull TextView tvAd,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierInfo = barrierInfo;
    this.btnAction = btnAction;
    this.nativeAdView = nativeAdView;
    this.containerMedia = containerMedia;
    this.imgIcon = imgIcon;
    this.tvAd = tvAd;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params for
    // the parent's type without attaching the view; attaching is done separately below.
    View root = inflater.inflate(LayoutIds.view_admob_native, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if binding then throws, the view has already been
      // placed in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobNativeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the failing id; only a complete set of views reaches the return. Lookups run in
    // field order, so if both imgIcon and tvTitle are absent, the message names imgIcon's id.
    missingId: {
      id = ViewIds.barrierInfo;
      Barrier barrierInfo = rootView.findViewById(id);
      if (barrierInfo == null) {
        break missingId;
      }

      id = ViewIds.btnAction;
      MaterialButton btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      // This is a cast, not a lookup: a root that is not a NativeAdView fails here with
      // ClassCastException instead of the missing-view message, and only after barrierInfo and
      // btnAction have been found.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = ViewIds.containerMedia;
      MediaView containerMedia = rootView.findViewById(id);
      if (containerMedia == null) {
        break missingId;
      }

      id = ViewIds.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = ViewIds.tvAd;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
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

      return new AdmobNativeBinding((NativeAdView) rootView, barrierInfo, btnAction, nativeAdView,
          containerMedia, imgIcon, tvAd, tvDesc, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
