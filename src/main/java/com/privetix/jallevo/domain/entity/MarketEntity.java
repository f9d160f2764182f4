package com.privetix.jallevo.domain.entity;

/**
 * A market package offered for download, with the state of its download: 0 none, 1 loading,
 * 2 done, 3 failed. It is saved under its kind's directory (dirName) in a directory of its name.
 */
public class MarketEntity {

    public int downloadId;

    public int state;

    public String downloadUrl;

    private String dirName;

    private String name;

    public MarketEntity(String dirName, String name, String downloadUrl) {
        this.dirName = dirName;
        this.name = name;
        this.downloadUrl = downloadUrl;
    }

    public String getDirName() {
        return dirName;
    }

    public String getName() {
        return name;
    }
}
