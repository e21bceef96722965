// Stand-in for the Nextpeer SDK (no server here): it keeps the tournament state and what was sent.
package com.nextpeer.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Nextpeer {
	public static String gameKey;
	public static NextpeerListener listener;
	public static boolean inTournament;
	public static int score;
	public static final List<byte[]> sent = new ArrayList<byte[]>();

	public static void initialize(Context context, String key, NextpeerListener l) {
		gameKey = key;
		listener = l;
	}

	public static void launch() {
		inTournament = true;
		listener.onTournamentStart(new NextpeerTournamentStartData());
	}

	public static boolean isCurrentlyInTournament() {
		return inTournament;
	}

	public static void reportScoreForCurrentTournament(int s) {
		score = s;
	}

	public static void reportControlledTournamentOverWithScore(int s) {
		score = s;
		end();
	}

	public static void reportForfeitForCurrentTournament() {
		end();
	}

	private static void end() {
		inTournament = false;
		listener.onTournamentEnd(new NextpeerTournamentEndData());
	}

	/**
	 * Only records the bytes in sent; the real SDK pushes them to the other players.
	 */
	public static void unreliablePushDataToOtherPlayers(byte[] data) {
		sent.add(data);
	}
}
