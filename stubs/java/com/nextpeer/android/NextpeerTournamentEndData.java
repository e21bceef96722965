// Stand-in for the Nextpeer SDK's tournament end data.
package com.nextpeer.android;

public class NextpeerTournamentEndData {
}
