// Stand-in for the Nextpeer SDK's listener.
package com.nextpeer.android;

public abstract class NextpeerListener {
	public abstract void onTournamentStart(NextpeerTournamentStartData startData);

	public abstract void onTournamentEnd(NextpeerTournamentEndData endData);

	public abstract void onReceiveTournamentCustomMessage(NextpeerTournamentCustomMessage message);

	public abstract void onReceiveUnreliableTournamentCustomMessage(NextpeerTournamentCustomMessage message);
}
