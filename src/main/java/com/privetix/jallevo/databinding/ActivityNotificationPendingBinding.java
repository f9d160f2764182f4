/*
 * Gives typed access to the views of the activity_notification_pending layout: a RelativeLayout
 * root with a MyCustomProgress and a WebView. inflate builds the layout and hands its root to
 * bind. bind finds both children by id, loadingView first, and throws on the first one that is
 * absent, so a returned binding always holds both views.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.subscaleimageview.MyCustomProgress;

public final class ActivityNotificationPendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyCustomProgress loadingView;

  @NonNull
  public final WebView wvWebview;

  private ActivityNotificationPendingBinding(@NonNull RelativeLayout rootView,
      @NonNull MyCustomProgress loadingView, @NonNull WebView wvWebview) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.wvWebview = wvWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params. The root is attached below, and that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationPendingBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.loadingView;
      missingId = "loadingView";
      MyCustomProgress loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.wv_webview;
      missingId = "wvWebview";
      WebView wvWebview = rootView.findViewById(id);
      if (wvWebview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ActivityNotificationPendingBinding((RelativeLayout) rootView, loadingView,
          wvWebview);
    }
    // If loadingView is absent, the message names "loadingView" and the WebView lookup is skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
