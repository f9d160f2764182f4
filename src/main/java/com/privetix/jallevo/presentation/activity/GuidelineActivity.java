package com.privetix.jallevo.presentation.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.jallevo.databinding.ActivityGuidelineBinding;
import com.privetix.protocol.jallevo.event.VipEvent;
import com.privetix.common.event.EventBus2;

/**
 * The first-run guide of the floating recorder bar (activity_guideline), opened by
 * AddonStartRecordBarActivity instead of the bar: "I know" closes it, the VIP button asks the
 * host for the VIP page, as the VIP popups do.
 */
public class GuidelineActivity extends InjectingActivity {
    private ActivityGuidelineBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuidelineBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        binding.btnIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus2.post(new VipEvent(VipEvent.VIP_EVENT_TYPE_GET_VIP));
                finish();
            }
        });
    }
}
