/*
 * Photo publisher screen whose material action opens MaterialActivity with panel 3 in its extras,
 * then closes itself.
 */
package com.privetix.jallevo.modules.publisher.photo;

import android.os.Bundle;

import com.privetix.privetixPublisher.PublisherPhotoActivityBase;
import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.jallevo.modules.material.MaterialActivity;

public class PublisherPhotoActivity extends PublisherPhotoActivityBase {
    @Override
    protected void openMaterial() {
        Bundle bundle = new Bundle();
        bundle.putInt("panel",3);
        ActivityNavigator.startActivity(this, MaterialActivity.class.getName(), bundle);
        // Finishing here takes this screen off the back stack.
        finish();
    }
}
