/*
 * Robolectric tests that drive DangalVideoActivity and read back the views and intents it
 * produces. Each test gets an activity taken through setup, meaning create, start and resume. The
 * helper row inflates one list row straight from the adapter. The helper choose opens the popup
 * menu, fires its listener with one item and returns the intent that the item started. The tests
 * cover the list contents, the thumbnail tap that starts VideoPlayerView and that player's loaded
 * URL, the rate fallback, the share chooser and the top banner.
 */
package com.norveto.dangalvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class DangalVideoActivityTest {

	/**
	 * JUnit makes a new test instance for every test method, so this initializer gives each test a
	 * fresh activity with an empty started-activity queue.
	 */
	private final DangalVideoActivity activity = Robolectric.buildActivity(DangalVideoActivity.class).setup().get();

	private View row(int position) {
		ListView list = activity.findViewById(R.id.listvideo);
		// A null convertView forces the adapter to inflate a new row, and the list is passed as
		// parent so the row gets list layout params.
		return list.getAdapter().getView(position, null, list);
	}

	private Intent choose(int itemId) {
		// Clicking the anchor makes the activity show its popup, which Robolectric records so the
		// next line can fetch it.
		activity.findViewById(R.id.ivpopup).performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		MenuItem item = menu.getMenu().findItem(itemId);
		// The listener is called directly because Robolectric draws no menu to tap, and a true
		// return means the activity handled the item.
		assertTrue(shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item));
		// getNextStartedActivity removes the intent from the queue, so two calls to choose in one
		// test each see only their own intent.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void listsFiveVideosWithNameAndThumbnail() {
		assertEquals(5, ((ListView) activity.findViewById(R.id.listvideo)).getAdapter().getCount());
		View row = row(1);
		assertEquals("Haanikaarak bapu", ((TextView) row.findViewById(R.id.textView)).getText().toString());
		ImageView thumbnail = row.findViewById(R.id.imageViewphotogridview);
		// The loader's key for the view can carry a size suffix after the URI, so only the prefix
		// is compared.
		assertTrue(ImageLoader.getInstance().getLoadingUriForView(thumbnail).startsWith("https://i.ytimg.com/vi/6RB89BOxaYY/hqdefault.jpg"));
		assertEquals(R.drawable.splashscreen, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void tappingAThumbnailPlaysThatVideo() {
		row(2).findViewById(R.id.imageViewphotogridview).performClick();
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoPlayerView.class.getName(), play.getComponent().getClassName());
		assertEquals("RunYl3Q0SYI", play.getStringExtra("videoid"));
		// The intent captured from the tap is fed back in, so the "videoid" extra reaches the
		// player exactly as the app passes it.
		VideoPlayerView player = Robolectric.buildActivity(VideoPlayerView.class, play).setup().get();
		assertEquals("https://www.youtube.com/embed/RunYl3Q0SYI", shadowOf(player.webView).getLastLoadedUrl());
	}

	@Test
	public void rateOpensTheStorePageOrElseTheWebStore() {
		// Robolectric does not check resolution by default, so the market: intent starts even
		// though nothing handles it.
		assertEquals("market://details?id=com.norveto.dangalvideosongs", choose(R.id.item_movies).getDataString());

		// From here, starting an intent that no activity resolves fails, so the market: attempt
		// throws and the activity must fall back to the http store URL.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
		// Any component name will do, because only the http filter added below decides whether the
		// fallback resolves.
		ComponentName browser = new ComponentName("browser", "browser.Browser");
		packageManager.addActivityIfNotPresent(browser);
		IntentFilter http = new IntentFilter(Intent.ACTION_VIEW);
		// An implicit startActivity always carries CATEGORY_DEFAULT, so a filter without it would
		// never match.
		http.addCategory(Intent.CATEGORY_DEFAULT);
		http.addDataScheme("http");
		packageManager.addIntentFilterForActivity(browser, http);
		assertEquals("http://play.google.com/store/apps/details?id=com.norveto.dangalvideosongs", choose(R.id.item_movies).getDataString());
	}

	@Test
	public void shareOffersAPlainTextMessage() {
		Intent chooser = choose(R.id.item_comedy);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share with", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the real ACTION_SEND intent in its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Only the store link part of the message is fixed, so the test checks containment rather
		// than equality.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.norveto.dangalvideosongs"));
	}

	@Test
	public void bannerHoldsAnAdForTheAdId() {
		// The field and the layout's first child must be the very same view, which shows the
		// activity placed its own banner in the layout.
		assertSame(activity.AD_TOP_BANNER, ((LinearLayout) activity.findViewById(R.id.main_adTopBanner)).getChildAt(0));
		assertEquals(activity.getString(R.string.ADID), activity.AD_TOP_BANNER.getAdUnitId());
		assertSame(AdSize.BANNER, activity.AD_TOP_BANNER.getAdSize());
	}
}
