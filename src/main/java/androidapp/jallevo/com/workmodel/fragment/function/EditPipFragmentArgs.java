/*
 * Carries one boolean navigation argument, "isAdd", in a raw HashMap. fromBundle reads it from an
 * incoming Bundle and falls back to true when it is absent. toBundle writes it back out. The
 * nested builder either starts from the true default or copies an existing instance. Because every
 * construction path puts the key, getIsAdd can unbox it directly.
 */
package androidapp.jallevo.com.workmodel.fragment.function;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditPipFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private EditPipFragmentArgs() {
    }

    private EditPipFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static EditPipFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditPipFragmentArgs editPipFragmentArgs = new EditPipFragmentArgs();
        // Points the bundle at this class's loader before anything is read, so any parcelled
        // values it unpacks resolve against the app's classes.
        bundle.setClassLoader(EditPipFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isAdd")) {
            editPipFragmentArgs.arguments.put("isAdd", Boolean.valueOf(bundle.getBoolean("isAdd")));
        } else {
            editPipFragmentArgs.arguments.put("isAdd", Boolean.valueOf(true));
        }
        return editPipFragmentArgs;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditPipFragmentArgs editPipFragmentArgs = (EditPipFragmentArgs) object;
        // Two instances are equal when they agree both on whether the key is present and on the
        // boolean value.
        return this.arguments.containsKey("isAdd") == editPipFragmentArgs.arguments.containsKey("isAdd") && getIsAdd() == editPipFragmentArgs.getIsAdd();
    }

    public boolean getIsAdd() {
        return ((Boolean) this.arguments.get("isAdd")).booleanValue();
    }

    public int hashCode() {
        // There are only two possible results: 32 when isAdd is true and 31 when it is false,
        // which matches equals.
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
        return "EditPipFragmentArgs{isAdd=" + getIsAdd() + "}";
    }

    public static class EditPipFragmentArgsBuilder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the source map, so later setIsAdd calls on the builder leave the original args
         * unchanged.
         */
        public EditPipFragmentArgsBuilder(EditPipFragmentArgs editPipFragmentArgs) {
            this.arguments.putAll(editPipFragmentArgs.arguments);
        }

        public EditPipFragmentArgsBuilder() {
            this.arguments.put("isAdd", Boolean.valueOf(true));
        }

        @NonNull
        public EditPipFragmentArgs build() {
            // The private constructor copies this map with putAll, so changing the builder
            // afterwards does not affect args that were already built.
            return new EditPipFragmentArgs(this.arguments);
        }

        public boolean getIsAdd() {
            return ((Boolean) this.arguments.get("isAdd")).booleanValue();
        }

        @NonNull
        public EditPipFragmentArgsBuilder setIsAdd(boolean z) {
            this.arguments.put("isAdd", Boolean.valueOf(z));
            return this;
        }
    }
}
