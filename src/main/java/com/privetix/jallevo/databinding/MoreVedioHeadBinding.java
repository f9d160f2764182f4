/*
 * Wraps the more_vedio_head layout, whose LinearLayout root holds one required TextView under the
 * id more_head. inflate builds the tree and passes its top view to bind. bind either returns a
 * binding holding both views or throws if the text view is absent.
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

public final class MoreVedioHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreHead;

  private MoreVedioHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView moreHead) {
    this.rootView = rootView;
    this.moreHead = moreHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreVedioHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreVedioHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view is added by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.more_vedio_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreVedioHeadBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The message names the field, moreHead, rather than the id more_head.
      missingId = "moreHead";
      TextView moreHead = (TextView) rootView.findViewById(R.id.more_head);
      if (moreHead == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MoreVedioHeadBinding((LinearLayout) rootView, moreHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
