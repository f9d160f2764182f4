package com.privetix.privetixPublisher;

import android.view.View;

import com.privetix.baselib.util.NetworkUtil;

/**
 * Publish: a logged-in user, a network, a title and a category are needed; what is missing is
 * asked for, otherwise the work goes to be packed and uploaded.
 */
class PublishClickListener implements View.OnClickListener {
    private final PublisherActivityBase activity;

    PublishClickListener(PublisherActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PublisherConfig.getUserId().isEmpty()) {
            activity.showUploadTips();
        } else if (!NetworkUtil.isNetworkAvailable(activity)) {
            activity.showNetworkDialog();
        } else if (activity.titleInput.getText().toString().trim().isEmpty()) {
            activity.redTips.show(StringRes.aipaipublisher_tips_title, 3000);
        } else if (activity.sortSelector.getSltDataFirst() == -1) {
            activity.redTips.show(StringRes.aipaipublisher_tips_sort, 3000);
        } else if (activity.limitTitleLength(true) && activity.formatIntro(true)) {
            activity.limitTagLength(true);
            activity.submitDraft();
        }
    }
}
