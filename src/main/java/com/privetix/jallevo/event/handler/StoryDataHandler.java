/*
 * Answers story material requests. Only type "1" is handled, and it replies through sendResult
 * with the list from loadFilterItems.
 */
package com.privetix.jallevo.event.handler;

import android.content.Context;

import com.privetix.meditor.utils.FileUtils;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.StoryDataRequest;
import com.privetix.jallevo.domain.BaseItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 素材库素材的请求处理
 */
public class StoryDataHandler extends BaseCommand {

    @QualifierApplicationContext.applicatonContext
    @Inject
    Context context;


    /**
     * Reads the filter_vs and filter_fs raw resources through the injected context and ignores
     * their contents. It then returns a new empty list whatever the page and pageSize.
     */
    private List<BaseItem> loadFilterItems(int page, int pageSize) {
        FileUtils.readTextFileFromResource(context, R.raw.filter_vs);
        FileUtils.readTextFileFromResource(context, R.raw.filter_fs);
        List<BaseItem> items = new ArrayList<>();

        return items;
    }

    @Override
    protected void execute() {
        // Other request types send no result.
        StoryDataRequest e = (StoryDataRequest) event;

        // 滤镜类型
        if ("1".equals(e.getType())) {
            sendResult(loadFilterItems(e.getPage(), e.getPageSize()));
        }
    }

    @Override
    protected void inject() {
        taskComponent.inject(this);
    }
}
