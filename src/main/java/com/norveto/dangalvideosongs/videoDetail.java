/*
 * Holds one list entry's title, thumbnail URL and video id, set by the constructor and read or
 * replaced through getters and setters.
 */
package com.norveto.dangalvideosongs;

public class videoDetail {

	/**
	 * Package-private, so classes in this package can also read these fields directly.
	 */
	String videoname, videoimage, videoid;

	public videoDetail(String videoname, String videoimage, String videoid) {
		super();
		this.videoname = videoname;
		this.videoimage = videoimage;
		this.videoid = videoid;

	}

	public String getVideoname() {
		return videoname;
	}

	public void setVideoname(String videoname) {
		this.videoname = videoname;
	}

	public String getVideoimage() {
		return videoimage;
	}

	public void setVideoimage(String videoimage) {
		this.videoimage = videoimage;
	}


	public String getVideoid() {
		return videoid;
	}


	public void setVideoid(String videoid) {
		this.videoid = videoid;
	}

}
