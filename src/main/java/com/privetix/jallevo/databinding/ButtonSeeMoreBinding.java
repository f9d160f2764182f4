/*
 * Wraps the button_see_more layout, whose LinearLayout root must contain a Button with ID
 * btnSeeMore; inflate creates the views, and bind looks the button up and keeps it in a final
 * field.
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

public final class ButtonSeeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSeeMore;

  private ButtonSeeMoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnSeeMore) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this call returns the inflated root, not the parent; the root is added by
    // hand below only when asked.
    View root = inflater.inflate(R.layout.button_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonSeeMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.btnSeeMore;
      Button btnSeeMore = rootView.findViewById(id);
      if (btnSeeMore == null) {
        missingId = "btnSeeMore";
        break missingId;
      }

      // Any root type other than LinearLayout fails this cast with ClassCastException, even after
      // the button was found.
      return new ButtonSeeMoreBinding((LinearLayout) rootView, btnSeeMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
