/*
 * Binds the activity_aipaicoins_pay layout: a LinearLayout root holding a PaiTitleBar, four
 * TextViews and a confirm Button. inflate builds the view tree and passes it to bind, which
 * resolves all six children by id before it calls the constructor. A returned holder therefore
 * never has a null field, and because every field is final it stays tied to the tree it was built
 * from.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.titlebar.PaiTitleBar;

public final class ActivityAipaicoinsPayBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmChoice;

  @NonNull
  public final PaiTitleBar titleBar;

  @NonNull
  public final TextView tvAipaicoinsAccount;

  @NonNull
  public final TextView tvAipaicoinsDuration;

  @NonNull
  public final TextView tvAipaicoinsPrice;

  @NonNull
  public final TextView tvAipaicoinsTitle;

  private ActivityAipaicoinsPayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmChoice, @NonNull PaiTitleBar titleBar,
      @NonNull TextView tvAipaicoinsAccount, @NonNull TextView tvAipaicoinsDuration,
      @NonNull TextView tvAipaicoinsPrice, @NonNull TextView tvAipaicoinsTitle) {
    this.rootView = rootView;
    this.btnConfirmChoice = btnConfirmChoice;
    this.titleBar = titleBar;
    this.tvAipaicoinsAccount = tvAipaicoinsAccount;
    this.tvAipaicoinsDuration = tvAipaicoinsDuration;
    this.tvAipaicoinsPrice = tvAipaicoinsPrice;
    this.tvAipaicoinsTitle = tvAipaicoinsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAipaicoinsPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container: the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAipaicoinsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the branch below, so a single code path handles it; parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_aipaicoins_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAipaicoinsPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingName;
    // Lookups run in field order, and the first null exits with missingName still naming that
    // view; if btnConfirmChoice and tvAipaicoinsTitle are both absent, the message reads "Missing
    // required view with ID: btnConfirmChoice".
    missingId: {
      id = R.id.btn_confirm_choice;
      missingName = "btnConfirmChoice";
      Button btnConfirmChoice = (Button) rootView.findViewById(id);
      if (btnConfirmChoice == null) {
        break missingId;
      }

      id = R.id.titleBar;
      missingName = "titleBar";
      // The view with this id must be a PaiTitleBar or a subclass of it; a view of another type
      // passes the null check but throws ClassCastException on the cast.
      PaiTitleBar titleBar = (PaiTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_aipaicoins_account;
      missingName = "tvAipaicoinsAccount";
      TextView tvAipaicoinsAccount = (TextView) rootView.findViewById(id);
      if (tvAipaicoinsAccount == null) {
        break missingId;
      }

      id = R.id.tv_aipaicoins_duration;
      missingName = "tvAipaicoinsDuration";
      TextView tvAipaicoinsDuration = (TextView) rootView.findViewById(id);
      if (tvAipaicoinsDuration == null) {
        break missingId;
      }

      id = R.id.tv_aipaicoins_price;
      missingName = "tvAipaicoinsPrice";
      TextView tvAipaicoinsPrice = (TextView) rootView.findViewById(id);
      if (tvAipaicoinsPrice == null) {
        break missingId;
      }

      id = R.id.tv_aipaicoins_title;
      missingName = "tvAipaicoinsTitle";
      TextView tvAipaicoinsTitle = (TextView) rootView.findViewById(id);
      if (tvAipaicoinsTitle == null) {
        break missingId;
      }

      return new ActivityAipaicoinsPayBinding((LinearLayout) rootView, btnConfirmChoice, titleBar,
          tvAipaicoinsAccount, tvAipaicoinsDuration, tvAipaicoinsPrice, tvAipaicoinsTitle);
    }
    // Reached only through a break, so missingName is always set by then; the message carries the
    // field name, not the numeric resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
