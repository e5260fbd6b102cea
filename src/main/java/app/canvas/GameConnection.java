/*
 * Runs one client socket to the game server on three threads: a connect thread, a writer thread
 * and a reader thread. Two shared static instances, primary and secondary, are exposed. connect
 * starts a ConnectTask, which opens the socket, starts the writer and reader, and sends a plain
 * packet with command -27. The reader treats an incoming -27 packet as the XOR key, sets
 * encrypted, and from then on the writer drains queued packets. Frames are a command byte, a
 * two-byte length and the payload; a listed set of incoming commands uses a three-byte length
 * instead. The flags, key, key positions and streams are shared across the threads and reset by
 * closeConnection.
 */
package app.canvas;

import game2.Game;
import game2.GameApp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import net.Connection;
import net.MessageHandler;
import net.Packet;

public class GameConnection implements Connection {

    public DataInputStream input;
    public boolean autoReconnect = true;
    /**
     * Set once the socket is open; the reader compares against it to choose between onTimedOut
     * (more than 500 ms later) and onClosed.
     */
    long connectTime;
    /**
     * Grows by payload length plus 5 for every message sent.
     */
    public int sentBytes;
    /**
     * Grows by each chunk read plus 5 per chunk, so a payload arriving in several reads counts the
     * 5 several times.
     */
    public int receivedBytes;
    /**
     * Total traffic of the primary connection in kilobytes with one decimal digit, rebuilt after
     * every chunk read.
     */
    public String speedText = "";
    public MessageHandler listener;
    /**
     * Static, so shared by both instances; the 20-second watchdog sets it so the connect task's
     * error path does not report the close a second time.
     */
    public static boolean connectionFailed;
    protected static GameConnection primaryConnection = new GameConnection();
    protected static GameConnection secondaryConnection = new GameConnection();
    public boolean connected;
    public boolean connecting;
    private SocketConnection socket;
    private DataOutputStream output;
    public Thread readThread;
    public Thread writeThread;
    public Thread connectThread;
    /**
     * Null until the key packet arrives and cleared again by closeConnection; both XOR methods
     * index into it, so they need it set.
     */
    public byte[] key = null;
    /**
     * Position in key for incoming bytes (used by decryptByte); recvKeyIndex is the position for
     * outgoing bytes.
     */
    private byte sendKeyIndex;
    private byte recvKeyIndex;
    /**
     * False at connect and true after the key packet; it gates both the XOR steps and whether the
     * writer sends at all.
     */
    boolean encrypted;

    /**
     * One task per connection; connectSocket starts a new thread on it for each connection.
     */
    private final WriterTask writeQueue = new WriterTask();

    /**
     * XORs with key at sendKeyIndex, then advances and wraps; with a key of length 4 and index 3,
     * key[3] is used and the index wraps from 4 to 0. Used by the reader only, so incoming bytes
     * must be consumed in the sender's order.
     */
    private byte decryptByte(byte b) {
        byte keyByte = this.key[sendKeyIndex++];
        b = (byte) ((b & 255) ^ (keyByte & 255));
        if (sendKeyIndex >= this.key.length) {
            sendKeyIndex %= this.key.length;
        }
        return b;
    }

    /**
     * The same XOR as decryptByte, but on recvKeyIndex; the separate counter keeps the outgoing
     * stream's key position independent of the incoming one.
     */
    private byte encryptByte(byte b) {
        byte keyByte = this.key[recvKeyIndex++];
        b = (byte) ((b & 255) ^ (keyByte & 255));
        if (recvKeyIndex >= this.key.length) {
            recvKeyIndex %= this.key.length;
        }
        return b;
    }

