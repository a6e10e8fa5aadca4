package unnamed;

/**
 * The room: its sides with their scores, and this user.
 */
public class Room {
	public Hand hands[] = new Hand[0];
	public int userId;
}
