/*
 * Gives typed access to the root LinearLayout of the popup_window_option layout and its two text
 * views, so callers do not repeat view lookups. Both inflate overloads end in bind, which finds
 * each view under the root. bind builds the object only when every lookup succeeds, and otherwise
 * throws an exception naming the first missing field.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class PopupWindowOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreateVideo;

  @NonNull
  public final TextView tvImport;

  private PopupWindowOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCreateVideo,
      @NonNull TextView tvImport) {
    this.rootView = rootView;
    this.tvCreateVideo = tvCreateVideo;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root. Attaching stays false
    // here so inflate returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.popup_window_option, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowOptionBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "tvCreateVideo";
      TextView tvCreateVideo = rootView.findViewById(R.id.tv_create_video);
      if (tvCreateVideo == null) {
        // Jumps to the throw with missingId still set to "tvCreateVideo", so the message reads
        // "Missing required view with ID: tvCreateVideo".
        break missingId;
      }

      missingId = "tvImport";
      TextView tvImport = rootView.findViewById(R.id.tv_import);
      if (tvImport == null) {
        break missingId;
      }

      return new PopupWindowOptionBinding((LinearLayout) rootView, tvCreateVideo, tvImport);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
