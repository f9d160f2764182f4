/*
 * Answers video list requests for a paging screen, choosing one of three paths by the event's type
 * string in execute. The local path reads a page of stored clips and drops those whose file is
 * gone. It then decorates each entity with a matching saved video work, and last with any queued
 * publishing work, so publishing data is applied last and wins. The remote path fetches one page
 * synchronously and falls back to the cached first page when offline or when the response cannot
 * be parsed.
 */
package com.privetix.jallevo.event.handler;

import android.content.Context;
import android.os.Build;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.basiclibrary.util.NetworkUtils;
import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.util.CryptoUtils;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.jallevo.application.event.VideoEvent;
import com.privetix.jallevo.domain.entity.VideoEntity;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.NetStateTarget;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.bean.Account;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoQueryTask extends BaseCommand {

    @QualifierApplicationContext.applicatonContext @Inject Context context;
    @Inject RequestParamsFactory requestParams;
    @Inject HttpRequestClient httpClient;
    @Inject CacheStore cache;
    @Inject Account account;

    /**
     * Read once when the task is built. When it is null, attachPublishingWorks leaves entities
     * untouched, so the local list is still sent, only without publishing state.
     */
    private NetStateTarget publisher = JallevoCore.getInstance().getPublisher();


    @Override
    protected void inject() {
        taskComponent.inject(this);
    }

    @Override
    protected void execute() {
        VideoEvent event = (VideoEvent)this.event;
        if ("VideoEvent_queryVideoEntityListLocal".equals(event.getType())){
            try {
                List<VideoEntity> list = loadLocalVideos(event.getPage(), event.getPageSize());
                //附加视频作品信息
                attachVideoWorks(list, 6, 7, 1);
                //附加发布状态信息
                attachPublishingWorks(list);
                sendResult(list);
            } catch (SQLException e) {
                e.printStackTrace();
                handleError();
            }
        } else if ("VideoEvent_queryVideoEntityListRemote".equals(event.getType())){
            try {
                List<VideoEntity> list = fetchRemoteVideos(event.getPage(), event.getPageSize());
                sendResult(list);
            } catch (JSONException e) {
                e.printStackTrace();
                handleError();
            }
        } else if ("VideoEvent_appendPublishingWorkInfo".equals(event.getType())) {
            // Unchecked cast of the event payload. A null payload ends without sendResult or
            // notifyDone. A database error is printed and notifyDone still fires, with entities
            // possibly only partly updated.
            List<VideoEntity> entities = (List<VideoEntity>) event.getData();
            if (entities != null) {
                try {
                    attachPublishingWorks(entities);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                notifyDone();
            }
        }

    }

    /**
     * The varargs states go straight to StoryWorkCenter; with none given the query is skipped and
     * entities keep whatever work they had.
     */
    private void attachVideoWorks(List<VideoEntity> list, int... states) throws SQLException {
        if(states.length == 0) {
            return;
        }
        List<VideoWork> videoWorks = StoryWorkCenter.getInstance().getWorkByStates(states);
        Collections.sort(videoWorks, new Comparator<VideoWork>() {
            @Override
            public int compare(VideoWork o1, VideoWork o2) {
                // Both branches give ascending date order; the manual comparison stands in for
                // Long.compare below KITKAT. With dates 5, 9 and 7 the list becomes 5, 7, 9, and
                // the loop below visits 9, 7, 5.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    return Long.compare(o1.getDate(), o2.getDate());
                } else {
                    return (o1.getDate() < o2.getDate() ? -1 : (o1.getDate() == o2.getDate() ? 0 : 1));
                }
            }
        });
        // newest works first; each work is attached to at most one entity that has none yet
        for (int i=videoWorks.size() -1 ; i >=0; i--) {
            VideoWork videoWork = videoWorks.get(i);
            WorkAble:for (VideoEntity entity : list) {
                List<WorkTable> tables = StoryWorkCenter.getInstance().getWorkClipItems(videoWork.getWorkId());
                for (WorkTable table : tables) {
                    // A work matches an entity when one of its clip rows has clip type 1 and the
                    // entity's video id. The getWork() == null test lets a newer work claim an
                    // entity first and stops older works from replacing it.
                    if (table.getClipId() == entity.getVideoId() && table.getClipType() == 1 && entity.getWork() == null) {
                        entity.parse(context, videoWork);
                        break WorkAble;
                    }
                }
            }
        }
    }

    private void attachPublishingWorks(List<VideoEntity> list) throws SQLException {
        if (publisher == null) {
            return;
        }
        List<IWork> works = publisher.getTaskQueueWorksByUser(account, 1);
        if (works == null) {
            return;
        }
        for (IWork work : works) {
            if (work instanceof VideoWork) {
                VideoWork videoWork = (VideoWork) work;
                for (VideoEntity entity : list) {
                    List<WorkTable> tables = StoryWorkCenter.getInstance().getWorkClipItems(videoWork.getWorkId());
                    for (WorkTable table : tables) {
                        // There is no existing-work check here. So a queued work overwrites one
                        // attached earlier, a later queue entry overwrites an earlier one, and one
                        // work can decorate several entities; the break only ends the clip-row
                        // loop for the current entity.
                        if (table.getClipId() == entity.getVideoId() && table.getClipType() == 1) {
                            entity.parse(context, videoWork);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * A field rather than a local because the anonymous handler assigns it; it is reset at the
     * start of each fetch so an earlier failure does not force the cache path.
     */
    private boolean offline = false;
    private List<VideoEntity> fetchRemoteVideos(int page, int pageSize) throws JSONException {
        offline = false;
        final List<VideoEntity> list = new ArrayList<>();
        ParamHolder params = requestParams.create();
        params.put("bid", account.getBid());
        params.put("sort", "id");
        params.put("page", page);
        params.put("pageSize", pageSize);
        // Cache key made of the base address plus the encoded params, so each account and page has
        // its own entry, though only page 1 is ever read back.
        final String url = "http://m.videosite.example/mobile/apps/apps.php?module=jallevo&func=userAsset&"+params.toString();
        if (NetworkUtils.isNetworkAvailable(context)) {
            // The offline test after this call reads what the callbacks set, so it relies on them
            // having run before getSync returns.
            httpClient.getSync("http://m.videosite.example/mobile/apps/apps.php?module=jallevo&func=userAsset", params, new JsonResponseHandler() {
                @Override
                protected void onSuccess(JSONObject resp) {
                    try {
                        JSONArray array = resp.getJSONArray("data");
                        // The raw array is cached only after every element parsed, so the cache
                        // keeps the last good server data.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            VideoEntity entity = new VideoEntity();
                            entity.parse(obj);
                            list.add(entity);
                        }
                        cache.setCache(url, array.toString());
                    } catch (JSONException e) {
                        // Entities parsed before the error are dropped; for page 1 the cached
                        // entities are loaded instead.
                        e.printStackTrace();
                        list.clear();
                        offline = true;
                    }
                }

                @Override
                protected void onFail(Throwable throwable, String s, String s1) {
                    offline = true;
                }
            });
        } else {
            offline = true;
        }

        // Later pages get no cache fallback and come back empty when offline. A malformed cache
        // string makes the JSONArray constructor throw JSONException, which execute turns into
        // handleError.
        if (offline && page == 1) {
            //离线优先加载缓存
            String cacheJson = cache.getCache(url);
            if (!CryptoUtils.isEmptyOrNull(cacheJson)) {
                JSONArray array = new JSONArray(cacheJson);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    VideoEntity entity = new VideoEntity();
                    entity.parse(obj);
                    list.add(entity);
                }
            }
        }

        return list;
    }

    private List<VideoEntity> loadLocalVideos(int page, int pageSize) throws SQLException {
        List<VideoClipVO> voList = StoryAssetCenter.getInstance().getVideos(page, pageSize);
        List<VideoEntity> list = new ArrayList<>();
        for (VideoClipVO vo : voList) {
            // Missing files are skipped, so a page can hold fewer than pageSize entities; later
            // pages are not pulled forward to fill the gap.
            if (FileUtils.exists(vo.getPath())) {
                VideoEntity entity = new VideoEntity();
                entity.parse(vo);
                list.add(entity);
            }
        }
        return list;
    }
}
