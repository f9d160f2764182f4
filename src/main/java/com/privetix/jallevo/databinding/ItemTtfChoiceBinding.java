/*
 * Gives typed access to the views of the item_ttf_choice layout, an image, a progress bar and a
 * name text under a LinearLayout root. Creation runs inflate, then bind, then the private
 * constructor. The fields are final, so a binding stays tied to the one view tree it was built
 * from for its whole life.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ItemTtfChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpinnerOpen;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final TextView tvTtfName;

  private ItemTtfChoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpinnerOpen,
      @NonNull ProgressBar pbProgressBar, @NonNull TextView tvTtfName) {
    this.rootView = rootView;
    this.ivSpinnerOpen = ivSpinnerOpen;
    this.pbProgressBar = pbProgressBar;
    this.tvTtfName = tvTtfName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTtfChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root, so layout attributes
    // on the layout's root are dropped. A container that adds the view later supplies its own
    // default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTtfChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ttf_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTtfChoiceBinding bind(@NonNull View rootView) {
    // Breaks out on the first view that is not found; missingId names it.
    String missingId;
    // Lookups run in field order, so a layout missing two of these IDs reports only the first. For
    // example, missing iv_spinner_open and tv_ttf_name gives an exception naming ivSpinnerOpen.
    missingId: {
      missingId = "ivSpinnerOpen";
      ImageView ivSpinnerOpen = rootView.findViewById(R.id.iv_spinner_open);
      if (ivSpinnerOpen == null) {
        break missingId;
      }

      missingId = "pbProgressBar";
      ProgressBar pbProgressBar = rootView.findViewById(R.id.pb_progress_bar);
      if (pbProgressBar == null) {
        break missingId;
      }

      missingId = "tvTtfName";
      TextView tvTtfName = rootView.findViewById(R.id.tv_ttf_name);
      if (tvTtfName == null) {
        break missingId;
      }

      return new ItemTtfChoiceBinding((LinearLayout) rootView, ivSpinnerOpen, pbProgressBar,
          tvTtfName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
