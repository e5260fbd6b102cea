package engine.base.app;

/**
 * The game could not start.
 */
public class GameException extends Exception {
	public GameException(String message) {
		super(message);
	}
}
