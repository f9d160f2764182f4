package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

/**
 * A view Binding class for the layout <code>item_photo_import.xml</code>
 * <pre>
 *     Contains following binding info:
 *        - Object: android.widget.LinearLayout viewType: view
 *        Binding name: root
 *        - Object: android.widget.Button viewType: view
 *        Binding name: btnCloudAlbum  ,resource bind to: @+id/btnCloudAlbum
 *        - Object: android.widget.Button viewType: view
 *        Binding name: btnImportPhoto  ,resource bind to: @+id/btnImportPhoto
 *
 * </pre>
 */
public final class ItemPhotoImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnCloudAlbum;

  @NonNull
  public final Button btnImportPhoto;

  private ItemPhotoImportBinding(@NonNull LinearLayout root, @NonNull Button btnCloudAlbum,
      @NonNull Button btnImportPhoto) {
    this.root = root;
    this.btnCloudAlbum = btnCloudAlbum;
    this.btnImportPhoto = btnImportPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotoImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so layout params come from parent without adding the view twice.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both buttons are required and checked in field order, btnCloudAlbum first. The first one
   * missing throws NullPointerException naming the field, and no binding is returned.
   */
  @NonNull
  public static ItemPhotoImportBinding bind(@NonNull View rootView) {
    // Resource bind to: @+id/btnCloudAlbum
    Button btnCloudAlbum = rootView.findViewById(R.id.btnCloudAlbum);
    if (btnCloudAlbum == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("btnCloudAlbum"));
    }

    // Resource bind to: @+id/btnImportPhoto
    Button btnImportPhoto = rootView.findViewById(R.id.btnImportPhoto);
    if (btnImportPhoto == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("btnImportPhoto"));
    }

    // The root must be a LinearLayout, or this cast throws after both buttons were found.
    return new ItemPhotoImportBinding((LinearLayout) rootView, btnCloudAlbum, btnImportPhoto);
  }
}