    /**
     * Holding this connection's monitor keeps a frame from interleaving with another, since the
     * connect thread and the writer thread both send.
     */
    private void sendMessage(Packet packet) throws IOException {
        synchronized (this) {
            byte[] data = packet.getBytes();
            try {
                // Before the key packet, encrypted is false, so the first -27 packet goes out
                // plain.
                if (encrypted) {
                    output.writeByte(encryptByte(packet.command));
                } else {
                    output.writeByte(packet.command);
                }
                if (data != null) {
                    int size = data.length;
                    if (encrypted) {
                        // The length is XORed as two separate bytes, high byte first, because
                        // writeShort would bypass encryptByte; a size of 300 gives bytes 1 and 44.
                        output.writeByte(encryptByte((byte) (size >> 8)));
                        output.writeByte(encryptByte((byte) (size & 255)));
                    } else {
                        output.writeShort(size);
                    }
                    if (encrypted) {
                        for (int i = 0; i < data.length; i++) {
                            // XORs the array returned by getBytes in place before writing it.
                            data[i] = encryptByte(data[i]);
                        }
                    }
                    output.write(data);
                    sentBytes += data.length + 5;
                } else {
                    output.writeShort(0);
                    sentBytes += 5;
                }
                output.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static GameConnection getPrimary() {
        return primaryConnection;
    }

    public static GameConnection getSecondary() {
        return secondaryConnection;
    }

    /**
     * Clears the key and both positions so the next connection starts unencrypted, then closes the
     * socket and the streams, and drops the thread references.
     */
    private void closeConnection() {
        key = null;
        sendKeyIndex = 0;
        recvKeyIndex = 0;
        try {
            // With connected false, the writer and reader loops end on their next check.
            connected = false;
            connecting = false;
            if (socket != null) {
                socket.close();
                socket = null;
            }
            if (output != null) {
                output.close();
                output = null;
            }
            if (input != null) {
                input.close();
                input = null;
            }
            writeThread = null;
            readThread = null;
            System.gc();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sets the handler to handle messages
     *
     * @param value the new handler to set
     */
    @Override
    public void setHandler(MessageHandler value) {
        listener = value;
    }

    /**
     * Sends a message on the connection queue. This method is safe to send
     * from the game thread.
     */
    @Override
    public void queueMessage(Packet packet) {
        writeQueue.enqueue(packet);
    }

    /**
     * Connects thru the given host and port on a new thread.
     * Notifies previously set handler of success or failure.
     *
     * @param host the host address or IP to connect to.
     * @param port the port number to connect through.
     */
    @Override
    public void connect(String host, int port) {
        System.out.println("connect to " + host + " port " + port);
        // A second connect while one is open or in progress is ignored.
        if (connected || connecting) {
            return;
        }
        // Each new connection starts unencrypted until the key packet arrives.
        encrypted = false;
        socket = null;
        ConnectTask connectTask = new ConnectTask(host, port);
        connectThread = new Thread(connectTask);
        connectThread.start();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    /**
     * Closes the connection thru the socket.
     */
    @Override
    public void disconnect() {
        closeConnection();
    }

    /**
     * Clear all message
     */
    public void clearQueue() {
        // Drops the packets still waiting; a packet the writer has already taken off the queue is
        // still sent.
        synchronized (this) {
            writeQueue.queue.removeAllElements();
        }
    }

    /**
     * Polls the queue every 10 ms while connected; packets queued before encryption starts wait
     * until the key packet arrives.
     */
    private class WriterTask implements Runnable {

        private final Vector queue = new Vector();

        public void enqueue(Packet msg) {
            queue.addElement(msg);
        }

        @Override
        public void run() {
            while (connected) {
                try {
                    if (encrypted) {
                        while (queue.size() > 0) {
                            Packet msg = (Packet) queue.elementAt(0);
                            // The head is removed before sending, so a packet whose send throws is
                            // not retried.
                            queue.removeElementAt(0);
                            sendMessage(msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Skips the sleep and polls again at once.
                    continue;
                }
                try {
                    Thread.sleep(10);
                } catch (Exception ignored) {
                }
            }
        }
    }

    class ConnectTask implements Runnable {

        private final String host;
        int port;

        ConnectTask(String host, int port) {
            this.host = host;
            this.port = port;
        }

        /**
         * Streams are taken before the writer and reader start because both use them. connectTime
         * is set before the reader runs, so its age check measures from here. The -27 packet is
         * sent directly, since the writer sends nothing until encryption is on.
         */
        public void connectSocket(String host, int port) throws Exception {
            socket = new SocketConnection(host, port);
            socket.connect(true);
            output = socket.getOutput();
            input = socket.getInput();
            new Thread(writeQueue).start();
            connectTime = System.currentTimeMillis();
            readThread = new Thread(new ReaderTask());
            readThread.start();

            sendMessage(new Packet((byte) -27));
            // connecting is cleared only after the handshake is sent; the watchdog checks this
            // flag.
            connecting = false;
        }

        @Override
        public void run() {
            connectionFailed = false;
            // Watchdog: if the connection is still connecting after 20 s, it closes the socket,
            // marks the attempt failed and reports the close.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(20000);
                    } catch (Exception exception) {
                    }

                    if (connecting) {
                        try {
                            // The catch also covers a socket that has not been assigned yet.
                            socket.close();
                        } catch (Exception exception) {
                        }
                        connectionFailed = true;
                        connecting = false;
                        connected = false;
                        listener.onClosed(autoReconnect);
                    }
                }
            }).start();

            connecting = true;
            // connected is set before the socket opens so that the writer and reader loops, which
            // run only while connected, do not exit at once.
            connected = true;

            try {
                this.connectSocket(host, port);
                listener.onConnected(autoReconnect);
                return;
            } catch (Exception exception) {
                try {
                    // After a 500 ms pause, the close is not reported again if the watchdog has
                    // already done so.
                    Thread.sleep(500);
                } catch (Exception exception1) {
                }
                if (connectionFailed) {
                    return;
                }
                closeConnection();
                listener.onClosed(autoReconnect);
                return;
            }

        }
    }

    class ReaderTask implements Runnable {

        /**
         * Reads and, if encrypted, decrypts the command byte. Commands outside the listed set take
         * a two-byte length; for example, decrypted bytes 0x01 and 0x2C give 300. The payload is
         * read in chunks until full, and the method returns null at end of stream.
         */
        private Packet readMessage() throws Exception {
            Packet packet;
            byte command = input.readByte();

            if (encrypted) {
                command = decryptByte(command);
            }
            if (command != -32 && command != -66 && command != 11 && command != -67 && command != -74 && command != -87 && command != 66) {
                byte[] data;
                int length = 0;
                if (encrypted) {
                    byte b0 = decryptByte(input.readByte());
                    byte b1 = decryptByte(input.readByte());
                    length |= (b0 & 255) << 8;
                    length |= (b1 & 255);
                } else {
                    length = input.readUnsignedShort();
                }

                data = new byte[length];
                int i = 0;
                int j = 0;

                while (j != -1 && i < data.length) {
                    j = input.read(data, i, data.length - i);
                    if (j > 0) {
                        i += j;
                        receivedBytes = receivedBytes + j + 5;
                        int val = getPrimary().receivedBytes + getPrimary().sentBytes;
                        // With 3000 bytes in total, 3000/1024 is 2 and (3000%1024)/102 is 952/102,
                        // which is 9, giving "2.9Kb".
                        speedText = val / 1024 + "." + (val % 1024) / 102 + "Kb";
                    }
                }
                if (j == -1) {
                    return null;
                }
                // The payload is decrypted only after all of it is read, continuing the key
                // position from the header bytes, just as the sender encrypted it.
                if (encrypted) {
                    for (i = 0; i < data.length; i++) {
                        data[i] = decryptByte(data[i]);
                    }
                }
                packet = new Packet(command, data);

            } else {
                packet = this.readLargeMessage(command);
            }
            return packet;


        }

        // Large messages carry a 3-byte length that is always encrypted
        private Packet readLargeMessage(byte command) throws Exception {
            // These decryptByte calls need key set; with key null they throw, and run's catch then
            // ends the read loop.
            byte decryptedByte1 = decryptByte(input.readByte());
            byte decryptedByte2 = decryptByte(input.readByte());
            byte decryptedByte3 = decryptByte(input.readByte());
            // Adding 128 maps each signed byte from -128..127 to 0..255, lowest byte first;
            // decrypted bytes -128, -127, -128 give 0 + 1*256 + 0 = 256.
            int size = (decryptedByte1 + 128) + (decryptedByte2 + 128) * 256 + (decryptedByte3 + 128) * 256 * 256;
            byte[] data = new byte[size];
            int msgLength = 0;
            int i = 0;

            while (i != -1 && msgLength < data.length) {
                i = input.read(data, msgLength, data.length - msgLength);
                if (i > 0) {
                    msgLength += i;
                    receivedBytes = receivedBytes + i + 5;
                    int val = getPrimary().receivedBytes + getPrimary().sentBytes;
                    speedText = val / 1024 + "." + (val % 1024) / 102 + "Kb";
                }
            }
            if (i == -1) {
                return null;
            }

            if (encrypted) {
                for (int k = 0; k < data.length; k++) {
                    data[k] = decryptByte(data[k]);
                }
            }

            return new Packet(command, data);
        }

        /**
         * Reads a length byte and the key bytes, then XORs each byte with the already chained
         * previous one; raw [5,3,6] becomes [5,6,0]. The server name and version follow the key in
         * the same packet.
         */
        private void processKeyMessage(Packet pk) throws IOException {
            key = new byte[pk.getInput().readByte()];
            for (int i = 0; i < key.length; i++) {
                key[i] = pk.getInput().readByte();
            }
            for (int i = 0; i < key.length - 1; i++) {
                key[i + 1] ^= key[i];
            }

            encrypted = true;

            GameApp.serverName = pk.getInput().readUTF();
            GameApp.serverVersion = pk.getInput().readInt();

            // Only connections with autoReconnect set, as set up here for the primary, trigger the
            // login step.
            if (autoReconnect) {
                Game.onLogin();
            }
        }

        @Override
        public void run() {
            try {
                // A handler exception on one packet is printed and reading continues; a read
                // exception or end of stream ends the loop.
                while (isConnected()) {
                    Packet pk = this.readMessage();
                    if (pk == null) {
                        break;
                    }
                    try {
                        if (pk.command == -27) {
                            processKeyMessage(pk);
                        } else {
                            listener.onMessage(pk);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ignored) {
            }

            // Reports only if nothing has already closed the connection; if more than 500 ms have
            // passed since the socket opened, it is a timeout, otherwise a close.
            if (connected) {
                if (listener != null) {
                    if (System.currentTimeMillis() - connectTime > 500L) {
                        listener.onTimedOut(autoReconnect);
                    } else {
                        listener.onClosed(autoReconnect);
                    }
                }
                if (socket != null) {
                    closeConnection();
                }
            }
        }
    }
}
