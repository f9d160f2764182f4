/*
 * Gives typed access to the views of the activity_non_game_id_select layout: a RelativeLayout root
 * that holds a LinearLayout, a ScrollView and a TitleBar. inflate builds the layout and passes the
 * root to bind. bind finds the three children by id in order and throws on the first one that is
 * absent, so a returned instance has all fields set and all of them come from the one tree that
 * getRoot returns.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.titlebar.TitleBar;

public final class ActivityNonGameIdSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TitleBar titleBar;

  private ActivityNonGameIdSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linear, @NonNull ScrollView scrollview,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.linear = linear;
    this.scrollview = scrollview;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNonGameIdSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNonGameIdSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only the layout params. The view is attached below, which needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_non_game_id_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNonGameIdSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.linear;
      missingId = "linear";
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.scrollview;
      missingId = "scrollview";
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.titleBar;
      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws.
      return new ActivityNonGameIdSelectBinding((RelativeLayout) rootView, linear, scrollview,
          titleBar);
    }
    // missingId holds the field name, such as "scrollview" when linear was found but the
    // ScrollView was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
