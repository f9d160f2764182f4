/*
 * Binds the item_banner_ad layout, whose RelativeLayout root contains another RelativeLayout kept
 * as llContainer. Both inflate methods end in bind, which looks up that one child and builds the
 * binding or throws. The root and the child have the same type, so the two casts are checked
 * against the same class.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

/**
 * A view binding for the `item_banner_ad` layout resource that allows
 * to bind its views in a type-safe way using the Jetpack ViewBinding pattern.
 */
public final class ItemBannerAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llContainer;

  private ItemBannerAdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must place the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here; the manual addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerAdBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // The name recorded is the field name llContainer, not the resource name ll_container, so
      // the exception text matches the Java field.
      id = R.id.ll_container;
      missingName = "llContainer";
      // findViewById also checks the view it is called on, so a root that itself carries this id
      // would be returned as llContainer.
      RelativeLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException.
      return new ItemBannerAdBinding((RelativeLayout) rootView, llContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
