/*
 * Builds a WebView in code as the whole screen, turns on JavaScript in it and loads the embed URL
 * formed from the "videoid" extra.
 */
package com.norveto.dangalvideosongs;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Plays the video whose id comes in the "videoid" extra: its embed page in a WebView.
 */
public class VideoPlayerView extends Activity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(webView);
		// When the extra is absent, getStringExtra gives null and the concatenation yields a URL
		// ending in "embed/null".
		webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("videoid"));
	}
}
