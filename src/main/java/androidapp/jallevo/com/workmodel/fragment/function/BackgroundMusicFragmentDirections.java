/*
 * Exposes the one navigation action defined here through a static factory; the private constructor
 * keeps the holder class from being instantiated.
 */
package androidapp.jallevo.com.workmodel.fragment.function;

import androidapp.jallevo.com.workmodel.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class BackgroundMusicFragmentDirections {
    private BackgroundMusicFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionBackgroundMusicFragmentToEditMusicFragment() {
        // The action carries only its id and no argument bundle.
        return new ActionOnlyNavDirections(R.id.action_backgroundMusicFragment_to_editMusicFragment);
    }
}
