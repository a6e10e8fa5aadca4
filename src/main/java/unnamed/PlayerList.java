package unnamed;

import java.util.Vector;

/**
 * The players in order, with whose turn it is, the declarer and the player this user plays
 * (localIndex, -1 when none).
 */
public final class PlayerList extends Vector {
	public int activeIndex;
	public int declarerIndex = -1;
	public int localIndex = -1;

	public Player get(int i) {
		return (Player)elementAt(i);
	}

	public Player getLocalPlayer() {
		return localIndex < 0 ? null : get(localIndex);
	}
}
