/*
 * Robolectric tests of the PZPlayer activity's start-up and of its loading overlay. Launching the
 * activity must keep the screen on, add an overlay window and wire the cocos2d-x GL view. It must
 * also hand the activity, its views and its application context to the static fields of each ad
 * and tournament bridge. The overlay, found through the shadow window manager, must go away either
 * when the game reports it has loaded or when the activity is destroyed first.
 */
package dalletia.bridge;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.kayabit.AppLovinX.AppLovinXBridge;
import com.kayabit.CustomPopupX.CustomPopupX;
import com.kayabit.MoPubX.MoPubXBridge;
import com.kayabit.PlayHavenX.PlayHavenXBridge;
import com.kayabit.RevMobX.RevMobXBridge;
import com.nextpeer.android.Nextpeer;
import com.tapcontext.TapContextSDK;
import com.wenbin.ChartboostX.ChartboostXBridge;

import gamecover.studio.IronFistHarry.PZPlayer;
import gamecover.studio.IronFistHarry.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import thesun.studio.TheSunXBridge;

@RunWith(RobolectricTestRunner.class)
public class PZPlayerTest {
	/** The loading overlay that PZPlayer adds to the window manager, or null. */
	static View overlay(Activity activity) {
		ShadowWindowManagerImpl wm = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
		for (View v : wm.getViews()) {
			// The overlay is told apart from other window views by its TYPE_SYSTEM_ALERT window
			// type.
			if (((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
				return v;
		}
		// Null here means the overlay was removed, which the assertNull checks rely on.
		return null;
	}

	@Test
	public void startsTheGameScreen() {
		// The flag is static and an earlier launch may have set it, so it is cleared first to
		// prove that this launch initialises TapContext.
		TapContextSDK.initialized = false;
		PZPlayer player = Robolectric.buildActivity(PZPlayer.class).setup().get();

		assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertNotNull(overlay(player));
		Cocos2dxGLSurfaceView gl = player.findViewById(R.id.game_gl_surfaceview);
		assertSame(gl, player.mGLSurefaceView);
		// The GL view must ask for an OpenGL ES 2 context.
		assertEquals(2, gl.eglContextClientVersion);
		assertNotNull(gl.renderer);
		assertSame(player.findViewById(R.id.textField), gl.editText);

		assertSame(player, TheSunXBridgeBase.activity);
		assertEquals("NEXTPEER_GAME_KEY", Nextpeer.gameKey);
		assertNotNull(Nextpeer.listener);
		assertSame(player.findViewById(R.id.TFTbanner), TheSunXBridge.tftBanner);
		assertSame(player.findViewById(R.id.tapContextBanner), TheSunXBridge.tcBanner);
		assertSame(player.getApplicationContext(), TheSunXBridge.appContext);
		assertTrue(TapContextSDK.initialized);

		assertSame(player, MoPubXBridge.activity);
		assertSame(player.findViewById(R.id.ALadview), AppLovinXBridge.adView);
		assertSame(player, ChartboostXBridge.activity);
		assertSame(player, CustomPopupX.activity);
		assertSame(player.findViewById(R.id.banner), RevMobXBridge.remob.banner);
		assertSame(player, PlayHavenXBridge.activity);
	}

	@Test
	public void gameLoadedRemovesTheOverlay() {
		PZPlayer player = Robolectric.buildActivity(PZPlayer.class).setup().get();
		assertNotNull(overlay(player));
		TheSunXBridge.gameLoaded();
		assertNull(overlay(player));
	}

	@Test
	public void destroyBeforeGameLoadedRemovesTheOverlay() {
		ActivityController<PZPlayer> controller = Robolectric.buildActivity(PZPlayer.class).setup();
		assertNotNull(overlay(controller.get()));
		// The full pause, stop and destroy sequence runs, as when a real activity is torn down,
		// and gameLoaded is never called.
		controller.pause().stop().destroy();
		assertNull(overlay(controller.get()));
	}
}
