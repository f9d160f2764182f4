/*
 * Binds the activity_privetix_pay layout, which shows a service's title and price above four
 * LinearLayout rows: one for each payment option, namely AiPai coins, Alipay, net banking and
 * WeChat Pay. inflate produces the tree, and bind resolves the title bar, the two TextViews and
 * the four rows by id. bind only calls the private constructor once every lookup has returned a
 * view, so callers can use any field without a null check.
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
import com.privetix.jallevo.presentation.titlebar.PaiTitleBar;

/**
 * Holds the views of activity_privetix_pay. All seven views are required; there are no optional
 * fields.
 */
public final class ActivityPrivetixPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each payment option is a LinearLayout row rather than a button, so click handling must be
   * attached to these containers by the caller.
   */
  @NonNull
  public final LinearLayout llAipaicoins;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llNetbankpay;

  @NonNull
  public final LinearLayout llWechatpay;

  @NonNull
  public final PaiTitleBar titleBar;

  @NonNull
  public final TextView tvServicePrice;

  @NonNull
  public final TextView tvServiceTitle;

  /**
   * Private so that bind, after its null checks, is the only way to create an instance.
   */
  private ActivityPrivetixPayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAipaicoins, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llNetbankpay, @NonNull LinearLayout llWechatpay,
      @NonNull PaiTitleBar titleBar, @NonNull TextView tvServicePrice,
      @NonNull TextView tvServiceTitle) {
    this.rootView = rootView;
    this.llAipaicoins = llAipaicoins;
    this.llAlipay = llAlipay;
    this.llNetbankpay = llNetbankpay;
    this.llWechatpay = llWechatpay;
    this.titleBar = titleBar;
    this.tvServicePrice = tvServicePrice;
    this.tvServiceTitle = tvServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivetixPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivetixPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is only used for layout params here; the root is never attached by
    // the inflater itself.
    View root = inflater.inflate(R.layout.activity_privetix_pay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a true flag with a null parent throws NullPointerException at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivetixPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingName;
    missingId: {
      // The four payment rows are looked up first, then the title bar, then the two TextViews;
      // with llWechatpay and tvServicePrice both absent, the message ends in "llWechatpay".
      id = R.id.ll_aipaicoins;
      missingName = "llAipaicoins";
      LinearLayout llAipaicoins = (LinearLayout) rootView.findViewById(id);
      if (llAipaicoins == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      missingName = "llAlipay";
      LinearLayout llAlipay = (LinearLayout) rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_netbankpay;
      missingName = "llNetbankpay";
      LinearLayout llNetbankpay = (LinearLayout) rootView.findViewById(id);
      if (llNetbankpay == null) {
        break missingId;
      }

      id = R.id.ll_wechatpay;
      missingName = "llWechatpay";
      LinearLayout llWechatpay = (LinearLayout) rootView.findViewById(id);
      if (llWechatpay == null) {
        break missingId;
      }

      id = R.id.titleBar;
      missingName = "titleBar";
      // The view under titleBar must be a PaiTitleBar or a subclass of it, or this cast throws
      // ClassCastException even though the view exists.
      PaiTitleBar titleBar = (PaiTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_service_price;
      missingName = "tvServicePrice";
      TextView tvServicePrice = (TextView) rootView.findViewById(id);
      if (tvServicePrice == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      missingName = "tvServiceTitle";
      TextView tvServiceTitle = (TextView) rootView.findViewById(id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's root is a LinearLayout.
      return new ActivityPrivetixPayBinding((LinearLayout) rootView, llAipaicoins, llAlipay,
          llNetbankpay, llWechatpay, titleBar, tvServicePrice, tvServiceTitle);
    }
    // The name in the message is the Java field name, such as "llAlipay", not the resource name
    // ll_alipay, and not the numeric id held in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
