/*
 * Keeps one upload's screen in step with the publisher. onCreate reads the VideoWork from the
 * intent and registers for events. afterInjectView builds the state label, wires the retry tap and
 * the share button, and draws once. showState redraws the whole screen from the current work. Each
 * PublishWorkEvent for the same work id swaps in the event's copy and redraws, so the label, the
 * offline tip and the share row come from the latest object. The registration made in onCreate is
 * undone in onDestroy.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.event.EventBus2;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityPublishV3Binding;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.NetStateTarget;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;

import javax.inject.Inject;

/**
 * Follows the upload of a work (the extra "work") that was handed to the publisher: its state
 * and progress, a note while the phone is offline, and once it is published, sharing its page.
 */
public class PublishActivityV3 extends InjectingActivity {
    @Inject
    HttpRequestClient httpClient;
    @Inject
    RequestParamsFactory requestParamsFactory;
    @Inject
    Account account;

    private ActivityPublishV3Binding binding;
    private TextView stateLabel;
    /**
     * The work being shown. onEventMainThread replaces it with a newer object rather than editing
     * it.
     */
    private VideoWork work;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "work" extra gives null. showState and the event handler both check for it,
        // and the screen then shows the failed label and never offers sharing.
        work = (VideoWork) getIntent().getParcelableExtra("work");
        binding = ActivityPublishV3Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Paired with the unregister in onDestroy; from here on onEventMainThread receives
        // PublishWorkEvents.
        EventBus2.register(this);
    }

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        // The label is built in code and added to the content frame, so it exists only once
        // afterInjectView has run; showState writes to it and must not run before then.
        stateLabel = new TextView(this);
        binding.frameLayoutContent.addView(stateLabel);
        // A failed upload's label says a tap retries it, as the queue screen's rows do.
        stateLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is checked at tap time, so taps on a queued, uploading or published
                // work do nothing. The label is not redrawn here; it changes only through
                // showState, on a later PublishWorkEvent.
                if (work != null && work.getState() == NetStateTarget.STATE_FAILED) {
                    JallevoCore.getInstance().getPublisher().rePublish(work);
                }
            }
        });
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // First draw, made once the label and both listeners exist.
        showState();
    }

    /**
     * Each call overwrites all three parts of the screen: the offline tip, the state text and the
     * share row.
     */
    void showState() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The tip is hidden only when there is an active network that reports itself connected; no
        // active network (null) counts as offline.
        binding.tvNoNetTip.setVisibility(network != null && network.isConnected() ? View.GONE : View.VISIBLE);
        if (work == null) {
            stateLabel.setText(R.string.publish_state_failed);
            binding.llShareLayout.setVisibility(View.GONE);
            return;
        }
        int state = work.getState(); // read once: the queue's thread moves it on
        switch (state) {
            case NetStateTarget.STATE_UPLOADING:
                // The uploading text is formatted with the work's progress, e.g. a progress of 40
                // fills the string's placeholder with 40.
                stateLabel.setText(getString(R.string.publish_state_uploading, work.getProgress()));
                break;
            case NetStateTarget.STATE_FAILED:
                stateLabel.setText(R.string.publish_state_failed);
                break;
            case NetStateTarget.STATE_PUBLISHED:
                stateLabel.setText(R.string.publish_state_published);
                break;
            // Any state other than uploading, failed or published is shown as queued.
            default:
                stateLabel.setText(R.string.publish_state_queued);
                break;
        }
        // Share is offered only for a published work. Reusing the same local state as the switch
        // keeps the text and the row in agreement.
        binding.llShareLayout.setVisibility(
                state == NetStateTarget.STATE_PUBLISHED ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes the work's title, detail and share URL to ShareActivity, which joins the non-empty
     * ones into one text.
     */
    void share() {
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("title", work.getTitle());
        intent.putExtra("shareContent", work.getDetail());
        intent.putExtra("targetUrl", work.getShareUrl());
        startActivity(intent);
    }

    public void onEventMainThread(PublishWorkEvent event) {
        IWork changed = event.getWork();
        // Only a VideoWork with the same work id as the shown one is taken; other works, or events
        // while no work is shown, are ignored. Example: with id 7 shown, an event for id 9 does
        // nothing, while an event for id 7 replaces work and redraws.
        if (work != null && changed instanceof VideoWork && changed.getWorkId() == work.getWorkId()) {
            work = (VideoWork) changed;
            showState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }
}
