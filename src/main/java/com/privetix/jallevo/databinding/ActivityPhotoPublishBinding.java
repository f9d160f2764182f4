/*
 * Gives typed, non-null access to the views of the activity_photo_publish layout, such as the
 * publish button, the protocol check box, a RecyclerView and the comment EditText. inflate creates
 * the tree and bind resolves each child by id. A view missing from the layout therefore fails at
 * binding time rather than at first use.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ActivityPhotoPublishBinding implements ViewBinding {
  /**
   * Kept private behind getRoot, and bind requires this root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final CheckBox protocolCB;

  @NonNull
  public final TextView protocolLabel;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final EditText tvComment;

  @NonNull
  public final TextView tvLbs;

  /**
   * Reached only through bind, so each final field is non-null for the life of the instance.
   */
  private ActivityPhotoPublishBinding(@NonNull LinearLayout rootView, @NonNull Button btnPublish,
      @NonNull CheckBox protocolCB, @NonNull TextView protocolLabel,
      @NonNull RecyclerView rvPhotos, @NonNull EditText tvComment, @NonNull TextView tvLbs) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.protocolCB = protocolCB;
    this.protocolLabel = protocolLabel;
    this.rvPhotos = rvPhotos;
    this.tvComment = tvComment;
    this.tvLbs = tvLbs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, which leaves placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it only shapes the root's layout params here; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_photo_publish, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPublishBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    String missingName;
    // Lookups run in declaration order and stop at the first miss. If rv_photos is absent,
    // missingName is rvPhotos and tvComment and tvLbs are never looked up.
    missingId: {
      missingName = "btnPublish";
      Button btnPublish = (Button) rootView.findViewById(R.id.btnPublish);
      if (btnPublish == null) {
        break missingId;
      }

      missingName = "protocolCB";
      CheckBox protocolCB = (CheckBox) rootView.findViewById(R.id.protocolCB);
      if (protocolCB == null) {
        break missingId;
      }

      missingName = "protocolLabel";
      TextView protocolLabel = (TextView) rootView.findViewById(R.id.protocolLabel);
      if (protocolLabel == null) {
        break missingId;
      }

      missingName = "rvPhotos";
      RecyclerView rvPhotos = (RecyclerView) rootView.findViewById(R.id.rv_photos);
      if (rvPhotos == null) {
        break missingId;
      }

      missingName = "tvComment";
      // The field named tvComment is typed EditText, so the cast needs an EditText or subclass
      // under R.id.tv_comment.
      EditText tvComment = (EditText) rootView.findViewById(R.id.tv_comment);
      if (tvComment == null) {
        break missingId;
      }

      missingName = "tvLbs";
      TextView tvLbs = (TextView) rootView.findViewById(R.id.tv_lbs);
      if (tvLbs == null) {
        break missingId;
      }

      return new ActivityPhotoPublishBinding((LinearLayout) rootView, btnPublish, protocolCB,
          protocolLabel, rvPhotos, tvComment, tvLbs);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
