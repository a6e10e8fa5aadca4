package unnamed;

/**
 * One row of the results grid: a player and the values shown for it.
 */
public final class PlayerEntry {
	public Player player;
	public int values[];

	public PlayerEntry(Player player, int values[]) {
		this.player = player;
		this.values = values;
	}
}
