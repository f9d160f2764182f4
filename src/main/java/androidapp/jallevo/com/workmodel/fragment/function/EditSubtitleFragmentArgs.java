/*
 * Holds the "isAdd" boolean argument for the edit subtitle screen in a raw HashMap. fromBundle
 * fills it from a Bundle and uses true when the key is missing, and toBundle serialises it again.
 * The nested builder creates a fresh instance that defaults to true, or copies an existing one.
 * Since every way of constructing an instance stores the key, getIsAdd unboxes without a null
 * check.
 */
package androidapp.jallevo.com.workmodel.fragment.function;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditSubtitleFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private EditSubtitleFragmentArgs() {
    }

    private EditSubtitleFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static EditSubtitleFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditSubtitleFragmentArgs editSubtitleFragmentArgs = new EditSubtitleFragmentArgs();
        // Sets this class's loader on the bundle before reading from it, so any values unparcelled
        // from it load against the app's classes.
        bundle.setClassLoader(EditSubtitleFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isAdd")) {
            editSubtitleFragmentArgs.arguments.put("isAdd", Boolean.valueOf(bundle.getBoolean("isAdd")));
        } else {
            // A missing key falls back to true, the same default the no-argument builder uses.
            editSubtitleFragmentArgs.arguments.put("isAdd", Boolean.valueOf(true));
        }
        return editSubtitleFragmentArgs;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditSubtitleFragmentArgs editSubtitleFragmentArgs = (EditSubtitleFragmentArgs) object;
        // Requires both the presence of the key and the boolean itself to match.
        return this.arguments.containsKey("isAdd") == editSubtitleFragmentArgs.arguments.containsKey("isAdd") && getIsAdd() == editSubtitleFragmentArgs.getIsAdd();
    }

    public boolean getIsAdd() {
        return ((Boolean) this.arguments.get("isAdd")).booleanValue();
    }

    public int hashCode() {
        // Yields 32 for isAdd true and 31 for false, so equal instances always share a hash.
        return 31 + (getIsAdd() ? 1 : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("isAdd")) {
            bundle.putBoolean("isAdd", ((Boolean) this.arguments.get("isAdd")).booleanValue());
        } else {
            bundle.putBoolean("isAdd", true);
        }
        return bundle;
    }

    public String toString() {
        return "EditSubtitleFragmentArgs{isAdd=" + getIsAdd() + "}";
    }

    public static class EditSubtitleFragmentArgsBuilder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of the given args' map, so editing the builder never changes that
         * instance.
         */
        public EditSubtitleFragmentArgsBuilder(EditSubtitleFragmentArgs editSubtitleFragmentArgs) {
            this.arguments.putAll(editSubtitleFragmentArgs.arguments);
        }

        public EditSubtitleFragmentArgsBuilder() {
            this.arguments.put("isAdd", Boolean.valueOf(true));
        }

        @NonNull
        public EditSubtitleFragmentArgs build() {
            // The map is copied again by the private constructor, so a built instance is
            // unaffected by later changes to the builder.
            return new EditSubtitleFragmentArgs(this.arguments);
        }

        public boolean getIsAdd() {
            return ((Boolean) this.arguments.get("isAdd")).booleanValue();
        }

        @NonNull
        public EditSubtitleFragmentArgsBuilder setIsAdd(boolean z) {
            this.arguments.put("isAdd", Boolean.valueOf(z));
            return this;
        }
    }
}
