/*
 * Mutable holder for everything a share task needs: platform code, texts, video id, page address,
 * picture path, token and md5. All fields are public and can be set directly or through the full
 * constructor.
 */
package com.privetix.system.beans.task.shareTask;

public class ShareTaskParameter {
    /**
     * Defaults to 0, which is none of the platform codes in IShareTask.
     */
    public int platform = 0;
    public String md5;
    public String description, title, content, vid;
    public String pageUrl;
    public String picPath;
    public String token;

    public ShareTaskParameter() { }

	/**
	 * Arguments come in a different order from the field declarations, with md5 last, so
	 * positional calls must follow this signature.
	 */
	public ShareTaskParameter(
		int _platform,
		String _description,
		String _title,
		String _content,
		String _vid,
		String _pageUrl,
		String _picPath,
		String _token,
		String _md5
	) {
		platform = _platform;
		description = _description;
		title = _title;
		content = _content;
		vid = _vid;
		pageUrl = _pageUrl;
		picPath = _picPath;
		token = _token;
		md5 = _md5;
	}
}
