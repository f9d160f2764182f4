/*
 * Binds the activity_select_media_item layout: a LinearLayout root with a no-data TextView, a
 * FrameLayout and a TitleBar from the app's own titlebar package. inflate inflates the tree and
 * forwards it to bind; bind resolves the three IDs in order and returns a binding only when all
 * are found, otherwise throwing a NullPointerException carrying the field name of the first one
 * missing.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.titlebar.TitleBar;

public final class ActivitySelectMediaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout selectMediaItemRoot;

  @NonNull
  public final TextView noDataTiplabel;

  @NonNull
  public final FrameLayout recyleviewHolder;

  /**
   * Typed as the app's TitleBar, so bind's cast needs the view under tb_title_bar to be that class
   * or a subclass.
   */
  @NonNull
  public final TitleBar tbTitleBar;

  private ActivitySelectMediaItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noDataTiplabel, @NonNull FrameLayout recyleviewHolder,
      @NonNull TitleBar tbTitleBar) {
    this.selectMediaItemRoot = rootView;
    this.noDataTiplabel = noDataTiplabel;
    this.recyleviewHolder = recyleviewHolder;
    this.tbTitleBar = tbTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return selectMediaItemRoot;
  }

  @NonNull
  public static ActivitySelectMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params from that
    // parent but returns the root itself, which bind expects.
    View root = inflater.inflate(R.layout.activity_select_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMediaItemBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up, reported if it is absent.
    String missingId;
    // If noDataTiplabel resolves but recyleviewHolder does not, control leaves this block with
    // missingId set to recyleviewHolder and tb_title_bar is never looked up.
    missing: {
      missingId = "noDataTiplabel";
      TextView noDataTiplabel = (TextView) rootView.findViewById(R.id.noDataTiplabel);
      if (noDataTiplabel == null) {
        break missing;
      }

      missingId = "recyleviewHolder";
      FrameLayout recyleviewHolder = (FrameLayout) rootView.findViewById(R.id.recyleviewHolder);
      if (recyleviewHolder == null) {
        break missing;
      }

      missingId = "tbTitleBar";
      TitleBar tbTitleBar = (TitleBar) rootView.findViewById(R.id.tb_title_bar);
      if (tbTitleBar == null) {
        break missing;
      }

      // The root cast requires a LinearLayout; another root type fails with ClassCastException
      // after all three lookups have already succeeded.
      return new ActivitySelectMediaItemBinding((LinearLayout) rootView, noDataTiplabel,
          recyleviewHolder, tbTitleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
