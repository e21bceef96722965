/*
 * Receives Nextpeer tournament callbacks and forwards them into TheSunXBridgeBase. It starts the
 * native game when a tournament begins and passes both reliable and unreliable custom messages to
 * the shared decoder.
 */
package dalletia.bridge;

import android.os.Handler;

import com.nextpeer.android.NextpeerListener;
import com.nextpeer.android.NextpeerTournamentCustomMessage;
import com.nextpeer.android.NextpeerTournamentEndData;
import com.nextpeer.android.NextpeerTournamentStartData;

class TournamentListener extends NextpeerListener {

	@Override
	public void onTournamentStart(NextpeerTournamentStartData startData) {
		// Waits 100 ms and then queues startGame on the GL thread, the same path the single-player
		// mode uses; the Handler binds to the thread that delivers this callback.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				TheSunXBridgeBase.activity.mGLSurefaceView.queueEvent(new Runnable() {
					@Override
					public void run() {
						try {
							TheSunXBridgeBase.startGame();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}, 100);
	}

	@Override
	public void onTournamentEnd(NextpeerTournamentEndData endData) {
	}

	@Override
	public void onReceiveTournamentCustomMessage(NextpeerTournamentCustomMessage message) {
		// Reliable and unreliable messages share one handler, so both carry the same P2PMessage
		// encoding.
		TheSunXBridgeBase.handleReceivedMessage(message);
	}

	@Override
	public void onReceiveUnreliableTournamentCustomMessage(
			NextpeerTournamentCustomMessage message) {
		TheSunXBridgeBase.handleReceivedMessage(message);
	}
}
