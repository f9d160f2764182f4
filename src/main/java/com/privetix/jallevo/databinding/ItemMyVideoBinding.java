package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.SquareImageView;

/**
 * A view Binding class for the layout <code>item_my_video.xml</code>
 * <pre>
 *     Contains following binding info:
 *        - Object: android.widget.FrameLayout viewType: view
 *        Binding name: root
 *        - Object: android.widget.FrameLayout viewType: view
 *        Binding name: publishedBox  ,resource bind to: @+id/publishedBox
 *        - Object: com.privetix.jallevo.presentation.component.SquareImageView viewType: view
 *        Binding name: thumb  ,resource bind to: @+id/thumb
 *        - Object: android.widget.FrameLayout viewType: view
 *        Binding name: videoInfoBox  ,resource bind to: @+id/videoInfoBox
 *        - Object: android.widget.TextView viewType: view
 *        Binding name: videoTimeLabel  ,resource bind to: @+id/videoTimeLabel
 *        - Object: android.widget.TextView viewType: view
 *        Binding name: videoTitleLabel  ,resource bind to: @+id/videoTitleLabel
 *
 * </pre>
 */
public final class ItemMyVideoBinding implements ViewBinding {
  /**
   * root, publishedBox and videoInfoBox are all FrameLayouts. Only root is private and reached
   * through getRoot().
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout publishedBox;

  @NonNull
  public final SquareImageView thumb;

  @NonNull
  public final FrameLayout videoInfoBox;

  @NonNull
  public final TextView videoTimeLabel;

  @NonNull
  public final TextView videoTitleLabel;

  private ItemMyVideoBinding(@NonNull FrameLayout root, @NonNull FrameLayout publishedBox,
      @NonNull SquareImageView thumb, @NonNull FrameLayout videoInfoBox,
      @NonNull TextView videoTimeLabel, @NonNull TextView videoTitleLabel) {
    this.root = root;
    this.publishedBox = publishedBox;
    this.thumb = thumb;
    this.videoInfoBox = videoInfoBox;
    this.videoTimeLabel = videoTimeLabel;
    this.videoTitleLabel = videoTitleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only provides layout params. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks five children in field order, publishedBox first, and the first missing one aborts with
   * NullPointerException naming the field. If an id occurs more than once under rootView,
   * findViewById binds the first match its traversal reaches.
   */
  @NonNull
  public static ItemMyVideoBinding bind(@NonNull View rootView) {
    // Resource bind to: @+id/publishedBox
    FrameLayout publishedBox = rootView.findViewById(R.id.publishedBox);
    if (publishedBox == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("publishedBox"));
    }

    // Resource bind to: @+id/thumb
    SquareImageView thumb = rootView.findViewById(R.id.thumb);
    if (thumb == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("thumb"));
    }

    // Resource bind to: @+id/videoInfoBox
    FrameLayout videoInfoBox = rootView.findViewById(R.id.videoInfoBox);
    if (videoInfoBox == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("videoInfoBox"));
    }

    // Resource bind to: @+id/videoTimeLabel
    TextView videoTimeLabel = rootView.findViewById(R.id.videoTimeLabel);
    if (videoTimeLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("videoTimeLabel"));
    }

    // Resource bind to: @+id/videoTitleLabel
    TextView videoTitleLabel = rootView.findViewById(R.id.videoTitleLabel);
    if (videoTitleLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("videoTitleLabel"));
    }

    // The cast runs after all lookups, so a root that is not a FrameLayout passes the child checks
    // and then throws ClassCastException.
    return new ItemMyVideoBinding((FrameLayout) rootView, publishedBox, thumb, videoInfoBox, videoTimeLabel, videoTitleLabel);
  }
}
