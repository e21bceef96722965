/*
 * Bridges a Cocos2d-x game to Nextpeer multiplayer and to several ad SDKs (AdBuddiz, RevMob,
 * TapContext, Tap for Tap, AdMob) through static methods. initTheSunX must run first: it stores
 * the activity and view, and it starts Nextpeer with a TournamentListener that calls back into
 * this class. Most methods post their work to the UI thread through the weakly held activity. Game
 * start is handed to the GL thread by queueing the native startGame on the activity's
 * mGLSurefaceView. Outgoing player state is encoded as P2PMessage data, and incoming tournament
 * messages are decoded in handleReceivedMessage.
 */
package dalletia.bridge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.kayabit.RevMobX.RevMobXBridge;
import com.nextpeer.android.Nextpeer;
import com.nextpeer.android.NextpeerListener;
import com.nextpeer.android.NextpeerTournamentCustomMessage;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.tapcontext.AdCallback;
import com.tapcontext.TapContextSDK;
import com.tapfortap.Interstitial;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TheSunXBridgeBase {
	protected static final String TAG = "TheSunX";
	/**
	 * Strong reference used inside the posted runnables and for reflection; it is set only by
	 * initTheSunX.
	 */
	protected static Cocos2dxActivity activity;
	protected static ViewGroup view;
	/**
	 * Weak reference used to reach runOnUiThread; the UI methods dereference it without a null
	 * check, so they need initTheSunX to have run.
	 */
	protected static WeakReference<Cocos2dxActivity> s_activity;
	public static ViewGroup tcBanner;
	public static ViewGroup tftBanner;
	public static Context appContext;

	/**
	 * Both flags start false, so the AdBuddiz and AdMob calls do nothing until a caller sets them.
	 */
	public static Boolean enableAdbuddiz = false;
	public static Boolean enableAdmod = false;

	public static void initTheSunX(Cocos2dxActivity activity, ViewGroup view) {
		Log.v(TAG, "TheSunXBridgeBase  -- INIT");
		s_activity = new WeakReference<Cocos2dxActivity>(activity);
		TheSunXBridgeBase.activity = activity;
		TheSunXBridgeBase.view = view;
		// The Nextpeer game key comes from the manifest meta-data "com.nextpeer.android.GameKey".
		// If the package lookup fails, the trace is printed and Nextpeer stays uninitialised.
		try {
			final ApplicationInfo ai = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA);
			final String gameKey = (String) ai.metaData
					.get("com.nextpeer.android.GameKey");
			Nextpeer.initialize(activity, gameKey, _nextpeerListener);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	

	public static void showAdbuddiz() {
		if (!enableAdbuddiz)
			return;
		Log.v(TAG, "showAdbuddiz");
		// Posting to the UI thread lets this be called from any thread, because SDK views must be
		// touched on the UI thread.
		s_activity.get().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AdBuddiz.getInstance().showAd();
			}
		});
	}

	public static void actionGetFreeGame() {
		Log.v(TAG, "actionGetFreeGame");
		s_activity.get().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (RevMobXBridge.remob != null)
					RevMobXBridge.remob.openAdLink(activity, null);
			}
		});

	}

	public static void loadTFTBanner() {
		Log.v(TAG, "loadTFTBanner");
		s_activity.get().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Banners are created elsewhere and may be null. Switching between VISIBLE and
				// INVISIBLE keeps the banner's layout space reserved while it is hidden.
				if (tftBanner != null) {
					tftBanner.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	public static void removeTFTBanner() {
		Log.v(TAG, "removeTFTBanner");
		s_activity.get().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (tftBanner != null) {
					tftBanner.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	public static void showTFTInterstial() {
		Log.v(TAG, "showTFTInterstial");
		s_activity.get().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Each call creates a fresh Interstitial that shows and loads in one step.
				final Interstitial interstitial = Interstitial.create(activity);
				interstitial.showAndLoad();
			}
		});

	}

	public static void loadTCBanner() {
		Log.v(TAG, "loadTCBanner");
		s_activity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (tcBanner != null) {
					tcBanner.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	public static void removeTCBanner() {
		Log.v(TAG, "removeTCBanner");
		s_activity.get().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (tcBanner != null) {
					tcBanner.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	public static void showTCInterstial() {
		Log.v(TAG, "showTCInterstial");
		s_activity.get().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				TapContextSDK sdk = new TapContextSDK(appContext);
				// When TapContext reports no ad, the RevMob full-screen ad is shown as a fallback;
				// the other callbacks do nothing.
				sdk.showAd(new AdCallback() {
					@Override
					public void onAdNotShown() {
						RevMobXBridge.showFullScreen();
					}

					@Override
					public void onAdShown() {
					}

					@Override
					public void onAdClose() {
					}

					@Override
					public void onAdClicked() {
					}
				});
			}
		});

	}

	public static void initGoogleAdmob(final String bannerID) {
		// An empty banner ID is treated like a disabled flag and returns before any reflection.
		if (!enableAdmod || "".equals(bannerID))
			return;
		s_activity.get().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					Class[] params = new Class[1];
					params[0] = String.class;
					Object[] paramsObj = new Object[1];
					paramsObj[0] = bannerID;
					// Class.toString gives "class com.example.Game", and removing the prefix
					// leaves "com.example.Game" for Class.forName. getDeclaredMethod finds only a
					// method declared on that concrete class, taking one String. Any lookup or
					// invocation exception is printed and swallowed.
					Class<?> c = Class.forName(activity.getClass().toString()
							.replaceFirst("class ", ""));
					Method thisMethod = c.getDeclaredMethod("initGoogleAdmob",
							params);
					thisMethod.invoke(activity, paramsObj);

				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});
	}

	public static void showGoogleAdmob() {
		if (!enableAdmod)
			return;
		s_activity.get().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					// Empty arrays select the no-argument overload of showGoogleAdmob declared on
					// the activity's own class.
					Class[] params = new Class[0];
					Object[] paramsObj = new Object[0];
					Class<?> c = Class.forName(activity.getClass().toString()
							.replaceFirst("class ", ""));
					Method thisMethod = c.getDeclaredMethod("showGoogleAdmob",
							params);
					thisMethod.invoke(activity, paramsObj);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});
	}

	public static void hideGoogleAdmob() {
		if (!enableAdmod)
			return;
		s_activity.get().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					Class[] params = new Class[0];
					Object[] paramsObj = new Object[0];

					Class<?> c = Class.forName(activity.getClass().toString()
							.replaceFirst("class ", ""));
					Method thisMethod = c.getDeclaredMethod("hideGoogleAdmob",
							params);
					thisMethod.invoke(activity, paramsObj);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Implemented in the game's native library; callers queue it onto the GL thread rather than
	 * calling it from the UI thread.
	 */
	public static native int startGame();

	/**
	 * A message that fails to decode gives null and is ignored. Type 1 is cast to player info.
	 */
	static void handleReceivedMessage(NextpeerTournamentCustomMessage message) {
		P2PMessage msg = P2PMessage.tryToDecodeOrNull(message.customMessage);
		if (msg != null) {
			switch (msg.type) {
			case 1: {
				P2PMessage.P2PMessagePlayerInfo info = (P2PMessage.P2PMessagePlayerInfo) msg;

			}
				break;
			}
		}
	}

	/**
	 * Built when the class loads, so it already exists when initTheSunX passes it to
	 * Nextpeer.initialize.
	 */
	private static NextpeerListener _nextpeerListener = new TournamentListener();

	/**
	 * Mode 1 opens Nextpeer and mode 2 starts a single-player game; any other value asks the
	 * player through a dialog.
	 */
	public static void playGameWithMode(final int mode) {
		s_activity.get().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (mode == 1) {
					Nextpeer.launch();
				} else if (mode == 2) {
					// The Handler is created on the UI thread, so the 100 ms delayed runnable runs
					// there and then queues startGame onto the GL thread.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							activity.mGLSurefaceView.queueEvent(new Runnable() {
								@Override
								public void run() {
									try {
										startGame();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
						}
					}, 100);

				} else {
					try {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								activity);
						builder.setTitle("Please choose mode");
						builder.setPositiveButton("Play with friends",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										Nextpeer.launch();
										dialog.dismiss();
									}
								});
						builder.setNegativeButton("Single",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										new Handler().postDelayed(
												new Runnable() {
													@Override
													public void run() {
														activity.mGLSurefaceView
																.queueEvent(new Runnable() {
																	@Override
																	public void run() {
																		try {
																			startGame();
																		} catch (Exception e) {
																			e.printStackTrace();
																		}
																	}
																});
													}
												}, 100);
										dialog.dismiss();
									}
								});
						AlertDialog alert = builder.create();
						alert.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * Converts the boolean to 1 or 0 for callers that expect an int.
	 */
	public static int isCurrentlyInTournament() {
		return Nextpeer.isCurrentlyInTournament() ? 1 : 0;
	}

	public static void nextpeerReportScoreForCurrentTournament(int lastScore) {
		Nextpeer.reportScoreForCurrentTournament(lastScore);
	}

	public static void nextpeerReportControlledTournamentOverWithScore(
			int lastScore) {
		// Pushes an all-zero player info to the other players before reporting the final score;
		// the push is skipped if no tournament is active.
		nextPeerSendData(0, 0, 0, 0, 0);
		Nextpeer.reportControlledTournamentOverWithScore(lastScore);
	}

	public static void nextpeerReportForfeitForCurrentTournament() {
		nextPeerSendData(0, 0, 0, 0, 0);
		Nextpeer.reportForfeitForCurrentTournament();
	}

	public static void nextPeerSendData(float x, float y, int alive,
			int score, int characterID) {
		// Sends only during a tournament, using Nextpeer's unreliable push. Encoding or sending
		// errors are printed, not thrown, so a failed update is simply dropped.
		if (Nextpeer.isCurrentlyInTournament()) {
			P2PMessage.P2PMessagePlayerInfo msg = new P2PMessage.P2PMessagePlayerInfo(x, y, alive,
					score, characterID);
			try {
				Nextpeer.unreliablePushDataToOtherPlayers(msg.encode());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
