/*
 * Wraps fragment_normal_root, whose root is a FrameLayout, and exposes two Buttons, a
 * RootCloseView, an ImageView, a LinearLayout and three TextViews as final fields. inflate builds
 * the tree and always ends in bind. bind finds each child by ID, throws a NullPointerException
 * naming the first missing field, and otherwise builds the binding through the private
 * constructor.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.RootCloseView;

public final class FragmentNormalRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn360;

  @NonNull
  public final Button btnAutoRoot;

  /**
   * Typed as the app's RootCloseView although its name starts with btn. bind casts the view with
   * ID btnRootClose to this class, so the layout must use it or a subclass or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RootCloseView btnRootClose;

  @NonNull
  public final ImageView ivAnimRooting;

  @NonNull
  public final LinearLayout llAutoRoot;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUse360SuperSU;

  @NonNull
  public final TextView txtTopTip;

  /**
   * Private; bind passes it only views that were found, so every field is non-null.
   */
  private FragmentNormalRootBinding(@NonNull FrameLayout rootView, @NonNull Button btn360,
      @NonNull Button btnAutoRoot, @NonNull RootCloseView btnRootClose,
      @NonNull ImageView ivAnimRooting, @NonNull LinearLayout llAutoRoot, @NonNull TextView tvTips,
      @NonNull TextView tvUse360SuperSU, @NonNull TextView txtTopTip) {
    this.rootView = rootView;
    this.btn360 = btn360;
    this.btnAutoRoot = btnAutoRoot;
    this.btnRootClose = btnRootClose;
    this.ivAnimRooting = ivAnimRooting;
    this.llAutoRoot = llAutoRoot;
    this.tvTips = tvTips;
    this.tvUse360SuperSU = tvUse360SuperSU;
    this.txtTopTip = txtTopTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching here makes the inflater return the new root for bind. A true attachToParent
    // needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_normal_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentNormalRootBinding.bind(root);
  }

  /**
   * The resource IDs here follow no single pattern: btn_auto_root and ll_auto_root use
   * underscores, while btnRootClose, ivAnimRooting and txtTopTip are camelCase. Renaming an ID in
   * the layout therefore means changing the matching R.id constant below exactly.
   */
  @NonNull
  public static FragmentNormalRootBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so the first missing view is reported by name.
    String missingId;
    // If everything is present except txtTopTip, all seven earlier lookups run, and the exception
    // message ends in txtTopTip.
    missingId: {
      missingId = "btn360";
      Button btn360 = (Button) rootView.findViewById(R.id.btn360);
      if (btn360 == null) {
        break missingId;
      }

      missingId = "btnAutoRoot";
      Button btnAutoRoot = (Button) rootView.findViewById(R.id.btn_auto_root);
      if (btnAutoRoot == null) {
        break missingId;
      }

      missingId = "btnRootClose";
      RootCloseView btnRootClose = (RootCloseView) rootView.findViewById(R.id.btnRootClose);
      if (btnRootClose == null) {
        break missingId;
      }

      missingId = "ivAnimRooting";
      ImageView ivAnimRooting = (ImageView) rootView.findViewById(R.id.ivAnimRooting);
      if (ivAnimRooting == null) {
        break missingId;
      }

      missingId = "llAutoRoot";
      LinearLayout llAutoRoot = (LinearLayout) rootView.findViewById(R.id.ll_auto_root);
      if (llAutoRoot == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = (TextView) rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      missingId = "tvUse360SuperSU";
      TextView tvUse360SuperSU = (TextView) rootView.findViewById(R.id.tvUse360SuperSU);
      if (tvUse360SuperSU == null) {
        break missingId;
      }

      missingId = "txtTopTip";
      TextView txtTopTip = (TextView) rootView.findViewById(R.id.txtTopTip);
      if (txtTopTip == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every child was found, so a wrong root
      // type shows up as ClassCastException, not as a missing view.
      return new FragmentNormalRootBinding((FrameLayout) rootView, btn360, btnAutoRoot,
          btnRootClose, ivAnimRooting, llAutoRoot, tvTips, tvUse360SuperSU, txtTopTip);
    }
    // Only a break reaches this line, with missingId naming the field whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
