package com.privetix.system.beans.shareManager;

/**
 * What a share posts: its title and text, the kind of work ("video"), the page it links to and the
 * picture shown with it (a path or an address).
 */
public class ShareWork {
    public String title;
    public String type;
    public String shareContent;
    public String targetUrl;
    public String photoPath;
}
