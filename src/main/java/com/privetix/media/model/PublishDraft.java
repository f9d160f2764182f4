package com.privetix.media.model;

/**
 * What was typed for publishing a video and not yet sent: title, introduction, tags, the chosen
 * category label and the game ids.
 */
public class PublishDraft {

    public String title;
    public String intro;
    public String tag;
    public String sortLabel;
    public String gameId;
    public String firstGameId;

    public PublishDraft(String title, String intro, String tag, String sortLabel, String gameId, String firstGameId) {
        this.title = title;
        this.intro = intro;
        this.tag = tag;
        this.sortLabel = sortLabel;
        this.gameId = gameId;
        this.firstGameId = firstGameId;
    }
}
