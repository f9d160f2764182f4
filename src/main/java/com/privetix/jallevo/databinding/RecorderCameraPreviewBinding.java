/*
 * Gives typed access to the recorder_camera_preview layout, whose root is itself a TextureView.
 * inflate passes the inflated root to bind, which checks its single view directly and throws
 * naming the field if the view is absent.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class RecorderCameraPreviewBinding implements ViewBinding {
  @NonNull
  private final TextureView rootView;

  @NonNull
  public final TextureView tvPreview;

  private RecorderCameraPreviewBinding(@NonNull TextureView rootView,
      @NonNull TextureView tvPreview) {
    this.rootView = rootView;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public TextureView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecorderCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecorderCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recorder_camera_preview, parent, false);
    // parent must be non-null whenever attachToParent is true, because the root is added by hand
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecorderCameraPreviewBinding bind(@NonNull View rootView) {
    // findViewById also tests the view it is called on. When the root TextureView carries
    // tv_preview, the lookup returns the root itself, and both fields then hold one object.
    TextureView tvPreview = rootView.findViewById(R.id.tv_preview);
    if (tvPreview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvPreview"));
    }

    // The cast throws ClassCastException if the view handed to bind is not a TextureView.
    return new RecorderCameraPreviewBinding((TextureView) rootView, tvPreview);
  }
}
