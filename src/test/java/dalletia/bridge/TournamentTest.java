/*
 * Robolectric tests of how TheSunXBridge starts games, runs Nextpeer tournaments and exchanges
 * P2PMessage bytes. Nextpeer keeps the tournament flag, the score and the pushed bytes in static
 * fields, which the tests reset before each case and read afterwards. A game start is detected
 * through the count that TheSunXBridgeBase.startGame returns.
 */
package dalletia.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.nextpeer.android.Nextpeer;
import com.nextpeer.android.NextpeerTournamentCustomMessage;

import gamecover.studio.IronFistHarry.PZPlayer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import thesun.studio.TheSunXBridge;

@RunWith(RobolectricTestRunner.class)
public class TournamentTest {
	@Before
	public void launch() {
		Robolectric.buildActivity(PZPlayer.class).setup();
		Nextpeer.inTournament = false;
		Nextpeer.sent.clear();
	}

	/** Asserts that the native game, whose count was 'before', started once within the next 100 ms. */
	private static void assertStartedAfter100ms(int before) {
		// Runs main-looper tasks that fall due within 100 ms, so a delayed start can fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Each startGame call counts itself too, so one start by the game plus this read gives
		// before + 2.
		assertEquals(before + 2, TheSunXBridgeBase.startGame());
	}

	private static P2PMessage.P2PMessagePlayerInfo lastSent() {
		return (P2PMessage.P2PMessagePlayerInfo) P2PMessage.tryToDecodeOrNull(Nextpeer.sent.get(Nextpeer.sent.size() - 1));
	}

	@Test
	public void modeOneLaunchesNextpeerAndTheTournamentStartsTheGame() {
		int before = TheSunXBridgeBase.startGame();
		TheSunXBridge.playGameWithMode(1);
		assertEquals(1, TheSunXBridge.isCurrentlyInTournament());
		assertStartedAfter100ms(before);
	}

	@Test
	public void modeTwoStartsTheGame() {
		int before = TheSunXBridgeBase.startGame();
		TheSunXBridge.playGameWithMode(2);
		assertEquals(0, TheSunXBridge.isCurrentlyInTournament());
		assertStartedAfter100ms(before);
	}

	@Test
	public void otherModesLetThePlayerChoose() {
		TheSunXBridge.playGameWithMode(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please choose mode", shadowOf(dialog).getTitle());
		// Read after the dialog is up, so only the button click can account for the start.
		int before = TheSunXBridgeBase.startGame();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(0, TheSunXBridge.isCurrentlyInTournament());
		assertStartedAfter100ms(before);

		TheSunXBridge.playGameWithMode(3);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Play with friends", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(1, TheSunXBridge.isCurrentlyInTournament());
	}

	@Test
	public void reportsReachNextpeerAndTheEndSendsAZeroUpdate() {
		Nextpeer.launch();
		TheSunXBridge.nextpeerReportScoreForCurrentTournament(12);
		assertEquals(12, Nextpeer.score);
		TheSunXBridge.nextpeerReportControlledTournamentOverWithScore(40);
		assertEquals(40, Nextpeer.score);
		// Ending the tournament pushes a final player update with alive set to 0.
		assertEquals(0, lastSent().alive);
		assertEquals(0, TheSunXBridge.isCurrentlyInTournament());

		Nextpeer.launch();
		// Cleared so that, if the forfeit sent nothing, lastSent fails instead of reading the
		// update left by the previous end.
		Nextpeer.sent.clear();
		TheSunXBridge.nextpeerReportForfeitForCurrentTournament();
		assertEquals(0, lastSent().alive);
		assertEquals(0, TheSunXBridge.isCurrentlyInTournament());
	}

	@Test
	public void playerDataGoesOutOnlyInATournamentAndComesBackDecoded() {
		TheSunXBridge.nextPeerSendData(1, 2, 1, 3, 4);
		assertTrue(Nextpeer.sent.isEmpty());

		Nextpeer.launch();
		TheSunXBridge.nextPeerSendData(10.5f, -3.25f, 1, 300, 7);
		P2PMessage.P2PMessagePlayerInfo info = lastSent();
		assertEquals(1, info.type);
		// Both values are exact in binary floating point, so a delta of 0 holds after the round
		// trip.
		assertEquals(10.5f, info.x, 0);
		assertEquals(-3.25f, info.y, 0);
		assertEquals(1, info.alive);
		assertEquals(300, info.score);
		assertEquals(7, info.characterID);

		NextpeerTournamentCustomMessage message = new NextpeerTournamentCustomMessage();
		message.customMessage = Nextpeer.sent.get(0);
		Nextpeer.listener.onReceiveTournamentCustomMessage(message);
		// The first four bytes give type 1, but only one byte is left for x, so decoding
		// underflows and gives null; the listener must take this without throwing.
		message.customMessage = new byte[] { 0, 0, 0, 1, 2 };
		Nextpeer.listener.onReceiveUnreliableTournamentCustomMessage(message);
	}

	@Test
	public void badBytesDecodeToNull() {
		byte[] info = new P2PMessage.P2PMessagePlayerInfo(1, 2, 1, 3, 4).encode();
		assertNull(P2PMessage.tryToDecodeOrNull(null));
		assertNull(P2PMessage.tryToDecodeOrNull(new byte[0]));
		assertNull(P2PMessage.tryToDecodeOrNull(new byte[] { 0, 0 }));
		// Encoding gives 24 bytes (six 4-byte fields); cutting to 20 drops characterID, so
		// decoding underflows.
		assertNull(P2PMessage.tryToDecodeOrNull(java.util.Arrays.copyOf(info, 20)));
		// Byte 3 is the low byte of the big-endian type, so the type becomes 2, which the decoder
		// does not know.
		info[3] = 2;
		assertNull(P2PMessage.tryToDecodeOrNull(info));
	}
}
