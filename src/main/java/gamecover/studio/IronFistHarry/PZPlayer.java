/*
 * Hosts the cocos2d-x game in an Android activity. It loads the native library, connects the GL
 * surface to its renderer and text field, and starts several ad and promotion bridges. A
 * full-screen loading overlay is added through a posted task during onCreate. The overlay is
 * removed when TheSunXBridge.gameLoaded calls gameLoaded here on the UI thread. initGoogleAdmob
 * creates the banner lazily, the show and hide methods then act on it, and onDestroy releases the
 * overlay and the banners.
 */
package gamecover.studio.IronFistHarry;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.kayabit.AppLovinX.AppLovinXBridge;
import com.kayabit.CustomPopupX.CustomPopupX;
import com.kayabit.MoPubX.MoPubXBridge;
import com.kayabit.PlayHavenX.PlayHavenXBridge;
import com.kayabit.RevMobX.RevMobXBridge;
import com.mopub.mobileads.MoPubView;
import com.tapcontext.TapContextSDK;
import com.wenbin.ChartboostX.ChartboostXBridge;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

import thesun.studio.TheSunXBridge;

public class PZPlayer extends Cocos2dxActivity {
	static {
		// Loaded once when the class is initialised, so native code is available before any
		// activity method runs.
		System.loadLibrary("game");
	}

	private String storeKey = "NULL";
	private String flurryKeyKey = "YOUR_FLURRY_KEY";
	private MoPubView moPubView;

	private WindowManager windowManager;
	private View loadingView;

	/**
	 * Stays null until initGoogleAdmob builds the banner, and the show and hide methods check for
	 * that.
	 */
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		// highly important: keep the device on in any circumstance.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// init onscreen pop up view
		Handler mHandler = new Handler();
		// Posting to this thread's handler adds the overlay after onCreate has returned rather
		// than during it.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				showPopUp();
			}
		});

		// cocos
		mGLSurefaceView = (Cocos2dxGLSurfaceView) findViewById(R.id.game_gl_surfaceview);

		// Requests an OpenGL ES 2.0 context before the renderer is attached.
		mGLSurefaceView.setEGLContextClientVersion(2);

		mGLSurefaceView.setCocos2dxRenderer(new Cocos2dxRenderer());

		mGLSurefaceView.setCocos2dxEditText((Cocos2dxEditText) findViewById(R.id.textField));

		MoPubXBridge.initMoPubX(PZPlayer.this, null);
		AppLovinAdView alView = (AppLovinAdView) findViewById(R.id.ALadview);
		AppLovinXBridge.initAppLovinX(PZPlayer.this, alView);
		if (getIntent().hasExtra("EXTRA_INFO")) {
			getIntent().getStringExtra("EXTRA_INFO");
		}
		// init TheSun
		TheSunXBridge.initTheSunX(PZPlayer.this, null);
		// These static bridge fields keep the containers and the application context until the
		// next onCreate replaces them.
		TheSunXBridge.tftBanner = (ViewGroup)findViewById(R.id.TFTbanner);
		TheSunXBridge.tcBanner = (ViewGroup)findViewById(R.id.tapContextBanner);
		TheSunXBridge.appContext = getApplicationContext();
		TapContextSDK tcSdk = new TapContextSDK(getApplicationContext()); 
		tcSdk.initialize();
	}

	private void showPopUp() {
		// The window is translucent and full-screen, never takes input focus, and keeps the screen
		// on while shown.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
				WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				PixelFormat.TRANSLUCENT);
		// Kept in a field so onDestroy can remove the overlay through the same manager.
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		LayoutInflater lpInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		loadingView = lpInflater.inflate(R.layout.activity_splash2, null);

		windowManager.addView(loadingView, lp);
	}

	/**
	 * Removes the loading overlay. If the overlay has not been created yet, it checks again every
	 * 100 ms until it exists.
	 */
	public void gameLoaded() {

		WindowManager tempWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

		// we need this segment of code to delay it!
		while (loadingView == null) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// Detaches the overlay synchronously rather than on a later pass.
		tempWindowManager.removeViewImmediate(loadingView);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// These bridges are set up again on every resume, not only at creation.
		ChartboostXBridge.initChartboostXBridge(PZPlayer.this);
		CustomPopupX.initCustomPopupX(PZPlayer.this);
		ViewGroup rootViewGroup = (ViewGroup) findViewById(R.id.banner);
		RevMobXBridge.initRevMobX(PZPlayer.this, rootViewGroup);
		PlayHavenXBridge.initPlayHavenX(PZPlayer.this, null);

	}

	@Override
	protected void onDestroy() {
		// Ad views and a loading overlay still attached are released before super.onDestroy
		// while the activity still exists.
		if (loadingView != null && loadingView.getParent() != null)
			windowManager.removeViewImmediate(loadingView);
		if (moPubView != null)
			moPubView.destroy();
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

	/**
	 * Only the first call creates the banner and adds it to the googleAdView layout. Later calls
	 * reuse that banner and just request a new ad, and any exception is printed, not thrown.
	 */
	public void initGoogleAdmob(String googleadStr) {
		try {
			if (adView == null) {
				this.adView = new AdView(this, AdSize.BANNER, googleadStr);
				RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.googleAdView);
				adLayout.addView(adView);
			}

			loadAdMobBanner();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadAdMobBanner() {
		// Ads requested from the emulator and from the one listed device are served as test ads.
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		adRequest.addTestDevice("2640C75479EA0353B4E1CF37FA145B8A");
		adView.loadAd(adRequest);
	}

	/**
	 * Does nothing until initGoogleAdmob has created the banner, and after that each show requests
	 * a fresh ad.
	 */
	public void showGoogleAdmob() {
		if (adView != null) {
			loadAdMobBanner();
			adView.setVisibility(View.VISIBLE);
		}
	}

	public void hideGoogleAdmob() {
		if (adView != null) {
			// INVISIBLE hides the banner but keeps its layout space reserved.
			adView.setVisibility(View.INVISIBLE);
		}
	}

}
