/*
 * Builds the navigation action from the pip screen to the edit pip screen. The static factory
 * returns an action with an empty argument map. setIsAdd records the flag, and getArguments turns
 * it into the Bundle handed to the navigator, writing true when the flag was never set.
 */
package androidapp.jallevo.com.workmodel.fragment.function;

import android.os.Bundle;

import androidapp.jallevo.com.workmodel.R;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class PipFragmentDirections {
    private PipFragmentDirections() {
    }

    @NonNull
    public static ActionPipFragmentToEditPipFragment actionPipFragmentToEditPipFragment() {
        return new ActionPipFragmentToEditPipFragment();
    }

    public static class ActionPipFragmentToEditPipFragment implements NavDirections {
        /**
         * Stays empty until setIsAdd is called; an absent "isAdd" key is read as true everywhere
         * it is used.
         */
        private final HashMap arguments = new HashMap();

        private ActionPipFragmentToEditPipFragment() {
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPipFragmentToEditPipFragment actionPipFragmentToEditPipFragment = (ActionPipFragmentToEditPipFragment) object;
            // Key presence is also compared, so an action left at the default is not equal to one
            // given setIsAdd(true), even though both report true.
            return this.arguments.containsKey("isAdd") == actionPipFragmentToEditPipFragment.arguments.containsKey("isAdd") && getIsAdd() == actionPipFragmentToEditPipFragment.getIsAdd() && getActionId() == actionPipFragmentToEditPipFragment.getActionId();
        }

        public int getActionId() {
            return R.id.action_pipFragment_to_editPipFragment;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("isAdd")) {
                bundle.putBoolean("isAdd", ((Boolean) this.arguments.get("isAdd")).booleanValue());
            } else {
                bundle.putBoolean("isAdd", true);
            }
            return bundle;
        }

        public boolean getIsAdd() {
            return !this.arguments.containsKey("isAdd") || ((Boolean) this.arguments.get("isAdd")).booleanValue();
        }

        public int hashCode() {
            // Combines the flag and the action id: with isAdd true the result is (31 + 1) * 31 =
            // 992 plus the action id.
            return ((31 + (getIsAdd() ? 1 : 0)) * 31) + getActionId();
        }

        @NonNull
        public ActionPipFragmentToEditPipFragment setIsAdd(boolean z) {
            this.arguments.put("isAdd", Boolean.valueOf(z));
            return this;
        }

        public String toString() {
            return "ActionPipFragmentToEditPipFragment(actionId=" + getActionId() + "){isAdd=" + getIsAdd() + "}";
        }
    }
}
