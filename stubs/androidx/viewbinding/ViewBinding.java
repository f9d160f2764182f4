// Stand-in for androidx.databinding:viewbinding, the artifact that holds this interface: no
// registry serves it in any version. It is the one-method interface that the generated
// *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A type which binds the views in a layout XML to fields. */
public interface ViewBinding {
    /** Returns the outermost view in the associated layout file. */
    @NonNull
    View getRoot();
}
