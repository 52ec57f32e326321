/*
 * Shows a push message as an expanded notification that cycles through a list of images. Its
 * pause/start and close buttons send actions back to this service. onStartCommand parses the
 * message bundle, loads the first image and posts the notification in the foreground, then fetches
 * the other images into bitmapCache, keyed by URL. A pause/start action starts AnimateThread,
 * which walks the frames on a background thread and posts numbered commands to UpdateHandler; the
 * handler redraws the notification on the thread that created it. imageUrls, frameIndex,
 * bitmapCache, extras and paused are shared by the service, the thread, the handler and the
 * configuration callback.
 */
package com.tms.sdk.push;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.tms.sdk.R;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.QueueManager;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.BitmapInfo;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.NotificationBuilder;
import com.tms.sdk.common.util.TMSUtil;
import app.support.BitmapLruCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationAnimatedService extends BasePushService {
	/**
	 * True while an animation run is active. The pause button is shown only when this is false,
	 * and both command 4 and a finished pass set it back to false.
	 */
	private boolean paused = false;
	private boolean foregroundShown;
	private HashMap<String, Bitmap> bitmapCache;
	private List<String> imageUrls;
	private int frameIndex;
	/**
	 * Static and replaced in every onCreate, so it points at the handler of the latest service
	 * instance.
	 */
	private static UpdateHandler updateHandler;
	private AnimateThread animateThread;
	private RequestQueue requestQueue;
	private Bundle extras;
	private ComponentCallbacks configCallbacks;

	/**
	 * Milliseconds between frames when the message gives no usable delay.
	 */
	private final long defaultFrameDelay = 1000;
	private long frameDelay;
	private boolean hasThumbnail = false;

	private boolean started = false;

	/**
	 * Moves the frame cursor forward with wraparound. With four frames, index 3 becomes 0, and
	 * AnimateThread treats 0 as the end of a pass.
	 */
	private int nextFrameIndex() {
		++frameIndex;

		if (frameIndex >= imageUrls.size()) {
			frameIndex = 0;
		}

		return frameIndex;
	}

	/**
	 * Parses the message's frame delay in milliseconds and raises values below 250 to 250. For
	 * example, "100" gives 250 and "1500" gives 1500, while empty or non-numeric text gives 1000.
	 */
	private long parseFrameDelay(String s) {
		long ffdt = defaultFrameDelay;

		if (!TextUtils.isEmpty(s)) {
			try {
				ffdt = Long.parseLong(s);
				if (ffdt < 250) {
					ffdt = 250;
				}
				CLog.i("getFrameDelayTime : " + ffdt);
			} catch (Exception e) {
				ffdt = defaultFrameDelay;
			}
		}

		return ffdt;
	}

	/**
	 * Clears and reuses the shared imageUrls list, so the result replaces any earlier message's
	 * frames. Missing contents, a missing "img" key or bad JSON leave the list empty.
	 */
	private List<String> extractImageUrls(PushMsg msg) {
		if (imageUrls == null) {
			imageUrls = new ArrayList<String>();
		}

		imageUrls.clear();

		String c = msg.contents;

		if (TextUtils.isEmpty(c)) {
			return imageUrls;
		}

		try {
			JSONObject j = new JSONObject(c);
			String imgKey = "img";
			String imgs = j.getString(imgKey);

			if (!TextUtils.isEmpty(imgs)) {
				JSONArray imgArray = new JSONArray(imgs);

				if (imgArray.length() != 0) {
					// The first URL is added ahead of the full list. An array of three images
					// therefore gives four frames, and frames 0 and 1 show the same image. Each
					// animation pass starts and stops at frame 0.
					imageUrls.add(imgArray.getString(0));

					for (int i = 0; i < imgArray.length(); i++) {
						imageUrls.add(imgArray.getString(i));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return imageUrls;
	}

	/**
	 * Rebuilds the whole notification for one frame: the base builder chosen by style, the icons,
	 * the colours, and a custom expanded view with pause and close buttons. It then reposts the
	 * notification under id 236, so each frame replaces the last one.
	 */
	private void showNotification(Bitmap image, boolean isForeground, Bundle b) {

		Context c = getApplicationContext();
		PushMsg msg = new PushMsg(b);
		NotificationCompat.Builder builder;
		final int iconRes;
		Bitmap largeIcon;
		int backgroundColor = 0;
		RemoteViews rv;
		final String style = msg.getStyle();
		
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		
		// An empty style uses the custom text builder, "F" the full-image builder, "Y"
		// buildYoutubeNotification, and any other value the styled builder.
		if (TextUtils.isEmpty(style)) {
		    builder = NotificationBuilder.getInstance().buildCustomTextNotification(c, b, image, true, hasThumbnail);
		} else if ("F".equals(style)) {
		    builder = NotificationBuilder.getInstance().buildFullImageNotification(c, b, image, true, hasThumbnail);
		} else if ("Y".equals(style)) {
			builder = NotificationBuilder.getInstance().buildYoutubeNotification(c, b, image, true, hasThumbnail);
		} else {
			builder = NotificationBuilder.getInstance().buildStyledNotification(c, b, image, hasThumbnail);
		}
		    
		iconRes = NotificationBuilder.getInstance().getSmallIconRes(c);

		largeIcon = NotificationBuilder.getInstance().getLargeIconBitmap(c, image, hasThumbnail);

		boolean isColorized = NotificationBuilder.getInstance().isColorized(msg);

		int backgroundImageColorLeft = 0;
		int backgroundImageColorCenter = 0;
		int backgroundImageColorRight = 0;
		// When colorized, three background colours are sampled from the frame image, and the left
		// one also becomes the base background colour.
		if (isColorized) {
			BitmapInfo bcolor = new BitmapInfo(c, image);
			backgroundImageColorLeft = bcolor.getLeftColor();
			backgroundImageColorCenter = bcolor.getCenterColor();
			backgroundImageColorRight = bcolor.getRightColor();
			backgroundColor = backgroundImageColorLeft;
		} else {
			backgroundColor = NotificationBuilder.getInstance().getCustomColor(c, isColorized);
		}

		rv = createRemoteViews();

	    Bitmap expandedIcon;
		// Depending on two TMSUtil settings, the expanded icon is the thumbnail-derived large
		// icon, the default large icon, or the same large icon as the collapsed view.
		if(TMSUtil.isNotificationShowLargeIconWhenExpanded(c)) {
	        if(TMSUtil.isNotificationShowThumbnailWhenExpanded(c)) {
                expandedIcon = NotificationBuilder.getInstance().getLargeIconBitmap(c, image, hasThumbnail);
            }else{
                expandedIcon = NotificationBuilder.getInstance().getDefaultLargeIcon(c);
            }
        }else{
	        expandedIcon = largeIcon;
        }

		NotificationBuilder.getInstance().fillRemoteViewsExtended(c, rv, msg, iconRes, expandedIcon, isColorized,
		        backgroundColor, backgroundImageColorLeft, backgroundImageColorCenter, backgroundImageColorRight, true);

		NotificationBuilder.getInstance().applyImagePadding(c, rv);

		NotificationBuilder.getInstance().setBigPictureScaleType(c, rv, image);

		
		// While no animation runs, the pause/start button is shown and wired to
		// ACTION_PAUSE_OR_START with the current bundle.
		if (!paused) {
			foregroundShown = true;
			rv.setViewVisibility(R.id.notification_imageview_pause, View.VISIBLE);
			Intent iPause = new Intent(c, NotificationAnimatedService.class);
			iPause.putExtras(b);
			iPause.setAction("NotificationAnimatedService.ACTION_PAUSE_OR_START");
			// Request codes 3 and 2, together with their different actions, keep the pause and
			// stop PendingIntents apart. FLAG_UPDATE_CURRENT refreshes their extras with the
			// latest bundle.
			PendingIntent piPause = PendingIntent.getService(c, 3, iPause, getPendingIntentFlags());
			rv.setOnClickPendingIntent(R.id.notification_relativelayout_pause, piPause);
		} else {
			foregroundShown = false;
			rv.setViewVisibility(R.id.notification_imageview_pause, View.GONE);
		}

		Intent iStop = new Intent(c, NotificationAnimatedService.class);
		iStop.putExtras(b);
		iStop.setAction("NotificationAnimatedService.ACTION_STOP");
		PendingIntent piStop = PendingIntent.getService(c, 2, iStop, getPendingIntentFlags());

		rv.setOnClickPendingIntent(R.id.notification_relativelayout_close, piStop);

		builder.setCustomBigContentView(rv);

		// Frames are reposted often, so alerting only once keeps each update from sounding or
		// vibrating again.
		builder.setOnlyAlertOnce(true);
		
		// Only the first image shown by ACTION_START passes true here; later frames only call
		// notify.
		if (isForeground) {
			startForeground(236, builder.build());
		}

		// Records the night mode this notification was drawn in, so the configuration callback can
		// tell whether a redraw is needed.
		b.putBoolean("darkModeOn", NotificationBuilder.getInstance().isNightMode(c));
		extras = b;

		nm.notify(236, builder.build());
		
	}

	/**
	 * Posts a big-text notification under id 236 and enters the foreground before the first image
	 * has loaded. showNotification later replaces it under the same id.
	 */
	private void startForegroundNotification(Bundle b) {
		NotificationCompat.Builder builder;
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		builder = NotificationBuilder.getInstance().buildBigTextNotification(getApplicationContext(), b, true, hasThumbnail);
		builder.setOnlyAlertOnce(true);

		startForeground(236, builder.build());
		nm.notify(236, builder.build());
	}
	
	/**
	 * Holds the service only weakly, so a queued message does not keep a destroyed service
	 * reachable. It returns early once the service or its lists are gone.
	 */
	static class UpdateHandler extends Handler {
		private final WeakReference<NotificationAnimatedService> serviceRef;

		public UpdateHandler(NotificationAnimatedService s) {
			serviceRef = new WeakReference<NotificationAnimatedService>(s);
		}

		public void handleMessage(Message m) {
			super.handleMessage(m);
			NotificationAnimatedService s = serviceRef.get();

			if (s == null) {
				return;
			}

			if (s.imageUrls == null || s.bitmapCache == null) {
				return;
			}

			// The URL is read before the switch, so commands 1 and 3 draw whichever frame the
			// thread last left in frameIndex.
			String url = s.imageUrls.get(s.frameIndex);
			int command = m.what;

			CLog.d("UpdateNotificationHandler " + s.frameIndex + " command : " + command + " url : " + url);

			switch (command) {
				case 4: // animation thread stopped
					s.paused = false;
					s.stopAnimation();

					// After a stop, images that have not reached the cache are requested again;
					// loadImages skips the ones already cached.
					if (s.imageUrls.size() != s.bitmapCache.size()) {
						s.loadImages(s.imageUrls);
					}

					break;
				case 1: // next frame
				case 3: // animation completed
					Bitmap image = s.getCachedBitmap(url);
					s.showNotification(image, false, s.extras);
					break;
				case 237: // service destroyed
					// Drops any other 237 messages still queued; nothing is drawn.
					this.removeMessages(237);
			}
		}
	}
	
	private void sendCommand(Handler h, int command) {
		Message m = h.obtainMessage();
		m.what = command;
		h.sendMessage(m);
	}
	
	/**
	 * Starts an asynchronous Volley request for each non-empty URL that is not yet cached. Each
	 * result is stored in bitmapCache under its URL, so frames become ready in arrival order
	 * rather than list order.
	 */
	private void loadImages(List<String> list) {
		String url;
		
		for (int i = 0; i < list.size(); i++) {
			url = list.get(i);
			
			if (!TextUtils.isEmpty(url)) {
				if (!bitmapCache.containsKey(url)) {
					final int index = i;
					final String path = url;
					ImageLoader loader = new ImageLoader(requestQueue, new BitmapLruCache());
					loader.get(path, new ImageLoader.ImageListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							String errorMessage = APIManager.getInstance(getApplicationContext()).getVolleyErrorMessage(error);
							CLog.e("onErrorResponse:" + errorMessage);
						}
						
						@Override
						public void onResponse(ImageLoader.ImageContainer image, boolean isImmediate) {
							// ImageLoader first reports at once with a null bitmap when the image
							// is not in its memory cache. That call is skipped, and the loaded
							// bitmap arrives in a later call.
							if (image == null || image.getBitmap() == null) {
								return;
							}

							Bitmap bitmap = image.getBitmap();
							CLog.d("requestImageList() image " + index + " loading is complete " + path);
							bitmapCache.put(path, bitmap);
						}
					});
				}
			}
		}
	}
	
	/**
	 * Returns null when there is no cache (before onCreate or after onDestroy) and for URLs not
	 * yet downloaded. Callers treat null as "frame not ready".
	 */
	private Bitmap getCachedBitmap(String url) {
		if (bitmapCache == null) {
			return null;
		}

		if (bitmapCache.containsKey(url)) {
			return bitmapCache.get(url);
		}
		
		return null;
	}
	
	private void sendBadgeReset() {
		Intent intent = new Intent(getApplicationContext(), PushReceiver.class);

		intent.setAction("pushreceiver.badge.action");
		intent.putExtra("pushreceiver.badge.type", 5);
		sendBroadcast(intent);
	}
	
	private void sendBadgeUpdate() {
		Intent intent = new Intent(getApplicationContext(), PushReceiver.class);

		intent.setAction("pushreceiver.badge.action");
		intent.putExtra("pushreceiver.badge.type", 1);
		intent.putExtras(extras);
		sendBroadcast(intent);
	}
	
	/**
	 * Interrupts and forgets any previous thread before starting a new one that posts to the
	 * current updateHandler.
	 */
	private void startAnimation() {
		stopAnimation();
		animateThread = new AnimateThread(updateHandler);
		animateThread.start();
		CLog.i("animateThread is started");
	}
	
	/**
	 * Setting the field to null also ends AnimateThread's outer loop, which checks it, even if the
	 * interrupt does not arrive during a sleep.
	 */
	private void stopAnimation() {
		if (animateThread == null) {
			return;
		}
	
		if (!animateThread.isInterrupted()) {
			animateThread.interrupt();
		}

		animateThread = null;
	}
	
	@SuppressLint({"NewApi"})
	private void registerConfigListener() {
		if(Build.VERSION.SDK_INT == 28) { // 안드로이드9 다크 모드에 대하여 적용
			// The listener is registered only on API 28, the same level at which createRemoteViews
			// picks the night layout.
			configCallbacks = createConfigCallbacks();
			this.registerComponentCallbacks(configCallbacks);
		}
	}

	@SuppressLint({"NewApi"})
	private void unregisterConfigListener() {
		if(Build.VERSION.SDK_INT == 28) {
			try {
				if (configCallbacks != null) {
					this.unregisterComponentCallbacks(configCallbacks);
					configCallbacks = null;
				}
			}catch(Exception e) { }
		}
	}

	/**
	 * On a configuration change, redraws the current frame only when that frame is cached, a
	 * bundle exists, and night mode now differs from the value stored in darkModeOn.
	 */
	private ComponentCallbacks createConfigCallbacks() {
		return new ComponentCallbacks() {
			@Override
			public void onConfigurationChanged(Configuration newConfig) {
				if(imageUrls != null) {
					String url = imageUrls.get(frameIndex);

					if (!TextUtils.isEmpty(url)) {
						Bitmap image = getCachedBitmap(url);
						if (image != null && extras != null) {
							boolean cachedDarkMode = extras.getBoolean("darkModeOn");

							boolean isDarkModeOn = NotificationBuilder.getInstance().isNightMode(getApplicationContext());

							if (isDarkModeOn != cachedDarkMode) {
								CLog.d("refresh notification for darkMode");
								showNotification(image, false, extras);
							}
						}

					}
				}
			}

			@Override
			public void onLowMemory() {

			}
		};
	}

	@SuppressLint({"NewApi"})
	private RemoteViews createRemoteViews() {
		// Later checks win: on API 31 and above with target 31 and above, the v31 layout is always
		// used, and the night layout applies only on API 28.
		RemoteViews rv = new RemoteViews(getPackageName(), R.layout.notification_animated_expanded);
		if(Build.VERSION.SDK_INT == 28 && NotificationBuilder.getInstance().isNightMode(getApplicationContext())) { // 안드로이드9 다크 모드에 대하여 적용
			rv = new RemoteViews(getPackageName(), R.layout.notification_animated_expanded_night);
		}
		if(Build.VERSION.SDK_INT >= 31 && TMSUtil.getTargetSdkVersion(getApplicationContext()) >= 31) {
			rv = new RemoteViews(getPackageName(), R.layout.notification_animated_expanded_v31);
		}
		return rv;
	}

	private int getPendingIntentFlags() {
	    // From API 30 the intents are made immutable; apps targeting API 31 or later must state
	    // mutability on every PendingIntent.
	    if(Build.VERSION.SDK_INT >= 30) {
	        return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
	        return PendingIntent.FLAG_UPDATE_CURRENT;
        }
    }
	
	@Override
	public void onCreate() {
		super.onCreate();

		// Each instance gets fresh lists, a handler bound to itself and its own Volley queue, and
		// sends a badge broadcast of type 5 before handling any message.
		bitmapCache = new HashMap<String, Bitmap>();
		imageUrls = new ArrayList<String>();
		updateHandler = new UpdateHandler(this);
		paused = false;
		foregroundShown = true;
		frameIndex = 0;
		requestQueue = QueueManager.getInstance().getNewRequestQueue(4);
		requestQueue.start();
		sendBadgeReset();
		registerConfigListener();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CLog.d("NotificationAnimatedService onDestroy()");
		// Sent before extras is cleared, so the badge update carries the last message bundle.
		sendBadgeUpdate();
		unregisterConfigListener();

		if (animateThread != null) {
			if (!animateThread.isInterrupted()) {
				animateThread.interrupt();
			}

			animateThread = null;
		}

		if (updateHandler != null) {
			// A final 237 message is posted before the handler reference is dropped; handling it
			// only clears other queued 237 messages.
			updateHandler.sendEmptyMessage(237);
			updateHandler = null;
		}

		if(imageUrls != null) {
			imageUrls.clear();
			imageUrls = null;
		}

		if(bitmapCache != null) {
			bitmapCache.clear();
			bitmapCache = null;
		}

		if(extras != null) {
			extras.clear();
			extras = null;
		}

		if (requestQueue != null) {
			// The filter accepts every request, so every image download still pending in this
			// service's queue is cancelled.
			requestQueue.cancelAll(new RequestQueue.RequestFilter() {
				@Override
				public boolean apply(Request<?> request) {
					return true;
				}
			});
			requestQueue = null;
		}
		
		paused = false;
		foregroundShown = false;
		started = false;
		stopForeground(true);
		stopSelf();
	}

	@Override
	@SuppressWarnings("deprecation")
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, an empty action, missing extras, or a message with no image URLs each
		// stop the service without showing anything.
		if (intent == null) {
			stopSelf();
			return START_NOT_STICKY;
		}

		// Read before the checks below, so it is set for every action, including pause and stop.
		hasThumbnail = intent.getBooleanExtra("EXTRA_KEY_HAS_THUMBNAIL", false);
		
		String action = intent.getAction();

		if (TextUtils.isEmpty(action)) {
			stopSelf();
			return START_NOT_STICKY;
		}

		if (intent.getExtras() == null) {
			stopSelf();
			return START_NOT_STICKY;
		} else {
			extras = intent.getExtras();
		}

		final PushMsg msg = new PushMsg(extras);
		extractImageUrls(msg);
		
		if (imageUrls.size() == 0) {
			stopSelf();
			return START_NOT_STICKY;
		}
		
		frameDelay = parseFrameDelay(msg.frameDelayTime);
		
		if ("NotificationAnimatedService.ACTION_START".equals(action)) {
			// A second ACTION_START during a run stops this service and passes the new message to
			// the base class's showPushNotification instead of animating it.
			if (started == true) {
				stopSelf();
				super.showPushNotification(getApplicationContext(), extras);
				return START_NOT_STICKY;
			}

			// The message goes through PushReceiver.processMessage once, before anything is shown
			// here.
			new PushReceiver().processMessage(getApplicationContext(), extras);
			started = true;

			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				startForegroundNotification(extras);
			}
			
			frameIndex = 0;
			
			final String firstUrl = imageUrls.get(0);
			Bitmap cachedImage = getCachedBitmap(firstUrl);
			
			// If the first frame is not cached, it is downloaded first; a failed download stops
			// the service.
			if (cachedImage == null) {
				ImageLoader loader = new ImageLoader(requestQueue, new BitmapLruCache());
				loader.get(firstUrl, new ImageLoader.ImageListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						String errorMessage = APIManager.getInstance(getApplicationContext()).getVolleyErrorMessage(error);
						CLog.e("onErrorResponse:" + errorMessage);
						stopSelf();
					}
					
					@Override
					public void onResponse(ImageLoader.ImageContainer image, boolean isImmediate) {
						if (image == null || image.getBitmap() == null) {
							return;
						}

						final Bitmap bitmap = image.getBitmap();
						CLog.d("action_start image 0 is cashed " + firstUrl);
						bitmapCache.put(firstUrl, bitmap);
						// The first frame is posted in the foreground, and only then are the
						// remaining images requested.
						showNotification(bitmap, true, extras);
						loadImages(imageUrls);
					}
				});
			} else {
				showNotification(cachedImage, true, extras);
			}
		} else if ("NotificationAnimatedService.ACTION_PAUSE_OR_START".equals(action)) {
			// If a run is active, it is stopped and the current frame is redrawn through command
			// 3; otherwise a new run starts from the current frame.
			if (paused) {
				paused = false;
				stopAnimation();
				sendCommand(updateHandler, 3);
			} else {
				paused = true;
				startAnimation();
			}
		} else {
			// ACTION_STOP and any other action stop the service
			stopSelf();
		}
		
		return START_NOT_STICKY;
	}
	
	
	/**
	 * Runs one pass through the frames. Each step moves to the next cached frame, asks the handler
	 * to draw it with command 1, and sleeps for frameDelay. Reaching frame 0 ends the pass with
	 * command 3 and no command 4, while an interrupt during a sleep or a search sends command 4.
	 */
	class AnimateThread extends Thread {
		private UpdateHandler handler;
		
		public AnimateThread(UpdateHandler b) {
			handler = b;
		}
		
		public void run() {
			super.run();
			
			try {
				while (animateThread != null && !animateThread.isInterrupted()) {
					frameIndex = nextFrameIndex();
					String nextImageUrl = imageUrls.get(frameIndex);
					Bitmap bitmap = getCachedBitmap(nextImageUrl);

					if (bitmap == null) {
						// Steps through the frames until a cached one is found, waiting one frame
						// delay after each full pass without a hit.
						while (true) {
							if (isInterrupted()) {
								throw new InterruptedException();
							}

							frameIndex = nextFrameIndex();
							nextImageUrl = imageUrls.get(frameIndex);
							Bitmap newBitmap = getCachedBitmap(nextImageUrl);

							if (newBitmap != null) {
								break;
							}

							// Sleeps only when the search reaches frame 0 without finding a cached
							// frame, so a pass with no cached images polls once per frame delay
							// instead of spinning.
							if (frameIndex == 0) {
								Thread.sleep(frameDelay);
							}
						}
					}

					// With four frames starting at 0, the thread draws frames 1, 2 and 3, then
					// wraps to 0, which sends command 3 and ends the run with paused cleared.
					if (frameIndex == 0) {
						paused = false;
						sendCommand(handler, 3);
						interrupt();
						break;
					}

					sendCommand(handler, 1);
					Thread.sleep(frameDelay);
				}
			} catch (InterruptedException e) {
				CLog.i("animateThread is stopped");
				sendCommand(handler, 4);
			}
		}
	}
}
