/*
 * Holds the detail of one video: a cover, a PlayCode with swf, html and url forms, and a list of
 * VideoFile entries, each of which may carry a VideoTranscode. The classes only store and return
 * values. Every getter returns the stored reference itself and every setter replaces it, so lists
 * passed in or out are shared, not copied. All scalar values, including sizes, dimensions and
 * durations, are kept as Strings, so callers must parse them. Nothing is validated, and any field
 * stays null until set.
 */
package app.video.model;

import java.util.List;

/**
 * No field is initialized, so a fresh instance returns null from getItems, not an empty list.
 */
public class VideoDetail {

	private String cover;
	/**
	 * The three forms inside PlayCode are independent fields; nothing here chooses among them or
	 * requires any of them to be set.
	 */
	private PlayCode code;
	private List<VideoFile> items;
	
	public PlayCode getCode() {
		return code;
	}
	
	public String getCover() {
		return cover;
	}
	
	public List<VideoFile> getItems() {
		return items;
	}
	
	public void setCode(PlayCode code) {
		this.code = code;
	}
	
	public void setCover(String cover) {
		this.cover = cover;
	}
	
	public void setItems(List<VideoFile> items) {
		this.items = items;
	}
	
	/**
	 * Declared static, so it can be created and filled without an enclosing VideoDetail.
	 */
	public static class PlayCode {
		
		private String swf;
		private String html;
		private String url;
		
		public String getHtml() {
			return html;
		}
		public String getSwf() {
			return swf;
		}
		public String getUrl() {
			return url;
		}
		
		public void setHtml(String html) {
			this.html = html;
		}
		
		public void setSwf(String swf) {
			this.swf = swf;
		}
		
		public void setUrl(String url) {
			this.url = url;
		}
	}
	
	/**
	 * One file entry. canPlay and status are kept as plain strings with no interpretation here,
	 * and transcode is null unless set.
	 */
	public static class VideoFile {

		private String  bitrate;
		private String  canPlay;
		private String  cover;
		private String  definition;
		private String  duration;
		private String  format;
		private String  height;
		private String  md5;
		private String  path;
		private String  size;
		private String  status;
		private String  taskId;
		private String  taskName;
		private String  transcodeId;
		private String  vid;
		private String  videoName;
		private String  width;
		/**
		 * The only field that is not a String; it links this file entry to its transcode data.
		 */
		private VideoTranscode transcode;
		
		public String getBitrate() {
			return bitrate;
		}

		public String getCanPlay() {
			return canPlay;
		}

		public String getCover() {
			return cover;
		}

		public String getDefinition() {
			return definition;
		}

		public String getDuration() {
			return duration;
		}

		public String getFormat() {
			return format;
		}

		public String getHeight() {
			return height;
		}

		public String getMd5() {
			return md5;
		}

		public String getPath() {
			return path;
		}

		public String getSize() {
			return size;
		}

		public String getStatus() {
			return status;
		}

		public String getTaskId() {
			return taskId;
		}

		public String getTaskName() {
			return taskName;
		}

		public VideoTranscode getTranscode() {
			return transcode;
		}

		public String getTranscodeId() {
			return transcodeId;
		}

		public String getVid() {
			return vid;
		}

		public String getVideoName() {
			return videoName;
		}

		public String getWidth() {
			return width;
		}

		public void setBitrate(String bitrate) {
			this.bitrate = bitrate;
		}

		public void setCanPlay(String canPlay) {
			this.canPlay = canPlay;
		}

		public void setCover(String cover) {
			this.cover = cover;
		}

		public void setDefinition(String definition) {
			this.definition = definition;
		}

		public void setDuration(String duration) {
			this.duration = duration;
		}

		public void setFormat(String format) {
			this.format = format;
		}

		public void setHeight(String height) {
			this.height = height;
		}

		public void setMd5(String md5) {
			this.md5 = md5;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public void setSize(String size) {
			this.size = size;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setTaskId(String taskId) {
			this.taskId = taskId;
		}

		public void setTaskName(String taskName) {
			this.taskName = taskName;
		}

		public void setTranscode(VideoTranscode transcode) {
			this.transcode = transcode;
		}

		public void setTranscodeId(String transcodeId) {
			this.transcodeId = transcodeId;
		}

		public void setVid(String vid) {
			this.vid = vid;
		}

		public void setVideoName(String videoName) {
			this.videoName = videoName;
		}

		public void setWidth(String width) {
			this.width = width;
		}
	}
	
	/**
	 * Declared static like its siblings. urls is its only list field and is null, not empty, until
	 * setUrls is called.
	 */
	public static class VideoTranscode {

		private String duration;
		private String height;
		private String path;
		private String size;
		private String transcodeId;
		private List<String> urls;
		private String videoName;
		private String width;

		public String getDuration() {
			return duration;
		}

		public String getHeight() {
			return height;
		}

		public String getPath() {
			return path;
		}

		public String getSize() {
			return size;
		}

		public String getTranscodeId() {
			return transcodeId;
		}

		/**
		 * Returns the live list, so changes a caller makes show through later getUrls calls.
		 */
		public List<String> getUrls() {
			return urls;
		}

		public String getVideoName() {
			return videoName;
		}

		public String getWidth() {
			return width;
		}

		public void setDuration(String duration) {
			this.duration = duration;
		}

		public void setHeight(String height) {
			this.height = height;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public void setSize(String size) {
			this.size = size;
		}

		public void setTranscodeId(String transcodeId) {
			this.transcodeId = transcodeId;
		}

		public void setUrls(List<String> urls) {
			this.urls = urls;
		}

		public void setVideoName(String videoName) {
			this.videoName = videoName;
		}

		public void setWidth(String width) {
			this.width = width;
		}
	}
	
}
