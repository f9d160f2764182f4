/*
 * Holds typed references to the views of the layout_upload_progress layout, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds the view tree and
 * hands its top view to bind. bind looks up each of the thirteen child views by id, and the
 * private constructor stores them together with the FrameLayout root. Callers who already have an
 * inflated tree can call bind on it directly. Every field is final and set once, so a binding
 * stays tied to the tree it was built from.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.circleProgressView.CircleProgressView;

public final class LayoutUploadProgressBinding implements ViewBinding {
  /**
   * The exact view passed to bind, kept private and handed out only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnFailed;

  @NonNull
  public final Button btnSuccess;

  @NonNull
  public final CircleProgressView circleBG;

  @NonNull
  public final CircleProgressView circlePro;

  @NonNull
  public final TextView tipsAdLink;

  @NonNull
  public final TextView tipsFailed;

  @NonNull
  public final TextView tipsSuccess;

  @NonNull
  public final TextView tvAnimation;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LinearLayout uploadFailedCon;

  @NonNull
  public final LinearLayout uploadSuccessCon;

  @NonNull
  public final FrameLayout uploadingCon;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private LayoutUploadProgressBinding(@NonNull FrameLayout rootView, @NonNull Button btnFailed,
      @NonNull Button btnSuccess, @NonNull CircleProgressView circleBG,
      @NonNull CircleProgressView circlePro, @NonNull TextView tipsAdLink,
      @NonNull TextView tipsFailed, @NonNull TextView tipsSuccess, @NonNull TextView tvAnimation,
      @NonNull TextView tvPercent, @NonNull TextView tvTips, @NonNull LinearLayout uploadFailedCon,
      @NonNull LinearLayout uploadSuccessCon, @NonNull FrameLayout uploadingCon) {
    this.rootView = rootView;
    this.btnFailed = btnFailed;
    this.btnSuccess = btnSuccess;
    this.circleBG = circleBG;
    this.circlePro = circlePro;
    this.tipsAdLink = tipsAdLink;
    this.tipsFailed = tipsFailed;
    this.tipsSuccess = tipsSuccess;
    this.tvAnimation = tvAnimation;
    this.tvPercent = tvPercent;
    this.tvTips = tvTips;
    this.uploadFailedCon = uploadFailedCon;
    this.uploadSuccessCon = uploadSuccessCon;
    this.uploadingCon = uploadingCon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflater gives the top view no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater uses it only to build the
    // root's layout parameters. Adding the view happens below and only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadProgressBinding bind(@NonNull View rootView) {
    // Each step sets missingId to the field name just before its lookup, so a break leaves it
    // naming the first view not found. For example, if btnSuccess is absent the checks stop there
    // and circleBG onward are never searched.
    String missingId;
    missingId: {
      missingId = "btnFailed";
      // findViewById searches rootView itself and its descendants. The cast throws
      // ClassCastException if the view under that id has another type.
      Button btnFailed = (Button) rootView.findViewById(R.id.btnFailed);
      if (btnFailed == null) {
        break missingId;
      }

      missingId = "btnSuccess";
      Button btnSuccess = (Button) rootView.findViewById(R.id.btnSuccess);
      if (btnSuccess == null) {
        break missingId;
      }

      missingId = "circleBG";
      CircleProgressView circleBG = (CircleProgressView) rootView.findViewById(R.id.circleBG);
      if (circleBG == null) {
        break missingId;
      }

      missingId = "circlePro";
      CircleProgressView circlePro = (CircleProgressView) rootView.findViewById(R.id.circlePro);
      if (circlePro == null) {
        break missingId;
      }

      missingId = "tipsAdLink";
      TextView tipsAdLink = (TextView) rootView.findViewById(R.id.tipsAdLink);
      if (tipsAdLink == null) {
        break missingId;
      }

      missingId = "tipsFailed";
      TextView tipsFailed = (TextView) rootView.findViewById(R.id.tipsFailed);
      if (tipsFailed == null) {
        break missingId;
      }

      missingId = "tipsSuccess";
      TextView tipsSuccess = (TextView) rootView.findViewById(R.id.tipsSuccess);
      if (tipsSuccess == null) {
        break missingId;
      }

      missingId = "tvAnimation";
      // The message reports the field name, so a missing tv_animation view appears as tvAnimation.
      TextView tvAnimation = (TextView) rootView.findViewById(R.id.tv_animation);
      if (tvAnimation == null) {
        break missingId;
      }

      missingId = "tvPercent";
      TextView tvPercent = (TextView) rootView.findViewById(R.id.tvPercent);
      if (tvPercent == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = (TextView) rootView.findViewById(R.id.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      missingId = "uploadFailedCon";
      LinearLayout uploadFailedCon = (LinearLayout) rootView.findViewById(R.id.uploadFailedCon);
      if (uploadFailedCon == null) {
        break missingId;
      }

      missingId = "uploadSuccessCon";
      LinearLayout uploadSuccessCon = (LinearLayout) rootView.findViewById(R.id.uploadSuccessCon);
      if (uploadSuccessCon == null) {
        break missingId;
      }

      missingId = "uploadingCon";
      FrameLayout uploadingCon = (FrameLayout) rootView.findViewById(R.id.uploadingCon);
      if (uploadingCon == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root itself must be a FrameLayout or
      // this cast throws.
      return new LayoutUploadProgressBinding((FrameLayout) rootView, btnFailed, btnSuccess, circleBG,
          circlePro, tipsAdLink, tipsFailed, tipsSuccess, tvAnimation, tvPercent, tvTips,
          uploadFailedCon, uploadSuccessCon, uploadingCon);
    }
    // Only a break reaches this line, so missingId always holds a name here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
