package app.entity;

/**
 * Receives the action id (and parameter) of a command or a timed event.
 */
public interface Listener {
	void handleEvent(int event, Object data);
}
