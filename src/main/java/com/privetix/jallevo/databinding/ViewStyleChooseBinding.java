/*
 * Holds typed references to the fourteen child views of the view_style_choose layout, whose root
 * is a LinearLayout. The children are a CheckBox, two ColorChooseSeekBar controls, a SeekBar, a
 * Spinner, an ImageView, two TextViews and six container layouts. inflate builds the tree and
 * passes its root to bind, which resolves every child by ID in a fixed order and constructs the
 * binding only once all fourteen are found. If any lookup returns null, bind throws instead, so a
 * binding never holds a null field.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.jallevo.androidapp.utils.weight.ColorChooseSeekBar;

public final class ViewStyleChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbShador;

  /**
   * Both pickers share the ColorChooseSeekBar type, so only their IDs tell them apart.
   */
  @NonNull
  public final ColorChooseSeekBar cpvFontColor;

  @NonNull
  public final ColorChooseSeekBar cpvShadorColor;

  @NonNull
  public final ImageView ivComfirm;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llFontColor;

  @NonNull
  public final LinearLayout llFontShade;

  @NonNull
  public final LinearLayout llFontSize;

  @NonNull
  public final LinearLayout llStyleArea;

  @NonNull
  public final RelativeLayout rlChooseBar;

  @NonNull
  public final SeekBar sbFontSize;

  @NonNull
  public final Spinner spFontFamily;

  @NonNull
  public final TextView tvInputMode;

  @NonNull
  public final TextView tvStyleMode;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the call in bind.
   */
  private ViewStyleChooseBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbShador,
      @NonNull ColorChooseSeekBar cpvFontColor, @NonNull ColorChooseSeekBar cpvShadorColor,
      @NonNull ImageView ivComfirm, @NonNull LinearLayout llFont,
      @NonNull LinearLayout llFontColor, @NonNull LinearLayout llFontShade,
      @NonNull LinearLayout llFontSize, @NonNull LinearLayout llStyleArea,
      @NonNull RelativeLayout rlChooseBar, @NonNull SeekBar sbFontSize,
      @NonNull Spinner spFontFamily, @NonNull TextView tvInputMode, @NonNull TextView tvStyleMode) {
    this.rootView = rootView;
    this.cbShador = cbShador;
    this.cpvFontColor = cpvFontColor;
    this.cpvShadorColor = cpvShadorColor;
    this.ivComfirm = ivComfirm;
    this.llFont = llFont;
    this.llFontColor = llFontColor;
    this.llFontShade = llFontShade;
    this.llFontSize = llFontSize;
    this.llStyleArea = llStyleArea;
    this.rlChooseBar = rlChooseBar;
    this.sbFontSize = sbFontSize;
    this.spFontFamily = spFontFamily;
    this.tvInputMode = tvInputMode;
    this.tvStyleMode = tvStyleMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStyleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStyleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_style_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStyleChooseBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in declaration order from cbShador to tvStyleMode, and the first null breaks to
    // the throw. If, say, both llFont and tvStyleMode are absent, the message reads "Missing
    // required view with ID: llFont".
    missingId: {
      CheckBox cbShador = rootView.findViewById(R.id.cb_shador);
      if (cbShador == null) {
        missingId = "cbShador";
        break missingId;
      }

      ColorChooseSeekBar cpvFontColor = rootView.findViewById(R.id.cpv_font_color);
      if (cpvFontColor == null) {
        missingId = "cpvFontColor";
        break missingId;
      }

      ColorChooseSeekBar cpvShadorColor = rootView.findViewById(R.id.cpv_shador_color);
      if (cpvShadorColor == null) {
        missingId = "cpvShadorColor";
        break missingId;
      }

      ImageView ivComfirm = rootView.findViewById(R.id.iv_comfirm);
      if (ivComfirm == null) {
        missingId = "ivComfirm";
        break missingId;
      }

      LinearLayout llFont = rootView.findViewById(R.id.ll_font);
      if (llFont == null) {
        missingId = "llFont";
        break missingId;
      }

      LinearLayout llFontColor = rootView.findViewById(R.id.ll_font_color);
      if (llFontColor == null) {
        missingId = "llFontColor";
        break missingId;
      }

      LinearLayout llFontShade = rootView.findViewById(R.id.ll_font_shade);
      if (llFontShade == null) {
        missingId = "llFontShade";
        break missingId;
      }

      LinearLayout llFontSize = rootView.findViewById(R.id.ll_font_size);
      if (llFontSize == null) {
        missingId = "llFontSize";
        break missingId;
      }

      LinearLayout llStyleArea = rootView.findViewById(R.id.ll_style_area);
      if (llStyleArea == null) {
        missingId = "llStyleArea";
        break missingId;
      }

      RelativeLayout rlChooseBar = rootView.findViewById(R.id.rl_choose_bar);
      if (rlChooseBar == null) {
        missingId = "rlChooseBar";
        break missingId;
      }

      // This ID mixes case, and resource IDs are case-sensitive, so it must match the layout's
      // declaration exactly.
      SeekBar sbFontSize = rootView.findViewById(R.id.sb_fontSize);
      if (sbFontSize == null) {
        missingId = "sbFontSize";
        break missingId;
      }

      Spinner spFontFamily = rootView.findViewById(R.id.sp_font_family);
      if (spFontFamily == null) {
        missingId = "spFontFamily";
        break missingId;
      }

      TextView tvInputMode = rootView.findViewById(R.id.tv_input_mode);
      if (tvInputMode == null) {
        missingId = "tvInputMode";
        break missingId;
      }

      TextView tvStyleMode = rootView.findViewById(R.id.tv_style_mode);
      if (tvStyleMode == null) {
        missingId = "tvStyleMode";
        break missingId;
      }

      // Arguments are positional and several share a type, such as the five LinearLayouts and two
      // TextViews. Swapping two of them would still compile but would bind the wrong views.
      return new ViewStyleChooseBinding((LinearLayout) rootView, cbShador, cpvFontColor,
          cpvShadorColor, ivComfirm, llFont, llFontColor, llFontShade, llFontSize, llStyleArea,
          rlChooseBar, sbFontSize, spFontFamily, tvInputMode, tvStyleMode);
    }
    // missingId is always assigned on reaching this line, because every break sets it first.
    // concat then yields a message such as "Missing required view with ID: cbShador".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
