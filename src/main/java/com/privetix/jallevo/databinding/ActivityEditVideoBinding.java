/*
 * Holds typed references to the views of the activity_edit_video layout, so callers can use them
 * without looking each one up again. Both inflate overloads build that layout and hand the new
 * root to bind. bind finds each child by resource id, casts it to the expected widget type and
 * passes them all to the private constructor in one call. An instance exists only when every child
 * was found, so each public field is non-null once construction returns, and getRoot gives back
 * the LinearLayout the lookups were made from.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.ClipImageView;

public final class ActivityEditVideoBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot, as the ViewBinding interface requires; it is the
   * same object given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPickPhoto;

  @NonNull
  public final Button btnPrtsc;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final CheckBox cbLieyou;

  @NonNull
  public final CheckBox cbMobileLabel;

  /**
   * Typed as the app's ClipImageView, so the view with id civ_clip_view must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final ClipImageView civClipView;

  @NonNull
  public final LinearLayout llPublishLieyou;

  /**
   * Both playerBox and playerControlView are plain FrameLayouts in this layout, so the layout must
   * declare them as FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout playerBox;

  @NonNull
  public final FrameLayout playerControlView;

  @NonNull
  public final CheckBox protocolCB;

  @NonNull
  public final TextView protocolLabel;

  @NonNull
  public final TextView sayMoreLabel;

  @NonNull
  public final LinearLayout summaryBox;

  @NonNull
  public final LinearLayout tagBox;

  @NonNull
  public final TextView tvMobileType;

  @NonNull
  public final TextView tvPublishLieyou;

  @NonNull
  public final TextView videoCategoryLabel;

  @NonNull
  public final EditText videoSummaryLabel;

  @NonNull
  public final EditText videoTagLabel;

  @NonNull
  public final EditText videoTitleLabel;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument has already been
   * checked for null; the constructor only stores them.
   */
  private ActivityEditVideoBinding(@NonNull LinearLayout rootView, @NonNull Button btnPickPhoto,
      @NonNull Button btnPrtsc, @NonNull Button btnPublish, @NonNull CheckBox cbLieyou,
      @NonNull CheckBox cbMobileLabel, @NonNull ClipImageView civClipView,
      @NonNull LinearLayout llPublishLieyou, @NonNull FrameLayout playerBox,
      @NonNull FrameLayout playerControlView, @NonNull CheckBox protocolCB,
      @NonNull TextView protocolLabel, @NonNull TextView sayMoreLabel,
      @NonNull LinearLayout summaryBox, @NonNull LinearLayout tagBox,
      @NonNull TextView tvMobileType, @NonNull TextView tvPublishLieyou,
      @NonNull TextView videoCategoryLabel, @NonNull EditText videoSummaryLabel,
      @NonNull EditText videoTagLabel, @NonNull EditText videoTitleLabel) {
    this.rootView = rootView;
    this.btnPickPhoto = btnPickPhoto;
    this.btnPrtsc = btnPrtsc;
    this.btnPublish = btnPublish;
    this.cbLieyou = cbLieyou;
    this.cbMobileLabel = cbMobileLabel;
    this.civClipView = civClipView;
    this.llPublishLieyou = llPublishLieyou;
    this.playerBox = playerBox;
    this.playerControlView = playerControlView;
    this.protocolCB = protocolCB;
    this.protocolLabel = protocolLabel;
    this.sayMoreLabel = sayMoreLabel;
    this.summaryBox = summaryBox;
    this.tagBox = tagBox;
    this.tvMobileType = tvMobileType;
    this.tvPublishLieyou = tvPublishLieyou;
    this.videoCategoryLabel = videoCategoryLabel;
    this.videoSummaryLabel = videoSummaryLabel;
    this.videoTagLabel = videoTagLabel;
    this.videoTitleLabel = videoTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent and is attached
    // nowhere; the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the inflated root, not the parent, is returned and can
    // go to bind; a non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_edit_video, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a child is missing the exception is thrown while
    // the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditVideoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its field name.
    int id;
    // missingId is reassigned before each lookup, so when a lookup returns null and the block is
    // left it still names the view that failed.
    String missingId;
    // A break from this labeled block skips the return and falls through to the throw below; when
    // all lookups succeed, the method returns from inside the block.
    missingId: {
      id = R.id.btnPickPhoto;
      missingId = "btnPickPhoto";
      // findViewById searches rootView and its descendants; the cast assumes the view with this id
      // has the listed type and throws ClassCastException if not.
      Button btnPickPhoto = (Button) rootView.findViewById(id);
      if (btnPickPhoto == null) {
        break missingId;
      }

      id = R.id.btnPrtsc;
      missingId = "btnPrtsc";
      Button btnPrtsc = (Button) rootView.findViewById(id);
      if (btnPrtsc == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      missingId = "btnPublish";
      Button btnPublish = (Button) rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      // The resource ids use snake_case, but missingId holds the camelCase field name: a missing
      // cb_lieyou view gives "Missing required view with ID: cbLieyou".
      id = R.id.cb_lieyou;
      missingId = "cbLieyou";
      CheckBox cbLieyou = (CheckBox) rootView.findViewById(id);
      if (cbLieyou == null) {
        break missingId;
      }

      id = R.id.cb_mobile_label;
      missingId = "cbMobileLabel";
      CheckBox cbMobileLabel = (CheckBox) rootView.findViewById(id);
      if (cbMobileLabel == null) {
        break missingId;
      }

      id = R.id.civ_clip_view;
      missingId = "civClipView";
      ClipImageView civClipView = (ClipImageView) rootView.findViewById(id);
      if (civClipView == null) {
        break missingId;
      }

      id = R.id.ll_publish_lieyou;
      missingId = "llPublishLieyou";
      LinearLayout llPublishLieyou = (LinearLayout) rootView.findViewById(id);
      if (llPublishLieyou == null) {
        break missingId;
      }

      id = R.id.playerBox;
      missingId = "playerBox";
      FrameLayout playerBox = (FrameLayout) rootView.findViewById(id);
      if (playerBox == null) {
        break missingId;
      }

      id = R.id.playerControlView;
      missingId = "playerControlView";
      FrameLayout playerControlView = (FrameLayout) rootView.findViewById(id);
      if (playerControlView == null) {
        break missingId;
      }

      id = R.id.protocolCB;
      missingId = "protocolCB";
      CheckBox protocolCB = (CheckBox) rootView.findViewById(id);
      if (protocolCB == null) {
        break missingId;
      }

      id = R.id.protocolLabel;
      missingId = "protocolLabel";
      TextView protocolLabel = (TextView) rootView.findViewById(id);
      if (protocolLabel == null) {
        break missingId;
      }

      id = R.id.sayMoreLabel;
      missingId = "sayMoreLabel";
      TextView sayMoreLabel = (TextView) rootView.findViewById(id);
      if (sayMoreLabel == null) {
        break missingId;
      }

      id = R.id.summaryBox;
      missingId = "summaryBox";
      LinearLayout summaryBox = (LinearLayout) rootView.findViewById(id);
      if (summaryBox == null) {
        break missingId;
      }

      id = R.id.tagBox;
      missingId = "tagBox";
      LinearLayout tagBox = (LinearLayout) rootView.findViewById(id);
      if (tagBox == null) {
        break missingId;
      }

      id = R.id.tv_mobile_type;
      missingId = "tvMobileType";
      TextView tvMobileType = (TextView) rootView.findViewById(id);
      if (tvMobileType == null) {
        break missingId;
      }

      id = R.id.tv_publish_lieyou;
      missingId = "tvPublishLieyou";
      TextView tvPublishLieyou = (TextView) rootView.findViewById(id);
      if (tvPublishLieyou == null) {
        break missingId;
      }

      id = R.id.videoCategoryLabel;
      missingId = "videoCategoryLabel";
      TextView videoCategoryLabel = (TextView) rootView.findViewById(id);
      if (videoCategoryLabel == null) {
        break missingId;
      }

      id = R.id.videoSummaryLabel;
      missingId = "videoSummaryLabel";
      EditText videoSummaryLabel = (EditText) rootView.findViewById(id);
      if (videoSummaryLabel == null) {
        break missingId;
      }

      id = R.id.videoTagLabel;
      missingId = "videoTagLabel";
      EditText videoTagLabel = (EditText) rootView.findViewById(id);
      if (videoTagLabel == null) {
        break missingId;
      }

      id = R.id.videoTitleLabel;
      missingId = "videoTitleLabel";
      EditText videoTitleLabel = (EditText) rootView.findViewById(id);
      if (videoTitleLabel == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so bind also requires the top-level view passed
      // in to be a LinearLayout.
      return new ActivityEditVideoBinding((LinearLayout) rootView, btnPickPhoto, btnPrtsc,
          btnPublish, cbLieyou, cbMobileLabel, civClipView, llPublishLieyou, playerBox,
          playerControlView, protocolCB, protocolLabel, sayMoreLabel, summaryBox, tagBox,
          tvMobileType, tvPublishLieyou, videoCategoryLabel, videoSummaryLabel, videoTagLabel,
          videoTitleLabel);
    }
    // Reached only through a break. Lookups run in field order, so if both btnPublish and tagBox
    // were absent, the message would name btnPublish, the first one checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
