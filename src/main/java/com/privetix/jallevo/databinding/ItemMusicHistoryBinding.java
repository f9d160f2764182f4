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

/**
 * A view Binding class for the layout <code>item_music_history.xml</code>
 * <pre>
 *     Contains following binding info:
 *        - Object: android.widget.LinearLayout viewType: view
 *        Binding name: root
 *        - Object: android.widget.TextView viewType: view
 *        Binding name: tvName  ,resource bind to: @+id/tv_name
 *
 * </pre>
 */
public final class ItemMusicHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvName;

  private ItemMusicHistoryBinding(@NonNull LinearLayout root, @NonNull TextView tvName) {
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMusicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes layout params. With attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_music_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_name is the only required child. If it is missing, the NullPointerException names tvName
   * rather than the XML id.
   */
  @NonNull
  public static ItemMusicHistoryBinding bind(@NonNull View rootView) {
    // Resource bind to: @+id/tv_name
    TextView tvName = rootView.findViewById(R.id.tv_name);
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvName"));
    }

    // The root must be a LinearLayout, so a tv_name found inside another root type still fails
    // here.
    return new ItemMusicHistoryBinding((LinearLayout) rootView, tvName);
  }
}
