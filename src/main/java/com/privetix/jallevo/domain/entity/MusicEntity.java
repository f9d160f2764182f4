package com.privetix.jallevo.domain.entity;

import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;

/**
 * A piece of music offered for download, with the state of its download: 0 none, 1 loading,
 * 2 done, 3 failed.
 */
public class MusicEntity extends MusicClipVO {

    public int downloadId;

    public int state;

    /**
     * The file name's extension, with its dot (".mp3").
     */
    public String extName;

    public String url;

    public String hash;

    /**
     * bytes
     */
    public long size;
}
