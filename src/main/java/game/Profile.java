package game;

/**
 * The player's account state that screens read.
 */
public class Profile {

	private static final Profile instance = new Profile();

	public int boostCharges;

	public static Profile getInstance() {
		return instance;
	}
}
