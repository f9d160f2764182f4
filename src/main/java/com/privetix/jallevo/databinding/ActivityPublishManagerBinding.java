/*
 * Gives typed access to the views of the activity_publish_manager layout, whose root is a
 * LinearLayout. Callers either go through inflate, which builds the tree and hands it to bind, or
 * pass a tree they already inflated straight to bind. bind is the only caller of the private
 * constructor and checks each of the four child views first, so every instance carries final,
 * non-null references to them beside its root.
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
import com.baoyz.swipemenulistview.SwipeMenuListView;

public final class ActivityPublishManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout publishManagerRoot;

  @NonNull
  public final LinearLayout bottomHolder;

  @NonNull
  public final ImageView imgNoworkTip;

  @NonNull
  public final SwipeMenuListView listView;

  @NonNull
  public final TextView publishBottomView;

  private ActivityPublishManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomHolder, @NonNull ImageView imgNoworkTip,
      @NonNull SwipeMenuListView listView, @NonNull TextView publishBottomView) {
    this.publishManagerRoot = rootView;
    this.bottomHolder = bottomHolder;
    this.imgNoworkTip = imgNoworkTip;
    this.listView = listView;
    this.publishBottomView = publishBottomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return publishManagerRoot;
  }

  @NonNull
  public static ActivityPublishManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the parent only supplies layout params and the call
    // returns the layout's own root; attaching is done separately below so bind still receives
    // that root and not the parent.
    View root = inflater.inflate(R.layout.activity_publish_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishManagerBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up, reported if it is absent.
    String missingId;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw with missingId naming that view; e.g. if bottomHolder is found but img_nowork_tip is
    // not, the message ends in imgNoworkTip and listView is never looked up.
    missing: {
      missingId = "bottomHolder";
      LinearLayout bottomHolder = (LinearLayout) rootView.findViewById(R.id.bottomHolder);
      if (bottomHolder == null) {
        break missing;
      }

      missingId = "imgNoworkTip";
      ImageView imgNoworkTip = (ImageView) rootView.findViewById(R.id.img_nowork_tip);
      if (imgNoworkTip == null) {
        break missing;
      }

      missingId = "listView";
      SwipeMenuListView listView = (SwipeMenuListView) rootView.findViewById(R.id.listView);
      if (listView == null) {
        break missing;
      }

      missingId = "publishBottomView";
      TextView publishBottomView = (TextView) rootView.findViewById(R.id.publish_bottom_view);
      if (publishBottomView == null) {
        break missing;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActivityPublishManagerBinding((LinearLayout) rootView, bottomHolder, imgNoworkTip,
          listView, publishBottomView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
