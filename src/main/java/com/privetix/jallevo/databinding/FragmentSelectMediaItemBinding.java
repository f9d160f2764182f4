/*
 * Binds R.layout.fragment_select_media_item: the inflate overloads build the tree and bind looks
 * up six required views before wrapping them with the LinearLayout root. The views include a
 * SegmentTabLayout tab control and a FrameLayout named recyleviewHolder. Lookups run in field
 * order, and the first absent view aborts binding with a NullPointerException naming that field.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.flyco.tablayout.SegmentTabLayout;

public final class FragmentSelectMediaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView noDataTiplabel;

  @NonNull
  public final FrameLayout recyleviewHolder;

  @NonNull
  public final SegmentTabLayout slMyVideo;

  @NonNull
  public final TextView tvImport;

  private FragmentSelectMediaItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftArrow, @NonNull LinearLayout llTitle,
      @NonNull TextView noDataTiplabel, @NonNull FrameLayout recyleviewHolder,
      @NonNull SegmentTabLayout slMyVideo, @NonNull TextView tvImport) {
    this.rootView = rootView;
    this.ivLeftArrow = ivLeftArrow;
    this.llTitle = llTitle;
    this.noDataTiplabel = noDataTiplabel;
    this.recyleviewHolder = recyleviewHolder;
    this.slMyVideo = slMyVideo;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached by the explicit addView, so the parent is only
    // consulted for layout params unless attachToParent is true, which then requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_select_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMediaItemBinding bind(@NonNull View rootView) {
    // The field name of the first missing view is reported in the exception.
    String missingId;
    missingId: {
      missingId = "ivLeftArrow";
      ImageView ivLeftArrow = rootView.findViewById(R.id.iv_left_arrow);
      if (ivLeftArrow == null) {
        break missingId;
      }

      missingId = "llTitle";
      // Error text uses field names, so a missing ll_Title view is reported as llTitle.
      LinearLayout llTitle = rootView.findViewById(R.id.ll_Title);
      if (llTitle == null) {
        break missingId;
      }

      missingId = "noDataTiplabel";
      TextView noDataTiplabel = rootView.findViewById(R.id.noDataTiplabel);
      if (noDataTiplabel == null) {
        break missingId;
      }

      missingId = "recyleviewHolder";
      FrameLayout recyleviewHolder = rootView.findViewById(R.id.recyleviewHolder);
      if (recyleviewHolder == null) {
        break missingId;
      }

      missingId = "slMyVideo";
      // The assignment checks the found view's type, so a view at sl_my_video that is not a
      // SegmentTabLayout throws ClassCastException rather than reaching the null check.
      SegmentTabLayout slMyVideo = rootView.findViewById(R.id.sl_my_video);
      if (slMyVideo == null) {
        break missingId;
      }

      missingId = "tvImport";
      TextView tvImport = rootView.findViewById(R.id.tv_import);
      if (tvImport == null) {
        break missingId;
      }

      // All six views were found; the cast fails with ClassCastException unless the root passed to
      // bind is a LinearLayout.
      return new FragmentSelectMediaItemBinding((LinearLayout) rootView, ivLeftArrow, llTitle,
          noDataTiplabel, recyleviewHolder, slMyVideo, tvImport);
    }
    // Reached only by a break, carrying the field name of the first view that findViewById did not
    // find in the root or its descendants.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
