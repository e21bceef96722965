// Stand-in for the Nextpeer SDK's custom message from another player.
package com.nextpeer.android;

public class NextpeerTournamentCustomMessage {
	public byte[] customMessage;
}
