/*
 * Wraps a command byte and payload in a reader, storing the command per instance and in a shared
 * static. readMessage handles only command 44, forwarding its string to Main.
 */
package plugin;

import weldadex.Main;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public class Message {
	private DataInputStream dis;
	public static byte cmd;
	public byte command;
	public Message()
	{
		
	}
	public Message(byte cmd, byte[] data)
	{
		Message.cmd = cmd;
		this.command = cmd;
		dis = new DataInputStream(new ByteArrayInputStream(data));
	}
	public DataInputStream reader()
	{
		return dis;
	}
	public static String loi = "chưa lỗi";
	public static void readMessage(byte cmdMessage,byte[] data) {
		try {
			Message msg = new Message(cmdMessage, data);
		switch (cmdMessage) {
		case 44:
			// Skips the leading int before the UTF chat text; any read failure is swallowed.
			msg.reader().readInt();
			String chats = msg.reader().readUTF();
			Main.gI().charChat(chats);
			break;
		}
		}catch (Exception e) {
		}
	
	}

}
