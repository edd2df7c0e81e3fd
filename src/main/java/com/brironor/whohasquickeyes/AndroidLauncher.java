/*
 * Hosts the libGDX game inside an Android activity and lays a banner ad and a native name-entry
 * panel over it. onCreate works out a scale factor from the screen size, puts the game view into
 * the a_main layout, and then builds the ad view on top of it. The game calls back into the
 * activity only through the AndroidLeaderboard callbacks. These open the store, read the device
 * ID, move the banner, and show or hide the name panel. The UI callbacks post their work with
 * runOnUiThread, and both panel buttons hand control back to the game through F_ShowRanking.
 */
package com.brironor.whohasquickeyes;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ralvavio.game.whqe.WhoHasQuitEyes;

public class AndroidLauncher extends AndroidApplication {
	WhoHasQuitEyes mGame;
	/**
	 * Sets where the banner sits: true pins it to the bottom edge and false to the top. InitAD
	 * reads it for the first layout and SetAdsAlign reads it afterwards.
	 */
	Boolean AlignADS_IsBottom = true;
	private AdView mAdView;
	/**
	 * Container for the name panel. It stays null until the first ShowInputName, which looks it up
	 * and inflates the panel into it once.
	 */
	RelativeLayout rl_layout;
	EditText et_name;
	/**
	 * Single factor that maps the 640x960 design size onto the screen. It stays 1.0 if the display
	 * metrics cannot be read.
	 */
	float mScale = 1.0f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		try {
			try {
				DisplayMetrics dm = getResources().getDisplayMetrics();
				if (dm != null) {
					int w = dm.widthPixels;
					int h = dm.heightPixels;
					// Takes the smaller of the two axis ratios so the 640x960 design fits both
					// ways. For example, 1080x1920 gives rw 1.6875 and rh 2.0, so mScale becomes
					// 1.6875.
					float rw = w / 640f;
					float rh = h / 960f;
					if (rw > rh)
						mScale = rh;
					else
						mScale = rw;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
		}
		RelativeLayout layout_main = findViewById(R.id.a_main);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		mGame = new WhoHasQuitEyes(new AndroidLeaderboard());
		// initializeForView starts the libGDX backend for mGame and returns its view. The view is
		// added before InitAD runs, so the ad view is added after it in the same layout.
		View gameView = initializeForView(mGame, config);
		layout_main.addView(gameView);

		InitAD(layout_main);
	}

	public void ShowInputName() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// After the first call the panel already exists, so only its visibility is
					// restored and the listeners set below stay attached.
					if (rl_layout != null)
						rl_layout.setVisibility(View.VISIBLE);
					else {
						rl_layout = findViewById(R.id.rl_layout);
						rl_layout.setVisibility(View.VISIBLE);
						LayoutInflater inflater = (LayoutInflater) getApplicationContext()
								.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						RelativeLayout rl = (RelativeLayout) inflater.inflate(
								R.layout.activity_inputname, null);
						LinearLayout ll = rl
								.findViewById(R.id.ll_inputname);
						LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) ll
								.getLayoutParams();
						// The panel is designed at 598x481 in 640x960 units and scaled by mScale.
						// With mScale 1.6875 the int casts give 1009x811 pixels.
						parms.width = (int) (598.0f * mScale);
						parms.height = (int) (481.0f * mScale);
						ll.setLayoutParams(parms);
						et_name = ll.findViewById(R.id.inputname_et_name);
						ImageButton ib_ok = ll
								.findViewById(R.id.inputname_ib_ok);
						ImageButton ib_cancel = ll
								.findViewById(R.id.inputname_ib_cancel);
						ib_ok.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								rl_layout.setVisibility(View.GONE);
								// OK passes the typed text, which may be empty, to the game's
								// ranking screen, while Cancel passes an empty string.
								mGame.F_ShowRanking(et_name.getText().toString());
							}
						});
						ib_cancel.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								rl_layout.setVisibility(View.GONE);
								mGame.F_ShowRanking("");
							}
						});
						
						rl_layout.addView(rl);
					}
				}
			});
		} catch (Exception e) {
		}
	}

	public void HideInputName() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (rl_layout != null) {
					rl_layout.setVisibility(View.GONE);
				}
				// Always notifies the game with an empty name, even when the panel was never
				// created and there was nothing to hide.
				mGame.F_ShowRanking("");
			}
		});
	}

	public class AndroidLeaderboard implements WhoHasQuitEyes.Leaderboard {
		@Override
		public void F_OpenMoreAppStore() {
			try {
				// Tries the store app's market URI first and falls back to the web page when no
				// activity can handle it.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://developer?id=SampleDev")));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/developer?id=SampleDev")));
			}
		}

		@Override
		public String F_GetDeviceID() {
			TelephonyManager tm = (TelephonyManager) getBaseContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
			return tm.getDeviceId();
		}

		@Override
		public void F_SetAlignADS(Boolean isBottom) {
			// Stores the new side before calling SetAdsAlign, so the posted UI task reads the
			// updated value.
			AlignADS_IsBottom = isBottom;
			SetAdsAlign();
		}

		@Override
		public void F_ShowInputName() {
			ShowInputName();
		}

		@Override
		public void F_HideInputName() {
			HideInputName();
		}
	}

	@Override
	protected void onPause() {
		// Pauses the ad before the activity pauses, and resumes it only after the activity has
		// resumed.
		mAdView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mAdView.resume();
	}

	/** Called before the activity is destroyed. */
	@Override
	protected void onDestroy() {
		mAdView.destroy();
		super.onDestroy();
	}

	private void InitAD(final RelativeLayout layout) {
		try {
			// Log exceptions from AdWorker threads instead of crashing; pass others on
			final Thread.UncaughtExceptionHandler defaultHandler = Thread
					.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
				@Override
				public void uncaughtException(final Thread thread, final Throwable ex) {
					if (thread.getName().startsWith("AdWorker")) {
						Log.w("ADMOB", "AdWorker thread thrown an exception.", ex);
					} else {
						// When no earlier default handler was installed, the exception is rethrown
						// wrapped in a RuntimeException.
						if (defaultHandler == null) {
							throw new RuntimeException("No default uncaught exception handler.", ex);
						}
						defaultHandler.uncaughtException(thread, ex);
					}
				}
			});
		} catch (Exception e) {
		}
		try {
			// Create the adView.
			mAdView = new AdView(AndroidLauncher.this);
			mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			mAdView.setAdSize(AdSize.BANNER);
			mAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					// Applies the current alignment again once an ad arrives, so a side chosen
					// through F_SetAlignADS after the view was first laid out still takes effect.
					SetAdsAlign();
				}
			});
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The first placement follows AlignADS_IsBottom, and CENTER_HORIZONTAL centres the
			// banner either way.
			params.addRule((AlignADS_IsBottom == true ? RelativeLayout.ALIGN_PARENT_BOTTOM
					: RelativeLayout.ALIGN_PARENT_TOP));
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			mAdView.setLayoutParams(params);
			layout.addView(mAdView);

			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			// Raises the banner above the game view, which shares the same RelativeLayout.
			mAdView.bringToFront();
		} catch (Exception e) {
		}
	}

	/**
	 * Replaces the banner's layout params on the UI thread with bottom or top alignment, following
	 * AlignADS_IsBottom. It does nothing while mAdView is null.
	 */
	public void SetAdsAlign() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						if (mAdView != null) {
							if (AlignADS_IsBottom) {
								RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
										RelativeLayout.LayoutParams.WRAP_CONTENT,
										RelativeLayout.LayoutParams.WRAP_CONTENT);
								params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
								params.addRule(RelativeLayout.CENTER_HORIZONTAL);
								mAdView.setLayoutParams(params);
							} else {
								RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
										RelativeLayout.LayoutParams.WRAP_CONTENT,
										RelativeLayout.LayoutParams.WRAP_CONTENT);
								params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
								params.addRule(RelativeLayout.CENTER_HORIZONTAL);
								mAdView.setLayoutParams(params);
							}
						}
					} catch (Exception e) {
					}
				}
			});
		} catch (Exception e) {
		}
	}

}
