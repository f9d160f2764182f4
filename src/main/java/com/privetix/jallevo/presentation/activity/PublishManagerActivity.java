/*
 * Lists the signed-in user's queued works and keeps the list current. refresh rebuilds both the
 * works list and the adapter's rows from the publisher. It runs after setup, after each tap on a
 * failed row and each long press, and on every PublishWorkEvent. Row positions in the click
 * handlers index into works, which holds only because refresh fills works and the rows in the same
 * order. The publisher is fetched from JallevoCore on every use rather than held.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.privetix.common.event.EventBus2;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityPublishManagerBinding;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.publish.NetStateTarget;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's works in the publish queue (activity_publish_manager), each with its
 * state and progress, kept up to date from the publisher's events. A tap retries a failed work;
 * a long press stops and removes a work from the queue.
 */
public class PublishManagerActivity extends InjectingActivity {
    Account account;
    @QualifierPackageContext.packageContext
    Context packageContext;
    private ActivityPublishManagerBinding binding;
    /**
     * Parallel to the adapter's rows: works.get(i) is the work drawn at row i. The list is final
     * and is only cleared and refilled, never replaced.
     */
    private final List<IWork> works = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPublishManagerBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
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
        // Starts empty; refresh fills it.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                IWork work = works.get(position);
                // Only a failed work is retried; taps on any other row do nothing and do not
                // refresh.
                if (work.getState() == NetStateTarget.STATE_FAILED) {
                    publisher().rePublish(work);
                    refresh();
                }
            }
        });
        binding.listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                IWork work = works.get(position);
                // Stops the work first, then removes it from the queue, then redraws. A work in
                // any state can be removed this way.
                publisher().stopPublish(work);
                publisher().removePublish(work);
                refresh();
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
        refresh();
    }

    private NetStateTarget publisher() {
        return JallevoCore.getInstance().getPublisher();
    }

    /**
     * Rebuilds the list from scratch each time. The works for 1 come first, then those for 2, and
     * each row is publish_manager_row filled with the work id and its state text. Example: two
     * works from the first query and one from the second give three rows, hide the empty tip, and
     * fill the count string with 3.
     */
    void refresh() {
        works.clear();
        works.addAll(publisher().getTaskQueueWorksByUser(account, 1));
        works.addAll(publisher().getTaskQueueWorksByUser(account, 2));
        List<String> rows = new ArrayList<>();
        for (IWork work : works) {
            rows.add(packageContext.getString(R.string.publish_manager_row, work.getWorkId(), stateLabel(work)));
        }
        // The adapter is cleared and refilled, not replaced, so the list view keeps the same
        // adapter.
        adapter.clear();
        adapter.addAll(rows);
        boolean empty = works.isEmpty();
        binding.imgNoworkTip.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.publishBottomView.setText(getString(R.string.publish_manager_count, works.size()));
    }

    /**
     * Same mapping as PublishActivityV3.showState: uploading shows its progress, failed and
     * published have their own text, and every other state reads as queued.
     */
    private String stateLabel(IWork work) {
        switch (work.getState()) {
            case NetStateTarget.STATE_UPLOADING:
                return getString(R.string.publish_state_uploading, work.getProgress());
            case NetStateTarget.STATE_FAILED:
                return getString(R.string.publish_state_failed);
            case NetStateTarget.STATE_PUBLISHED:
                return getString(R.string.publish_state_published);
            default:
                return getString(R.string.publish_state_queued);
        }
    }

    /**
     * Any publish event refreshes the whole list, whichever work it concerns.
     */
    public void onEventMainThread(PublishWorkEvent event) {
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }
}
