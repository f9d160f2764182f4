/*
 * Wraps the inflated titlebar_select_album_right layout, whose root must be a LinearLayout, and
 * exposes its newAlbumLabel text view as a typed field. Each inflate overload inflates the layout
 * and hands the root to bind, which looks the child up once and builds the holder. Callers then
 * read the field instead of searching the tree again.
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

public final class TitlebarSelectAlbumRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newAlbumLabel;

  private TitlebarSelectAlbumRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newAlbumLabel) {
    this.rootView = rootView;
    this.newAlbumLabel = newAlbumLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarSelectAlbumRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarSelectAlbumRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout parameters.
    // Attaching happens separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.titlebar_select_album_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarSelectAlbumRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the name of its binding field for the error message.
    String missingId;
    missingId: {
      TextView newAlbumLabel = rootView.findViewById(R.id.newAlbumLabel);
      if (newAlbumLabel == null) {
        missingId = "newAlbumLabel";
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new TitlebarSelectAlbumRightBinding((LinearLayout) rootView, newAlbumLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
