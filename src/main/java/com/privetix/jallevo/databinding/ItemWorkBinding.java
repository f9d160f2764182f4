/*
 * Holds the thumbnail image and the count, title and type texts of the item_work layout under a
 * LinearLayout root. Instances come only from bind, either directly for a view tree built
 * elsewhere or through inflate. The private constructor stores the found views in final fields, so
 * a binding refers to one tree for its lifetime.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ItemWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the view with niv_thumb may be any ImageView subclass.
   */
  @NonNull
  public final ImageView nivThumb;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemWorkBinding(@NonNull LinearLayout rootView, @NonNull ImageView nivThumb,
      @NonNull TextView tvCount, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.nivThumb = nivThumb;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching; the root gets no layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkBinding bind(@NonNull View rootView) {
    // Breaks out on the first view that is not found; missingId names it.
    String missingId;
    // Four lookups run in field order, and the first null exits the block. The exception names the
    // field, for example tvTitle when tv_title is absent, not the resource name.
    missingId: {
      missingId = "nivThumb";
      ImageView nivThumb = rootView.findViewById(R.id.niv_thumb);
      if (nivThumb == null) {
        break missingId;
      }

      missingId = "tvCount";
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      return new ItemWorkBinding((LinearLayout) rootView, nivThumb, tvCount, tvTitle, tvType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
