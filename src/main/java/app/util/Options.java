package app.util;

import net.MessageHandler;

/**
 * Game flags and the handler of server messages.
 */
public class Options {

	public static boolean connectionBlocked;
	public static boolean interrupted;
	public static boolean loading;
	public static boolean useAltText;

	private static final MessageHandler handler = new ServerHandler();

	public static MessageHandler getHandler() {
		return handler;
	}
}
