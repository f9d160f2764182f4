/*
 * Gives typed access to user_vip_state_layout: a NetImageView avatar and four TextViews under a
 * LinearLayout root. inflate turns the layout into a view tree and defers to bind. bind resolves
 * the five children in declaration order, then passes them with the cast root into the private
 * constructor. Nothing is looked up again later, so the fields keep pointing at the views found at
 * bind time.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.NetImageView;

public final class UserVipStateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the ID img_avatar_2; the field name drops the underscores, so searching the
   * layout for the field name will not find it.
   */
  @NonNull
  public final NetImageView imgAvatar2;

  @NonNull
  public final TextView tvHotPeople;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final TextView tvVipState;

  private UserVipStateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NetImageView imgAvatar2, @NonNull TextView tvHotPeople, @NonNull TextView tvSale,
      @NonNull TextView tvUserNickName, @NonNull TextView tvVipState) {
    this.rootView = rootView;
    this.imgAvatar2 = imgAvatar2;
    this.tvHotPeople = tvHotPeople;
    this.tvSale = tvSale;
    this.tvUserNickName = tvUserNickName;
    this.tvVipState = tvVipState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching, leaving the caller to
    // place the root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_vip_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipStateLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the name of its binding field for the error message.
    String missingId;
    missingId: {
      NetImageView imgAvatar2 = rootView.findViewById(R.id.img_avatar_2);
      if (imgAvatar2 == null) {
        missingId = "imgAvatar2";
        break missingId;
      }

      // Each lookup below runs only if the previous ones succeeded. With tv_sale and tv_vip_state
      // both absent, the message names only tvSale, because the break leaves the block before
      // tv_vip_state is searched.
      TextView tvHotPeople = rootView.findViewById(R.id.tv_hot_people);
      if (tvHotPeople == null) {
        missingId = "tvHotPeople";
        break missingId;
      }

      TextView tvSale = rootView.findViewById(R.id.tv_sale);
      if (tvSale == null) {
        missingId = "tvSale";
        break missingId;
      }

      TextView tvUserNickName = rootView.findViewById(R.id.tv_user_nick_name);
      if (tvUserNickName == null) {
        missingId = "tvUserNickName";
        break missingId;
      }

      TextView tvVipState = rootView.findViewById(R.id.tv_vip_state);
      if (tvVipState == null) {
        missingId = "tvVipState";
        break missingId;
      }

      return new UserVipStateLayoutBinding((LinearLayout) rootView, imgAvatar2, tvHotPeople,
          tvSale, tvUserNickName, tvVipState);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
