package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.SquareImageView;

/**
 * A view Binding class for the layout <code>item_media_v2.xml</code>
 * <pre>
 *     Contains following binding info:
 *        - Object: android.widget.FrameLayout viewType: view
 *        Binding name: root
 *        - Object: android.widget.ImageView viewType: view
 *        Binding name: imgIdentify  ,resource bind to: @+id/img_identify
 *        - Object: com.privetix.jallevo.presentation.component.SquareImageView viewType: view
 *        Binding name: thumb  ,resource bind to: @+id/thumb
 *        - Object: android.widget.TextView viewType: view
 *        Binding name: tvDuration  ,resource bind to: @+id/tv_duration
 *
 * </pre>
 */
public final class ItemMediaV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imgIdentify;

  @NonNull
  public final SquareImageView thumb;

  @NonNull
  public final TextView tvDuration;

  private ItemMediaV2Binding(@NonNull FrameLayout root, @NonNull ImageView imgIdentify,
      @NonNull SquareImageView thumb, @NonNull TextView tvDuration) {
    this.root = root;
    this.imgIdentify = imgIdentify;
    this.thumb = thumb;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMediaV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.item_media_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in field order and stops at the first missing id,
   * so a binding is never built with a null field. The message names the binding field
   * (imgIdentify), not the XML id (img_identify). A null rootView fails at the first findViewById
   * call, without that message.
   */
  @NonNull
  public static ItemMediaV2Binding bind(@NonNull View rootView) {
    // Resource bind to: @+id/img_identify
    ImageView imgIdentify = rootView.findViewById(R.id.img_identify);
    if (imgIdentify == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("imgIdentify"));
    }

    // Resource bind to: @+id/thumb
    SquareImageView thumb = rootView.findViewById(R.id.thumb);
    if (thumb == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("thumb"));
    }

    // Resource bind to: @+id/tv_duration
    TextView tvDuration = rootView.findViewById(R.id.tv_duration);
    if (tvDuration == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvDuration"));
    }

    // The root cast comes after all lookups, so a non-FrameLayout root passes the child checks and
    // then throws ClassCastException.
    return new ItemMediaV2Binding((FrameLayout) rootView, imgIdentify, thumb, tvDuration);
  }
}
