/*
 * Starts from the launcher intent that the package manager resolves, so the first screen follows
 * the manifest rather than a class named in the test. The splash is pumped on the main looper
 * until it starts something or about five seconds pass. The intent it started is then turned back
 * into its activity class by reflection and set up. Output is only printed lines: the list rows
 * and the banner's ad unit and size.
 */
package com.norveto.dangalvideosongs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The app's start in its host, Robolectric: launches the package's launcher activity, lets the
 * splash hand on, opens the screen it names and prints what that screen shows. Asserts nothing.
 * Left out of the plain test run; run it alone with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = start(launch);
		ShadowActivity shadow = shadowOf(splash);
		// This allows at most 50 rounds of 100 ms each, and peek leaves the intent queued so
		// getNextStartedActivity below still returns it. If nothing was started, that call yields
		// null and start fails at getComponent.
		for (int i = 0; i < 50 && shadow.peekNextStartedActivity() == null; i++) {
			// The real sleep lets the splash's background wait pass, and idle then runs the tasks
			// it posted to the main thread.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Activity screen = start(shadow.getNextStartedActivity());
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		ListAdapter rows = ((ListView) screen.findViewById(R.id.listvideo)).getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			// The cast assumes every adapter item is a videoDetail; any other item type throws
			// ClassCastException.
			videoDetail video = (videoDetail) rows.getItem(i);
			System.out.println("Row " + (i + 1) + ": " + video.getVideoname() + "  thumbnail " + video.getVideoimage());
		}
		AdView banner = (AdView) ((LinearLayout) screen.findViewById(R.id.main_adTopBanner)).getChildAt(0);
		System.out.println("Banner: ad unit " + banner.getAdUnitId() + ", size " + banner.getAdSize());
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		// The intent must name an explicit component, and asSubclass throws ClassCastException if
		// that class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
