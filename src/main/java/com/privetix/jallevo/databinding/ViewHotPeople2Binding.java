/*
 * Binds the view_hot_people_2 layout: a LinearLayout root exposing an ImageView and a ListView.
 * Callers reach bind either directly or through inflate, and bind throws unless both ids are
 * present under the given root.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ViewHotPeople2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ListView listHotMan;

  private ViewHotPeople2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ListView listHotMan) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.listHotMan = listHotMan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotPeople2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotPeople2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching happens only through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_hot_people_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotPeople2Binding bind(@NonNull View rootView) {
    // The error message names the binding field of the first missing view.
    int id;
    String missingName;
    missingId: {
      id = R.id.img_close;
      missingName = "imgClose";
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // This is reached only if img_close was found. A missing list_hot_man gives the message
      // ending "listHotMan".
      id = R.id.list_hot_man;
      missingName = "listHotMan";
      ListView listHotMan = rootView.findViewById(id);
      if (listHotMan == null) {
        break missingId;
      }

      // No adapter is set on listHotMan here, and the binding only stores the references. The root
      // must be a LinearLayout or the cast throws.
      return new ViewHotPeople2Binding((LinearLayout) rootView, imgClose, listHotMan);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
