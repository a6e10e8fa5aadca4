package unnamed;

import java.util.Vector;

/**
 * The seats (SeatInfo) in order; seat 0 is drawn at the bottom.
 */
public final class Seating extends Vector {
	public int indexOf(int userId) {
		for(int i = 0; i < size(); i++)
			if(((SeatInfo)elementAt(i)).userId == userId)
				return i;

		return -1;
	}
}
