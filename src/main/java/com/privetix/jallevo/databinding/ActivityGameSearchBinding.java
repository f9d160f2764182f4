/*
 * Keeps typed references to ten views of the activity_game_search layout, including a TitleBar and
 * a scrolling area, together with the FrameLayout root. Callers get an instance either by
 * inflating the layout through one of the inflate methods, which both hand the new tree to bind,
 * or by calling bind on a tree they already have. bind resolves every view by id in alphabetical
 * field order and returns a binding only if all of them exist. Because the fields are final and
 * public, callers read the views straight from the binding for as long as they hold it.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.titlebar.TitleBar;

public final class ActivityGameSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCreatGame;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RelativeLayout loading;

  /**
   * This is a separate view found by the id root, and it is distinct from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final LinearLayout text50;

  @NonNull
  public final TextView text50Num;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The argument order here must match the call at the end of bind, because most neighbouring
   * parameters share a type and a swap would still compile.
   */
  private ActivityGameSearchBinding(@NonNull FrameLayout rootView, @NonNull Button btnCreatGame,
      @NonNull ImageButton btnSearch, @NonNull EditText edittext, @NonNull LinearLayout linear,
      @NonNull RelativeLayout loading, @NonNull FrameLayout root, @NonNull ScrollView scrollview,
      @NonNull LinearLayout text50, @NonNull TextView text50Num, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnCreatGame = btnCreatGame;
    this.btnSearch = btnSearch;
    this.edittext = edittext;
    this.linear = linear;
    this.loading = loading;
    this.root = root;
    this.scrollview = scrollview;
    this.text50 = text50;
    this.text50Num = text50Num;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent. The root view is returned unattached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false and then adding the view by hand keeps the inflated
    // root as the value passed to bind, even when it is attached.
    View root = inflater.inflate(R.layout.activity_game_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameSearchBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its field name.
    String missingName;
    missingId: {
      missingName = "btnCreatGame";
      // If several views in the tree share an id, findViewById returns only the first one it
      // reaches, and that view is the one bound.
      Button btnCreatGame = rootView.findViewById(R.id.btn_creat_game);
      if (btnCreatGame == null) {
        break missingId;
      }

      missingName = "btnSearch";
      ImageButton btnSearch = rootView.findViewById(R.id.btn_search);
      if (btnSearch == null) {
        break missingId;
      }

      missingName = "edittext";
      EditText edittext = rootView.findViewById(R.id.edittext);
      if (edittext == null) {
        break missingId;
      }

      missingName = "linear";
      LinearLayout linear = rootView.findViewById(R.id.linear);
      if (linear == null) {
        break missingId;
      }

      missingName = "loading";
      RelativeLayout loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingName = "root";
      // findViewById also checks rootView's own id. If the layout's top element carried the id
      // root, this field and getRoot would refer to the same view.
      FrameLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        break missingId;
      }

      missingName = "scrollview";
      ScrollView scrollview = rootView.findViewById(R.id.scrollview);
      if (scrollview == null) {
        break missingId;
      }

      missingName = "text50";
      LinearLayout text50 = rootView.findViewById(R.id.text_50);
      if (text50 == null) {
        break missingId;
      }

      missingName = "text50Num";
      TextView text50Num = rootView.findViewById(R.id.text_50_num);
      if (text50Num == null) {
        break missingId;
      }

      missingName = "titleBar";
      // The view with the titleBar id must be the app's TitleBar class or a subclass of it,
      // because the assignment casts the result to that type.
      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout. It runs only after all ten
      // lookups have succeeded.
      return new ActivityGameSearchBinding((FrameLayout) rootView, btnCreatGame, btnSearch,
          edittext, linear, loading, root, scrollview, text50, text50Num, titleBar);
    }
    // Lookups run in field order. So a layout missing both btn_search and titleBar reports
    // btnSearch, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
