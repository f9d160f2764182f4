/*
 * Hosts the user space page as a screen of its own. onCreate records whether the activity is being
 * recreated and inflates the layout. afterInjectView then sets the title and either adds a new
 * UserSpaceFragment to the container or reattaches the account click handler to the fragment the
 * manager restored.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityUserSpaceBinding;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.presentation.activity.InjectingActivity;
import com.privetix.jallevo.presentation.activity.LogoutAccountActivity;

/**
 * 设置: the user space page (account, recording settings, links) on a screen of its own, as the
 * web page's settings button opens it.
 */
public class UserSpaceActivity extends InjectingActivity {
    private ActivityUserSpaceBinding binding;
    private boolean restored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate: a non-null bundle means the fragment manager brings back the
        // earlier page, so adding another would stack a second copy.
        restored = savedInstanceState != null;
        super.onCreate(savedInstanceState);
        binding = ActivityUserSpaceBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        binding.titleBar.setTitle(getString(R.string.user_space_title));
        if (!restored) {
            UserSpaceFragment page = new UserSpaceFragment();
            // A tap on the account opens LogoutAccountActivity.
            page.setOnClickAccount(() -> ActivityLauncher.startActivity(this, LogoutAccountActivity.class));
            getFragmentManager().beginTransaction()
                    .add(R.id.fl_main_my_video_container, page)
                    .commit();
        } else {
            // The click handler is a lambda held by the fragment rather than saved state, so a
            // restored fragment comes back without it and must be given it again.
            Object page = getFragmentManager().findFragmentById(R.id.fl_main_my_video_container);
            if (page instanceof UserSpaceFragment) {
                ((UserSpaceFragment) page).setOnClickAccount(() -> ActivityLauncher.startActivity(this, LogoutAccountActivity.class));
            }
        }
    }
}
