package unnamed;

import com.main.Midlet;

/**
 * The level of a map; it keeps what it is given.
 */
public final class LevelScreen {

	private Midlet midlet;
	private int mapNumber;

	public LevelScreen(Midlet midlet, int mapNumber) {
		this.midlet = midlet;
		this.mapNumber = mapNumber;
	}
}
