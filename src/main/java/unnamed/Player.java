/*
 * Plain data for one player; bid starts at -1, and GameState's result tables key on the Player
 * object itself.
 */
package unnamed;

/**
 * A player at the table.
 */
public final class Player {
	public String name;
	public double rating;
	public int level;
	public int points;
	public int bid = -1;
	public int tricks;
	public boolean compact;

	public double getRating() {
		return rating;
	}

	public boolean isCompact() {
		return compact;
	}
}
