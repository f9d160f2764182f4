/*
 * Fragment base that routes activity launches and results through IntentModifier.
 * startActivityForResult and the two-argument startActivity encode the intent against the hosting
 * activity before the framework sees it. onActivityResult is final: it decodes the result intent
 * only when the hosting activity answers getFancyActivity with a non-null value, then hands it to
 * onActivityResult2, which subclasses override instead.
 */
package com.privetix.addonsdk;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.protocols.common.Reflection;

public class FancyFragment extends Fragment {
    public Activity getFancyActivity() {
        Activity activity = this.getActivity();
        // Reflection asks the hosting activity for its getFancyActivity result; a null answer
        // keeps the plain hosting activity.
        Activity a = (Activity) Reflection.invoke(activity, "getFancyActivity");
        if (null != a) activity = a;
        return activity;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity a = (Activity) Reflection.invoke(this.getActivity(), "getFancyActivity");
        if (null != a) {
            data = IntentModifier.decode(data);
        }
        // Receives the decoded intent when decoding ran, otherwise the framework's intent as
        // delivered.
        this.onActivityResult2(requestCode, resultCode, data);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(IntentModifier.encode(intent, this.getActivity()), requestCode);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(IntentModifier.encode(intent, this.getActivity()), options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(IntentModifier.encode(intent, this.getActivity()), requestCode, options);
    }

    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
    }

}
