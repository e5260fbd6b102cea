/*
 * Wraps one TCP socket. connect must run before getInput, getOutput or close, because the socket
 * is only created there, and the connect attempt gives up after 10 seconds.
 */
package app.canvas;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A TCP connection to a host and port.
 */
public class SocketConnection {

	private final String host;
	private final int port;
	private Socket socket;

	public SocketConnection(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public void connect(boolean noDelay) throws IOException {
		socket = new Socket();
		socket.setTcpNoDelay(noDelay);
		socket.connect(new InetSocketAddress(host, port), 10000);
	}

	public DataInputStream getInput() throws IOException {
		return new DataInputStream(new BufferedInputStream(socket.getInputStream()));
	}

	/**
	 * Writes collect in a buffer and reach the socket only when the stream is flushed. Each call
	 * wraps the socket anew, so a caller should keep one stream.
	 */
	public DataOutputStream getOutput() throws IOException {
		return new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
	}

	public void close() throws IOException {
		socket.close();
	}
}
