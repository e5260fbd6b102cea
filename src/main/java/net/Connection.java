package net;

/**
 * A connection to the game server that sends queued packets and hands received ones to its
 * handler.
 */
public interface Connection {

	void setHandler(MessageHandler handler);

	void queueMessage(Packet packet);

	void connect(String host, int port);

	boolean isConnected();

	void disconnect();
}
