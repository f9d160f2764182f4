/*
 * Wraps a view tree inflated from the view_editor_time_slider3_2 layout and exposes fifteen of its
 * descendants as final public fields. The RelativeLayout root stays private and is reached through
 * getRoot. A caller either inflates the layout with one of the inflate overloads or passes an
 * already inflated root to bind. Both paths end in bind, which looks up every field's view by id
 * and creates the object only when all fifteen are found. Because the constructor is private,
 * every instance holds a non-null reference in every field.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.editorv2.newversion.EditorTimeSliderTrackV3;
import com.privetix.jallevo.presentation.editorv2.newversion.TrackItemsContainerV3;
import com.privetix.jallevo.presentation.timeline.TrackRangeSeekBar;

public final class ViewEditorTimeSlider32Binding implements ViewBinding {
  /**
   * Holds the root that bind was given. bind casts it to RelativeLayout, so a root of any other
   * class fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most fields come in pairs whose second id adds a _2 suffix, for example fl_tool_bar and
   * fl_tool_bar_2. Both ids of a pair must be present, or bind throws.
   */
  @NonNull
  public final FrameLayout flToolBar;

  @NonNull
  public final FrameLayout flToolBar2;

  @NonNull
  public final LinearLayout llToolBarContainer;

  @NonNull
  public final LinearLayout llToolBarContainer2;

  /**
   * bind only looks this view up. Nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMediaView;

  /**
   * findViewById is generic, so the found view is cast to the declared type when it is assigned. A
   * view of another class under this id fails with ClassCastException inside bind.
   */
  @NonNull
  public final EditorTimeSliderTrackV3 slidertrackAllContent;

  @NonNull
  public final EditorTimeSliderTrackV3 slidertrackAllContent2;

  @NonNull
  public final TrackItemsContainerV3 trackitemscontainerAllContent;

  @NonNull
  public final TrackItemsContainerV3 trackitemscontainerAllContent2;

  @NonNull
  public final TrackRangeSeekBar trackseekbarAllContent;

  @NonNull
  public final TrackRangeSeekBar trackseekbarAllContent2;

  /**
   * Typed as plain View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View vScrollFoot;

  @NonNull
  public final View vScrollFoot2;

  @NonNull
  public final View vScrollHead;

  @NonNull
  public final View vScrollHead2;

  /**
   * Only bind calls this, and only after every lookup has succeeded. It stores the references and
   * does no checks of its own.
   */
  private ViewEditorTimeSlider32Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flToolBar, @NonNull FrameLayout flToolBar2,
      @NonNull LinearLayout llToolBarContainer, @NonNull LinearLayout llToolBarContainer2,
      @NonNull RecyclerView rvMediaView, @NonNull EditorTimeSliderTrackV3 slidertrackAllContent,
      @NonNull EditorTimeSliderTrackV3 slidertrackAllContent2,
      @NonNull TrackItemsContainerV3 trackitemscontainerAllContent,
      @NonNull TrackItemsContainerV3 trackitemscontainerAllContent2,
      @NonNull TrackRangeSeekBar trackseekbarAllContent,
      @NonNull TrackRangeSeekBar trackseekbarAllContent2, @NonNull View vScrollFoot,
      @NonNull View vScrollFoot2, @NonNull View vScrollHead, @NonNull View vScrollHead2) {
    this.rootView = rootView;
    this.flToolBar = flToolBar;
    this.flToolBar2 = flToolBar2;
    this.llToolBarContainer = llToolBarContainer;
    this.llToolBarContainer2 = llToolBarContainer2;
    this.rvMediaView = rvMediaView;
    this.slidertrackAllContent = slidertrackAllContent;
    this.slidertrackAllContent2 = slidertrackAllContent2;
    this.trackitemscontainerAllContent = trackitemscontainerAllContent;
    this.trackitemscontainerAllContent2 = trackitemscontainerAllContent2;
    this.trackseekbarAllContent = trackseekbarAllContent;
    this.trackseekbarAllContent2 = trackseekbarAllContent2;
    this.vScrollFoot = vScrollFoot;
    this.vScrollFoot2 = vScrollFoot2;
    this.vScrollHead = vScrollHead;
    this.vScrollHead2 = vScrollHead2;
  }

  /**
   * Returns the same root object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a
   * container. The returned tree is detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ViewEditorTimeSlider32Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only so the root's layout params are generated from it.
   * attachToRoot is always false because LayoutInflater would otherwise return parent instead of
   * the layout's own root. Attaching happens separately through addView.
   */
  @NonNull
  public static ViewEditorTimeSlider32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_editor_time_slider3_2, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the lookups and the root cast below apply to freshly
    // inflated trees as well.
    return bind(root);
  }

  /**
   * Works on any view tree, not only a freshly inflated one, provided its root is a RelativeLayout
   * and every id below is found in it.
   */
  @NonNull
  public static ViewEditorTimeSlider32Binding bind(@NonNull View rootView) {
    // The error message names the binding field of the first missing view.
    int id;
    String missingName;
    // Before each lookup, the code records the id and the field name, then breaks out of the block
    // on null. Only a failed lookup reaches the code after the block, and success returns from
    // inside it. Example: if fl_tool_bar is found but fl_tool_bar_2 is not, the break leaves
    // missingName as "flToolBar2", and the remaining thirteen ids are never looked up.
    missingId: {
      id = R.id.fl_tool_bar;
      missingName = "flToolBar";
      // findViewById checks rootView itself and then its descendants. If an id occurs more than
      // once, only one match comes back.
      FrameLayout flToolBar = rootView.findViewById(id);
      if (flToolBar == null) {
        break missingId;
      }

      id = R.id.fl_tool_bar_2;
      missingName = "flToolBar2";
      FrameLayout flToolBar2 = rootView.findViewById(id);
      if (flToolBar2 == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar_container;
      missingName = "llToolBarContainer";
      LinearLayout llToolBarContainer = rootView.findViewById(id);
      if (llToolBarContainer == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar_container_2;
      missingName = "llToolBarContainer2";
      LinearLayout llToolBarContainer2 = rootView.findViewById(id);
      if (llToolBarContainer2 == null) {
        break missingId;
      }

      id = R.id.rv_media_view;
      missingName = "rvMediaView";
      RecyclerView rvMediaView = rootView.findViewById(id);
      if (rvMediaView == null) {
        break missingId;
      }

      id = R.id.slidertrack_all_content;
      missingName = "slidertrackAllContent";
      EditorTimeSliderTrackV3 slidertrackAllContent = rootView.findViewById(id);
      if (slidertrackAllContent == null) {
        break missingId;
      }

      id = R.id.slidertrack_all_content_2;
      missingName = "slidertrackAllContent2";
      EditorTimeSliderTrackV3 slidertrackAllContent2 = rootView.findViewById(id);
      if (slidertrackAllContent2 == null) {
        break missingId;
      }

      id = R.id.trackitemscontainer_all_content;
      missingName = "trackitemscontainerAllContent";
      TrackItemsContainerV3 trackitemscontainerAllContent = rootView.findViewById(id);
      if (trackitemscontainerAllContent == null) {
        break missingId;
      }

      id = R.id.trackitemscontainer_all_content_2;
      missingName = "trackitemscontainerAllContent2";
      TrackItemsContainerV3 trackitemscontainerAllContent2 = rootView.findViewById(id);
      if (trackitemscontainerAllContent2 == null) {
        break missingId;
      }

      id = R.id.trackseekbar_all_content;
      missingName = "trackseekbarAllContent";
      TrackRangeSeekBar trackseekbarAllContent = rootView.findViewById(id);
      if (trackseekbarAllContent == null) {
        break missingId;
      }

      id = R.id.trackseekbar_all_content_2;
      missingName = "trackseekbarAllContent2";
      TrackRangeSeekBar trackseekbarAllContent2 = rootView.findViewById(id);
      if (trackseekbarAllContent2 == null) {
        break missingId;
      }

      id = R.id.v_scroll_foot;
      missingName = "vScrollFoot";
      View vScrollFoot = rootView.findViewById(id);
      if (vScrollFoot == null) {
        break missingId;
      }

      id = R.id.v_scroll_foot_2;
      missingName = "vScrollFoot2";
      View vScrollFoot2 = rootView.findViewById(id);
      if (vScrollFoot2 == null) {
        break missingId;
      }

      id = R.id.v_scroll_head;
      missingName = "vScrollHead";
      View vScrollHead = rootView.findViewById(id);
      if (vScrollHead == null) {
        break missingId;
      }

      id = R.id.v_scroll_head_2;
      missingName = "vScrollHead2";
      View vScrollHead2 = rootView.findViewById(id);
      if (vScrollHead2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root cast here is the last
      // point at which bind can still fail.
      return new ViewEditorTimeSlider32Binding((RelativeLayout) rootView, flToolBar, flToolBar2,
          llToolBarContainer, llToolBarContainer2, rvMediaView, slidertrackAllContent,
          slidertrackAllContent2, trackitemscontainerAllContent, trackitemscontainerAllContent2,
          trackseekbarAllContent, trackseekbarAllContent2, vScrollFoot, vScrollFoot2, vScrollHead,
          vScrollHead2);
    }
    // Reached only through a break, so missingName holds the field name set just before the lookup
    // that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
