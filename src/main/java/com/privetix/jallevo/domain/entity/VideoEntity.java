package com.privetix.jallevo.domain.entity;

import android.content.Context;

import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

import org.json.JSONObject;

/**
 * A video as the video lists show it: a local clip (with the work made of it, if any) or a video
 * on the server.
 */
public class VideoEntity {

    private int videoId;
    private String title;
    private String url;
    private String big;
    private String userPic;
    private String nickname;
    private String click;
    private VideoWork work;

    /**
     * From a server list entry: {"vid", "title", "url", "big" (cover), "userPic", "nickname",
     * "click"}.
     */
    public void parse(JSONObject obj) {
        videoId = obj.optInt("vid");
        title = obj.optString("title");
        url = obj.optString("url");
        big = obj.optString("big");
        userPic = obj.optString("userPic");
        nickname = obj.optString("nickname");
        click = obj.optString("click");
    }

    /**
     * From a local clip; its thumbnail is the cover.
     */
    public void parse(VideoClipVO vo) {
        videoId = vo.getId();
        big = vo.getThumb();
    }

    /**
     * Attaches the work made of this clip; its title and play address become the entity's.
     */
    public void parse(Context context, VideoWork work) {
        this.work = work;
        title = work.getTitle();
        url = work.getPlayUrl();
    }

    public int getVideoId() {
        return videoId;
    }

    public VideoWork getWork() {
        return work;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getBig() {
        return big;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getClick() {
        return click;
    }
}
