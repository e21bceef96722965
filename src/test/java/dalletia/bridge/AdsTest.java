/*
 * Robolectric tests that set up a PZPlayer activity, call the ad methods of TheSunXBridge, and
 * check either the banner views in its layout or what the ad SDK classes recorded. Counters held
 * in static or singleton objects are read before each call and checked against that reading, not
 * against a fixed number.
 */
package dalletia.bridge;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.kayabit.RevMobX.RevMobXBridge;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.tapfortap.Interstitial;

import gamecover.studio.IronFistHarry.PZPlayer;
import gamecover.studio.IronFistHarry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import thesun.studio.TheSunXBridge;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private final ActivityController<PZPlayer> controller = Robolectric.buildActivity(PZPlayer.class);

	@Test
	public void bannersShowAndHideAndNullOnesAreIgnored() {
		PZPlayer player = controller.setup().get();
		View tft = player.findViewById(R.id.TFTbanner);
		View tc = player.findViewById(R.id.tapContextBanner);
		TheSunXBridge.loadTFTBanner();
		assertEquals(View.VISIBLE, tft.getVisibility());
		TheSunXBridge.loadTCBanner();
		assertEquals(View.VISIBLE, tc.getVisibility());
		TheSunXBridge.removeTFTBanner();
		assertEquals(View.INVISIBLE, tft.getVisibility());
		TheSunXBridge.removeTCBanner();
		assertEquals(View.INVISIBLE, tc.getVisibility());

		// With both banner fields null, the load calls must return without touching a view and
		// without throwing, so the old TFT view stays INVISIBLE.
		TheSunXBridge.tftBanner = null;
		TheSunXBridge.tcBanner = null;
		TheSunXBridge.loadTFTBanner();
		TheSunXBridge.loadTCBanner();
		assertEquals(View.INVISIBLE, tft.getVisibility());
	}

	@Test
	public void interstitialsReachTheirSdks() {
		PZPlayer player = controller.setup().get();
		TheSunXBridge.showTFTInterstial();
		assertSame(player, Interstitial.last.context);
		assertTrue(Interstitial.last.shown);

		// The count is static, so it is checked against this reading. The test expects the
		// TapContext interstitial, whose SDK reports no ad in this setup, to end in one RevMob
		// full-screen ad.
		int fullScreen = RevMobXBridge.fullScreenShown;
		TheSunXBridge.showTCInterstial();
		assertEquals(fullScreen + 1, RevMobXBridge.fullScreenShown);

		int adBuddiz = AdBuddiz.getInstance().shown;
		// With the flag off, showAdbuddiz must not reach AdBuddiz, so its shared count stays at
		// the earlier reading.
		TheSunXBridge.enableAdbuddiz = false;
		TheSunXBridge.showAdbuddiz();
		assertEquals(adBuddiz, AdBuddiz.getInstance().shown);
		TheSunXBridge.enableAdbuddiz = true;
		TheSunXBridge.showAdbuddiz();
		assertEquals(adBuddiz + 1, AdBuddiz.getInstance().shown);

		TheSunXBridge.actionGetFreeGame();
		assertSame(player, RevMobXBridge.remob.adLinkOpenedFor);
		// No assertion follows: the test fails only if actionGetFreeGame throws when the RevMob
		// bridge is null.
		RevMobXBridge.remob = null;
		TheSunXBridge.actionGetFreeGame();
	}

	@Test
	public void adMobBannerIsMadeOnceShownHiddenAndDestroyed() {
		PZPlayer player = controller.setup().get();
		ViewGroup slot = player.findViewById(R.id.googleAdView);
		TheSunXBridge.enableAdmod = true;
		// An empty ad unit id adds no banner to the slot.
		TheSunXBridge.initGoogleAdmob("");
		assertEquals(0, slot.getChildCount());
		TheSunXBridge.initGoogleAdmob("banner-id");
		// Repeated calls keep one banner in the slot but load it each time, so loads is 2.
		TheSunXBridge.initGoogleAdmob("banner-id");
		assertEquals(1, slot.getChildCount());
		AdView ad = (AdView) slot.getChildAt(0);
		assertEquals("banner-id", ad.adUnitId);
		assertSame(AdSize.BANNER, ad.size);
		assertEquals(2, ad.loads);
		assertTrue(ad.lastRequest.testDevices.contains(AdRequest.TEST_EMULATOR));
		assertTrue(ad.lastRequest.testDevices.contains("2640C75479EA0353B4E1CF37FA145B8A"));

		TheSunXBridge.hideGoogleAdmob();
		assertEquals(View.INVISIBLE, ad.getVisibility());
		TheSunXBridge.showGoogleAdmob();
		assertEquals(View.VISIBLE, ad.getVisibility());
		// Showing the banner loads a new ad, which takes the count from 2 to 3; hiding it does not
		// load.
		assertEquals(3, ad.loads);

		controller.destroy();
		assertTrue(ad.destroyed);
	}

	@Test
	public void adMobStaysOffWhenDisabled() {
		PZPlayer player = controller.setup().get();
		TheSunXBridge.enableAdmod = false;
		TheSunXBridge.initGoogleAdmob("banner-id");
		assertEquals(0, ((ViewGroup) player.findViewById(R.id.googleAdView)).getChildCount());
	}
}
