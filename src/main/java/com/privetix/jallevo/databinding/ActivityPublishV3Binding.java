/*
 * Binds the activity_publish_v3 layout: a LinearLayout root with a content FrameLayout, a share
 * LinearLayout, a share Button and a no-network TextView. Construction runs through the two
 * inflate overloads into bind, or through bind alone for an existing tree. bind resolves the four
 * IDs in a fixed order and either returns a binding with all of them set or throws a
 * NullPointerException naming the first one it could not find.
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

public final class ActivityPublishV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout publishV3Root;

  @NonNull
  public final FrameLayout frameLayoutContent;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView tvNoNetTip;

  private ActivityPublishV3Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutContent, @NonNull LinearLayout llShareLayout,
      @NonNull Button shareButton, @NonNull TextView tvNoNetTip) {
    this.publishV3Root = rootView;
    this.frameLayoutContent = frameLayoutContent;
    this.llShareLayout = llShareLayout;
    this.shareButton = shareButton;
    this.tvNoNetTip = tvNoNetTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return publishV3Root;
  }

  @NonNull
  public static ActivityPublishV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's container-dependent layout attributes have nothing to
    // build layout params from; use the three-argument overload when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_v3, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, and then parent must be non-null for addView to
      // run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishV3Binding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up, reported if it is absent.
    String missingId;
    // Lookups stop at the first absent view: if frameLayoutContent and llShareLayout resolve but
    // shareButton does not, control jumps to the throw with missingId equal to shareButton and
    // tv_no_net_tip is never searched.
    missing: {
      missingId = "frameLayoutContent";
      FrameLayout frameLayoutContent = (FrameLayout) rootView.findViewById(R.id.frameLayoutContent);
      if (frameLayoutContent == null) {
        break missing;
      }

      missingId = "llShareLayout";
      LinearLayout llShareLayout = (LinearLayout) rootView.findViewById(R.id.ll_share_layout);
      if (llShareLayout == null) {
        break missing;
      }

      missingId = "shareButton";
      // The cast assumes whatever carries this ID is a Button; a view of another class with the
      // same ID fails with ClassCastException, not with the missing-view message.
      Button shareButton = (Button) rootView.findViewById(R.id.shareButton);
      if (shareButton == null) {
        break missing;
      }

      missingId = "tvNoNetTip";
      TextView tvNoNetTip = (TextView) rootView.findViewById(R.id.tv_no_net_tip);
      if (tvNoNetTip == null) {
        break missing;
      }

      return new ActivityPublishV3Binding((LinearLayout) rootView, frameLayoutContent, llShareLayout,
          shareButton, tvNoNetTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
