/*
 * Binds the activity_share_view layout: a LinearLayout root with an ImageView and two Buttons.
 * inflate produces the tree and passes it to bind, which looks up backImg, cancelBtn and sureBtn
 * in that order and throws a NullPointerException naming the first one absent; otherwise it
 * returns an instance holding all three.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ActivityShareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout shareViewRoot;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button sureBtn;

  /**
   * cancelBtn and sureBtn have the same type, so swapping their order at the call in bind would
   * compile but mix up which button each field holds.
   */
  private ActivityShareViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull Button cancelBtn, @NonNull Button sureBtn) {
    this.shareViewRoot = rootView;
    this.backImg = backImg;
    this.cancelBtn = cancelBtn;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return shareViewRoot;
  }

  @NonNull
  public static ActivityShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's container-dependent layout attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareViewBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up, reported if it is absent.
    String missingId;
    // Every lookup that returns null breaks here to the throw; e.g. a tree holding backImg and
    // cancelBtn but no sureBtn yields a message ending in sureBtn.
    missing: {
      missingId = "backImg";
      ImageView backImg = (ImageView) rootView.findViewById(R.id.backImg);
      if (backImg == null) {
        break missing;
      }

      missingId = "cancelBtn";
      Button cancelBtn = (Button) rootView.findViewById(R.id.cancelBtn);
      if (cancelBtn == null) {
        break missing;
      }

      missingId = "sureBtn";
      Button sureBtn = (Button) rootView.findViewById(R.id.sureBtn);
      if (sureBtn == null) {
        break missing;
      }

      // The root cast needs a LinearLayout root; another root class fails with ClassCastException
      // instead.
      return new ActivityShareViewBinding((LinearLayout) rootView, backImg, cancelBtn, sureBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
