package net;

/**
 * Told of what happens on a connection. The flag says whether the connection reconnects by
 * itself (the primary one does).
 */
public interface MessageHandler {

	void onConnected(boolean autoReconnect);

	void onClosed(boolean autoReconnect);

	void onTimedOut(boolean autoReconnect);

	void onMessage(Packet packet);
}
