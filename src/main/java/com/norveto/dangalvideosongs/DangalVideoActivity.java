/*
 * Shows a fixed list of five videos, each row with a thumbnail loaded from a URL and a title, and
 * opens the player screen for a tapped thumbnail. onCreate binds the views, wires a popup menu for
 * rating and sharing the app, starts a banner ad, then fills videoDetails and hands that list to
 * the adapter. The adapter reads the same list by position in getView and recycles rows through a
 * ViewHolder stored as each row's tag. The chosen row's video id reaches VideoPlayerView as the
 * intent extra "videoid".
 */
package com.norveto.dangalvideosongs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class DangalVideoActivity extends Activity {

	/**
	 * Stays null until LoadAds creates it.
	 */
	public AdView AD_TOP_BANNER;
	ImageView ivpopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dangalvideoactivity);
		ivpopup = findViewById(R.id.ivpopup);
		listvideo = findViewById(R.id.listvideo);

		ivpopup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PopupMenu popupMenu = new PopupMenu(DangalVideoActivity.this, v);

				// Returns true only for the two handled items, so those clicks are reported as
				// consumed; any other id falls to default and returns false.
				popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {

						boolean SuccessFullyExecuted = false;
						switch (item.getItemId()) {
						case R.id.item_movies:
							// Open the store page, falling back to the web store when no market app is installed
							try {
								startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())), 1);
							} catch (ActivityNotFoundException anfe) {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
							}

							SuccessFullyExecuted = true;
							break;

						case R.id.item_comedy:
							// Plain-text share wrapped in a chooser, so the user picks the target
							// app each time.
							Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
							shareIntent.setType("text/plain");
							shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "I found one awesome application which Dangal video songs. Download the app from playstore https://play.google.com/store/apps/details?id=com.norveto.dangalvideosongs");
							startActivity(Intent.createChooser(shareIntent, "Share with"));

							SuccessFullyExecuted = true;
							break;

						default:
							break;

						}

						return SuccessFullyExecuted;
					}

				});

				// The menu resource must be inflated before show(), or the popup opens with no
				// items.
				popupMenu.inflate(R.menu.popupmenu);
				popupMenu.show();
			}
		});

		// LoadAds looks up main_adTopBanner, so it must run after setContentView.
		LoadAds(getResources().getString(R.string.ADID));


		// Each entry is title, thumbnail URL and the id later passed to the player; insertion
		// order is display order.
		videoDetails.add(new videoDetail("dangal trailer", "https://i.ytimg.com/vi/x_7YlGv9u1g/hqdefault.jpg", "x_7YlGv9u1g"));

		videoDetails.add(new videoDetail("Haanikaarak bapu", "https://i.ytimg.com/vi/6RB89BOxaYY/hqdefault.jpg", "6RB89BOxaYY"));

		videoDetails.add(new videoDetail("Gilehriyaan \u2013 Dangal | Aamir Khan |", "https://i.ytimg.com/vi/RunYl3Q0SYI/hqdefault.jpg", "RunYl3Q0SYI"));

		videoDetails.add(new videoDetail("Dhaakad", "https://i.ytimg.com/vi/0zFoHrvbRu4/hqdefault.jpg", "0zFoHrvbRu4"));

		videoDetails.add(new videoDetail("chahat", "https://i.ytimg.com/vi/6CxwnHn5NVU/hqdefault.jpg", "6CxwnHn5NVU"));


		// The adapter's data field is this same list object, so getCount and getView read
		// videoDetails directly.
		listvideo.setAdapter(new CustomListviewPhotosAdapter(DangalVideoActivity.this, R.layout.dangallistitem, videoDetails));
	}

	/**
	 * Field initializers run before onCreate, so the list exists when entries are added there.
	 */
	ArrayList<videoDetail> videoDetails = new ArrayList<videoDetail>();
	ListView listvideo;


	/**
	 * Raw ArrayAdapter; getCount and getView are overridden to work from the typed data list.
	 */
	public class CustomListviewPhotosAdapter extends ArrayAdapter {
		private int layoutResourceId;
		private Context context;
		private ArrayList<videoDetail> data;
		ImageLoader imageLoader;
		DisplayImageOptions options;


		public CustomListviewPhotosAdapter(Context context, int layoutResourceId, ArrayList<videoDetail> data) {
			super(context, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.context = context;
			this.data = data;

			// ImageLoader is a process-wide singleton, initialised here with the default
			// configuration before any displayImage call in getView.
			imageLoader = ImageLoader.getInstance();
			imageLoader.init(ImageLoaderConfiguration.createDefault(context));

			// The splash drawable is shown while loading, for an empty URL and on failure; memory
			// and disk caching avoid refetching a thumbnail when a row scrolls back into view.
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.splashscreen)
					.showImageForEmptyUri(R.drawable.splashscreen)
					.showImageOnFail(R.drawable.splashscreen)
					.cacheInMemory(true)
					.cacheOnDisc(true)
					.build();
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View row = convertView;
			ViewHolder holder = null;
			// Final so the click listener below can capture it.
			final videoDetail entity = data.get(position);

			// No row to recycle: inflate one without attaching, since the ListView attaches it,
			// and store the ViewHolder as the tag so reuse skips findViewById.
			if (row == null) {
				LayoutInflater inflater = ((Activity) context).getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);
				holder = new ViewHolder();

				holder.imagethumbnail = row.findViewById(R.id.imageViewphotogridview);
				holder.textviewvideoname = row.findViewById(R.id.textView);
				row.setTag(holder);
			} else {
				holder = (ViewHolder) row.getTag();
			}

			// Image and title are set on every call, because a recycled row still shows the data
			// of its previous position.
			imageLoader.displayImage(entity.getVideoimage(), holder.imagethumbnail, options);
			holder.textviewvideoname.setText(entity.getVideoname());


			// A new listener is set on each bind, so a recycled row opens the video of its current
			// position rather than its old one.
			holder.imagethumbnail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(DangalVideoActivity.this, VideoPlayerView.class);
					intent.putExtra("videoid", entity.getVideoid());
					startActivity(intent);
				}
			});


			return row;
		}


	}

	public static class ViewHolder {
		ImageView imagethumbnail;
		TextView textviewvideoname;
	}

	/**
	 * Creates a BANNER-size AdView for the given unit id, adds it to the top banner container and
	 * requests an ad; each call adds another banner.
	 */
	public void LoadAds(String Adid) {
		AD_TOP_BANNER = new AdView(this);
		AD_TOP_BANNER.setAdUnitId(Adid);
		AD_TOP_BANNER.setAdSize(AdSize.BANNER);
		LinearLayout layoutAds = findViewById(R.id.main_adTopBanner);
		layoutAds.addView(AD_TOP_BANNER);
		AD_TOP_BANNER.loadAd(new AdRequest.Builder().build());
	}
}
