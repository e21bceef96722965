// Stand-in for the Nextpeer SDK's tournament start data.
package com.nextpeer.android;

public class NextpeerTournamentStartData {
}
