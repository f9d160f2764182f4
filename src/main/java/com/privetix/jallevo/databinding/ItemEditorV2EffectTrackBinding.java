/*
 * Binds the item_editor_v2_effect_track layout, a LinearLayout root holding a TrackItemsContainer
 * and a TrackRangeSeekBar. Either inflate method builds the tree and passes it to bind, which
 * finds the two custom views and builds the binding. Both fields are typed to those custom
 * classes, so the layout must declare exactly those classes or subclasses under the expected ids.
 * A missing view ends bind with a NullPointerException that names the field.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.timeline.TrackItemsContainer;
import com.privetix.jallevo.presentation.timeline.TrackRangeSeekBar;

/**
 * A view binding for the `item_editor_v2_effect_track` layout resource that allows
 * to bind its views in a type-safe way using the Jetpack ViewBinding pattern.
 */
public final class ItemEditorV2EffectTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom TrackItemsContainer; the name is used as it stands in the exception
   * message.
   */
  @NonNull
  public final TrackItemsContainer trackitemscontainerFfects;

  @NonNull
  public final TrackRangeSeekBar trackseekbarFfects;

  private ItemEditorV2EffectTrackBinding(@NonNull LinearLayout rootView,
      @NonNull TrackItemsContainer trackitemscontainerFfects,
      @NonNull TrackRangeSeekBar trackseekbarFfects) {
    this.rootView = rootView;
    this.trackitemscontainerFfects = trackitemscontainerFfects;
    this.trackseekbarFfects = trackseekbarFfects;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorV2EffectTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, so the caller decides where the track row is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorV2EffectTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the inflated root is added with
    // addView instead of by the inflater.
    View root = inflater.inflate(R.layout.item_editor_v2_effect_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorV2EffectTrackBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // The resource name trackitemscontainer_ffects maps to the field name
      // trackitemscontainerFfects, and the field name is what the error reports.
      id = R.id.trackitemscontainer_ffects;
      missingName = "trackitemscontainerFfects";
      // A view with this id that is not a TrackItemsContainer throws ClassCastException here, not
      // the named NullPointerException.
      TrackItemsContainer trackitemscontainerFfects = rootView.findViewById(id);
      if (trackitemscontainerFfects == null) {
        break missingId;
      }

      // Checked only after the container was found, so with both views missing the message names
      // trackitemscontainerFfects.
      id = R.id.trackseekbar_ffects;
      missingName = "trackseekbarFfects";
      TrackRangeSeekBar trackseekbarFfects = rootView.findViewById(id);
      if (trackseekbarFfects == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemEditorV2EffectTrackBinding((LinearLayout) rootView,
          trackitemscontainerFfects, trackseekbarFfects);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
