/*
 * Binds the activity_share layout, a LinearLayout root with two Buttons, a LinearLayout container
 * and a PaiShareView from the app's component package. Callers get an instance through inflate,
 * which forwards the new tree to bind, or through bind directly. bind checks the four IDs in
 * declaration order and throws a NullPointerException naming the first missing field, so a
 * returned instance holds every view.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.PaiShareView;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout shareRoot;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnYes;

  /**
   * Here container is a LinearLayout, so a layout that puts a different view class under the
   * container ID fails at bind's cast with ClassCastException.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PaiShareView shareView;

  /**
   * btnCancel and btnYes are both Buttons, so their order at the call in bind is what keeps each
   * field on its matching ID.
   */
  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnYes, @NonNull LinearLayout container, @NonNull PaiShareView shareView) {
    this.shareRoot = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.container = container;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return shareRoot;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, when asked for,
    // is done by the addView below.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up, reported if it is absent.
    String missingId;
    // A failed lookup exits this labeled block past the return; if btnCancel and btnYes resolve
    // but container does not, the exception message ends in container and shareView is not
    // searched.
    missing: {
      missingId = "btnCancel";
      Button btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missing;
      }

      missingId = "btnYes";
      Button btnYes = (Button) rootView.findViewById(R.id.btnYes);
      if (btnYes == null) {
        break missing;
      }

      missingId = "container";
      LinearLayout container = (LinearLayout) rootView.findViewById(R.id.container);
      if (container == null) {
        break missing;
      }

      missingId = "shareView";
      // The cast to PaiShareView fails with ClassCastException if the view under shareView is of
      // another class.
      PaiShareView shareView = (PaiShareView) rootView.findViewById(R.id.shareView);
      if (shareView == null) {
        break missing;
      }

      return new ActivityShareBinding((LinearLayout) rootView, btnCancel, btnYes, container,
          shareView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
