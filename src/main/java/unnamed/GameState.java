/*
 * Holds the game as loaded at start: the table (null when no game is in progress), the seats,
 * clock settings, score type and per-player result arrays. GameMidlet's Clock reads active and
 * table to decide whose time runs down.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Timer;

/**
 * The game at the table, as the server sent it.
 */
public final class GameState extends Room {
	public Table table;
	public Seating seating = new Seating();
	public int seatCount;
	public int seatingMode;
	public int selectedSeat;
	public long moveTime;
	public long reserveTime;
	public String currency;
	public String matchResult;
	public Timer clock;
	public boolean timed;
	public boolean active = true;
	public String scoreType;
	/**
	 * Keyed by the Player object itself, since Player has no equals or hashCode; a player with no
	 * entry gives null from getRatingResult and getMoneyResult.
	 */
	public Hashtable ratingResults = new Hashtable();
	public Hashtable moneyResults = new Hashtable();

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getScoreType() {
		return scoreType;
	}

	public int[] getRatingResult(Player player) {
		return (int[])ratingResults.get(player);
	}

	public int[] getMoneyResult(Player player) {
		return (int[])moneyResults.get(player);
	}

	public boolean isTimed() {
		return timed;
	}

	public boolean isInProgress() {
		return table != null;
	}

	public static String formatTime(long ms) {
		// Seconds are truncated and minutes are not capped or padded: 75300 gives "1:15", 5000
		// gives "0:05" and 3600000 gives "60:00".
		long seconds = ms / 1000;
		return (new StringBuffer()).append(seconds / 60).append(seconds % 60 < 10 ? ":0" : ":").append(seconds % 60).toString();
	}
}
