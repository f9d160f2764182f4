/*
 * Pairs a url string with a definition string; both stay null until set.
 */
package app.video.model;

public class VideoSource {

	private String definition;
	private String url;
	
	public String getDefinition() {
		return definition;
	}

	public String getUrl() {
		return url;
	}

	public void setDefinition(String definition) {
		this.definition = definition;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
}
