/*
 * Binds the activity_editdata_layout layout to typed fields: an avatar ImageView, LinearLayout
 * containers, TextViews, a MyCustomProgress and a TitleBar. inflate creates the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind fetches each child by id in
 * field order and builds an instance only when all fifteen are present. Otherwise it throws,
 * naming the first one absent, so every public field of a returned instance is non-null.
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
import com.privetix.jallevo.presentation.component.subscaleimageview.MyCustomProgress;
import com.privetix.jallevo.presentation.titlebar.TitleBar;

public final class ActivityEditdataLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view handed to bind, which must be a LinearLayout
   * for the cast there to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout llPrivetixId;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSendView;

  @NonNull
  public final LinearLayout llSex;

  /**
   * sending and titleBar are the app's own view classes, so their layout entries must be those
   * classes or subclasses for the casts in bind to hold.
   */
  @NonNull
  public final MyCustomProgress sending;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPrivetixId;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  /**
   * Callable only from bind, which has already confirmed each argument is non-null; the body just
   * assigns them to the matching fields.
   */
  private ActivityEditdataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull LinearLayout llPrivetixId,
      @NonNull LinearLayout llChangePassword, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llName, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llSendView, @NonNull LinearLayout llSex,
      @NonNull MyCustomProgress sending, @NonNull TitleBar titleBar,
      @NonNull TextView tvPrivetixId, @NonNull TextView tvChangePassword, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.llPrivetixId = llPrivetixId;
    this.llChangePassword = llChangePassword;
    this.llHead = llHead;
    this.llName = llName;
    this.llPhone = llPhone;
    this.llSendView = llSendView;
    this.llSex = llSex;
    this.sending = sending;
    this.titleBar = titleBar;
    this.tvPrivetixId = tvPrivetixId;
    this.tvChangePassword = tvChangePassword;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditdataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent-derived layout parameters and is
    // not attached; adding it to the hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditdataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root for bind; a non-null
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_editdata_layout, parent, false);
    // Adding to the parent is done here instead, which requires parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditdataLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its field name.
    int id;
    // Set alongside each id so that the throw after the block names the view whose lookup returned
    // null.
    String missingId;
    // A break here jumps past the return at the block's end to the throw; when all fifteen lookups
    // succeed, control returns from inside the block.
    missingId: {
      id = R.id.img_avatar;
      missingId = "imgAvatar";
      // findViewById searches rootView and everything under it; a view found under this id with
      // another class makes the cast throw ClassCastException instead.
      ImageView imgAvatar = (ImageView) rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ll_privetix_id;
      missingId = "llPrivetixId";
      LinearLayout llPrivetixId = (LinearLayout) rootView.findViewById(id);
      if (llPrivetixId == null) {
        break missingId;
      }

      id = R.id.ll_change_password;
      missingId = "llChangePassword";
      LinearLayout llChangePassword = (LinearLayout) rootView.findViewById(id);
      if (llChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_head;
      missingId = "llHead";
      LinearLayout llHead = (LinearLayout) rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_name;
      missingId = "llName";
      LinearLayout llName = (LinearLayout) rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      // The id is snake_case but the reported name is the field name, so a missing ll_phone yields
      // "Missing required view with ID: llPhone".
      id = R.id.ll_phone;
      missingId = "llPhone";
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_send_view;
      missingId = "llSendView";
      LinearLayout llSendView = (LinearLayout) rootView.findViewById(id);
      if (llSendView == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      missingId = "llSex";
      LinearLayout llSex = (LinearLayout) rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.sending;
      missingId = "sending";
      MyCustomProgress sending = (MyCustomProgress) rootView.findViewById(id);
      if (sending == null) {
        break missingId;
      }

      id = R.id.titleBar;
      missingId = "titleBar";
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_privetix_id;
      missingId = "tvPrivetixId";
      TextView tvPrivetixId = (TextView) rootView.findViewById(id);
      if (tvPrivetixId == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      missingId = "tvChangePassword";
      TextView tvChangePassword = (TextView) rootView.findViewById(id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      missingId = "tvPhone";
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      missingId = "tvSex";
      TextView tvSex = (TextView) rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind also needs the top-level view passed in to be a
      // LinearLayout.
      return new ActivityEditdataLayoutBinding((LinearLayout) rootView, imgAvatar, llPrivetixId,
          llChangePassword, llHead, llName, llPhone, llSendView, llSex, sending, titleBar,
          tvPrivetixId, tvChangePassword, tvName, tvPhone, tvSex);
    }
    // Only the first missing view in lookup order is reported: with both llName and tvSex absent,
    // the message names llName, and the later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
