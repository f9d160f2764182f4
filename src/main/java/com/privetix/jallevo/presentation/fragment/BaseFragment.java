package com.privetix.jallevo.presentation.fragment;

import android.app.Fragment;
import android.content.Intent;

/**
 * Base of the screens' pages: a platform fragment whose results arrive in onActivityResult2, as
 * on the screens.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onActivityResult2(requestCode, resultCode, data);
    }

    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
    }
}
