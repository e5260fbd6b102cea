/*
 * Holds one network message as a command byte plus a body, in one of two modes. The command-only
 * constructors set up an output stream that callers fill through getOutput and then read out with
 * getBytes; the raw-data constructor sets up an input stream read through readInt or getInput, and
 * also hands command and bytes to Message.readMessage. The no-argument constructor leaves both
 * streams null.
 */
package net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import plugin.Message;

public class Packet {

	public ByteArrayInputStream	byteInput	= null;
	private ByteArrayOutputStream byteOutput = null;
	private DataOutputStream dataOutput	= null;
	private DataInputStream dataInput = null;
	public byte command;

	public Packet() {

	}

	public Packet(byte command) {

		this.command = command;
		this.byteOutput = new ByteArrayOutputStream(1024);
		this.dataOutput  = new DataOutputStream(byteOutput);

	}

	public Packet(byte command, byte[] rawData) {

		this.command = command;
		this.byteInput = new ByteArrayInputStream(rawData);
		this.dataInput = new DataInputStream(byteInput);

		Message.readMessage(command, rawData);

	}

	public Packet(int command) {

		// Only the low 8 bits are kept: 300 becomes 44.
		this.command = (byte) command;
		this.byteOutput = new ByteArrayOutputStream(1024);
		this.dataOutput  = new DataOutputStream(byteOutput);

	}

	public byte[] getBytes() {

		// Valid only for packets built with a command-only constructor; otherwise byteOutput is
		// null.
		return byteOutput.toByteArray();

	}

	public int readInt() throws IOException {

		return dataInput.readInt();

	}

	public DataInputStream getInput() {

		return dataInput;

	}

	public DataOutputStream getOutput() {

		return dataOutput;

	}

	public void close() {

		try {
			if(dataInput != null) dataInput.close();
			if(dataOutput != null) dataOutput.close();
		} catch(IOException ex) {}

	}

}
