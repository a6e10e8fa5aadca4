package unnamed;

import java.util.Vector;

/**
 * The game being played: its players, its winners, the results grid's row count and its phase.
 */
public final class Table {
	public PlayerList players = new PlayerList();
	public Vector winners = new Vector();
	public int rowCount;
	public int state;
}
