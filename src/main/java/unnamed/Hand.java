package unnamed;

/**
 * One side of the room: its name, its result as the server spells it ("loose" for the losing
 * side) and its score for each deal, the current one last.
 */
public final class Hand {
	public String name;
	public String result;
	public int scores[];
}
