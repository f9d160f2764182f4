/*
 * Gives typed access to a RelativeLayout root from the recorder_view_notification layout and the
 * eleven views under it: text views, image buttons and two linear layouts. The inflate overloads
 * pass the inflated root to bind. bind looks up each view in field order and calls the private
 * constructor only after all eleven are found, so an existing instance never holds a null field.
 * The first failed lookup ends the search and is reported by its Java field name.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class RecorderViewNotificationBinding implements ViewBinding {
  /**
   * The same object that was handed to bind. getRoot returns it, and the eleven child fields are
   * found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final LinearLayout notBar;

  @NonNull
  public final ImageView notBtnCloud;

  @NonNull
  public final ImageView notBtnPip;

  @NonNull
  public final ImageView notBtnScreenshot;

  @NonNull
  public final ImageView notBtnStartStop;

  @NonNull
  public final ImageView notBtnToggle;

  @NonNull
  public final ImageView notIcon;

  @NonNull
  public final TextView notTimeRecordedTw;

  @NonNull
  public final LinearLayout notTip;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private RecorderViewNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull TextView contentTitle, @NonNull LinearLayout notBar,
      @NonNull ImageView notBtnCloud, @NonNull ImageView notBtnPip,
      @NonNull ImageView notBtnScreenshot, @NonNull ImageView notBtnStartStop,
      @NonNull ImageView notBtnToggle, @NonNull ImageView notIcon,
      @NonNull TextView notTimeRecordedTw, @NonNull LinearLayout notTip) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.contentTitle = contentTitle;
    this.notBar = notBar;
    this.notBtnCloud = notBtnCloud;
    this.notBtnPip = notBtnPip;
    this.notBtnScreenshot = notBtnScreenshot;
    this.notBtnStartStop = notBtnStartStop;
    this.notBtnToggle = notBtnToggle;
    this.notIcon = notIcon;
    this.notTimeRecordedTw = notTimeRecordedTw;
    this.notTip = notTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecorderViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // and the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecorderViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false so that inflate returns this layout's root, not the parent. The
    // parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.recorder_view_notification, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecorderViewNotificationBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in field order, and a null result breaks out at once. If both not_bar and
    // not_tip are absent, only the earlier one, "notBar", is reported.
    missingId: {
      missingId = "contentText";
      TextView contentText = rootView.findViewById(R.id.content_text);
      if (contentText == null) {
        break missingId;
      }

      missingId = "contentTitle";
      TextView contentTitle = rootView.findViewById(R.id.content_title);
      if (contentTitle == null) {
        break missingId;
      }

      missingId = "notBar";
      LinearLayout notBar = rootView.findViewById(R.id.not_bar);
      if (notBar == null) {
        break missingId;
      }

      missingId = "notBtnCloud";
      ImageView notBtnCloud = rootView.findViewById(R.id.not_btn_cloud);
      if (notBtnCloud == null) {
        break missingId;
      }

      missingId = "notBtnPip";
      ImageView notBtnPip = rootView.findViewById(R.id.not_btn_pip);
      if (notBtnPip == null) {
        break missingId;
      }

      missingId = "notBtnScreenshot";
      ImageView notBtnScreenshot = rootView.findViewById(R.id.not_btn_screenshot);
      if (notBtnScreenshot == null) {
        break missingId;
      }

      missingId = "notBtnStartStop";
      ImageView notBtnStartStop = rootView.findViewById(R.id.not_btn_start_stop);
      if (notBtnStartStop == null) {
        break missingId;
      }

      missingId = "notBtnToggle";
      ImageView notBtnToggle = rootView.findViewById(R.id.not_btn_toggle);
      if (notBtnToggle == null) {
        break missingId;
      }

      missingId = "notIcon";
      ImageView notIcon = rootView.findViewById(R.id.not_icon);
      if (notIcon == null) {
        break missingId;
      }

      missingId = "notTimeRecordedTw";
      TextView notTimeRecordedTw = rootView.findViewById(R.id.not_time_recorded_tw);
      if (notTimeRecordedTw == null) {
        break missingId;
      }

      missingId = "notTip";
      LinearLayout notTip = rootView.findViewById(R.id.not_tip);
      if (notTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout,
      // even when all eleven views are present.
      return new RecorderViewNotificationBinding((RelativeLayout) rootView, contentText,
          contentTitle, notBar, notBtnCloud, notBtnPip, notBtnScreenshot, notBtnStartStop,
          notBtnToggle, notIcon, notTimeRecordedTw, notTip);
    }
    // Reached only through a break, so missingId always names the field whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
