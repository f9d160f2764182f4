/*
 * Binds the item_bank layout, whose LinearLayout root holds a single text view. inflate creates
 * the view tree and hands it to bind, and a caller can also call bind on an existing view. bind
 * fails with a NullPointerException naming textBank if that view is absent.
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

/**
 * A view binding for the `item_bank` layout resource that allows
 * to bind its views in a type-safe way using the Jetpack ViewBinding pattern.
 */
public final class ItemBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textBank;

  private ItemBankBinding(@NonNull LinearLayout rootView, @NonNull TextView textBank) {
    this.rootView = rootView;
    this.textBank = textBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // The labeled block lets a failed lookup jump straight to the shared throw below, with
    // missingName already holding textBank.
    missingId: {
      id = R.id.textBank;
      missingName = "textBank";
      TextView textBank = rootView.findViewById(id);
      if (textBank == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before any
      // instance exists.
      return new ItemBankBinding((LinearLayout) rootView, textBank);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
