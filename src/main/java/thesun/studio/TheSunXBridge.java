/*
 * Exposes a static gameLoaded entry that passes the call to the host activity on its UI thread.
 */
package thesun.studio;

import android.util.Log;

import gamecover.studio.IronFistHarry.PZPlayer;

import dalletia.bridge.TheSunXBridgeBase;

@SuppressWarnings("unused")
public class TheSunXBridge extends TheSunXBridgeBase {
	public TheSunXBridge() {

	}

	public static void gameLoaded() {
		Log.v("TheSunX", "gameLoaded");
		s_activity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The cast requires the activity held by the base class to be a PZPlayer.
				PZPlayer player = (PZPlayer) activity;
				player.gameLoaded();
			}
		});

	}

}
