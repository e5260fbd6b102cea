package engine.base.app;

/**
 * The start-up steps of a game: flags, a one-time load, then ready.
 */
public abstract class BaseGame {

	protected abstract void onInitFlag(boolean needInit) throws GameException;

	public abstract void loadOnce() throws GameException;

	protected abstract void onReady();

	public void restart() {
		try {
			onInitFlag(true);
			loadOnce();
			onReady();
		} catch (GameException e) {
			e.printStackTrace();
		}
	}
}
