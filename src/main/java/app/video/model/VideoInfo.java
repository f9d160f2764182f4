/*
 * Plain holder for one video's identifiers and labels, from which the stats reporter sends vid,
 * name and channel. vid and videoId are separate fields, each set on its own.
 */
package app.video.model;

public class VideoInfo {

	private String channel;
	private String videoId;
	private String name;
	private String sourceName;
	private String vid;

	public String getChannel() {
		return channel;
	}

	public String getName() {
		return name;
	}

	public String getSourceName() {
		return sourceName;
	}

	public String getVid() {
		return vid;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}
	
}
