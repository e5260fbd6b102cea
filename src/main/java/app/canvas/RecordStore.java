/*
 * Keeps each key's record as its own file in an "rms" folder of the app's files directory. Strings
 * and ints are stored as UTF-8 text bytes. read falls back to the shipped defaults only when no
 * file exists for that key.
 */
package app.canvas;

import com.blue.dragonball.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Records kept on the device under their keys, one file each. A string that was never saved
 * comes from the defaults shipped in the assets (rms/defaults.properties), if it is there.
 */
public class RecordStore {

	private static Properties defaults;

	/**
	 * Creates the folder on every call, so the first save of any key has somewhere to go.
	 */
	private static File file(String key) {
		File dir = new File(MainActivity.instance.getFilesDir(), "rms");
		dir.mkdirs();
		return new File(dir, key);
	}

	public static byte[] loadBytes(String key) {
		File file = file(key);
		if (!file.exists()) {
			return null;
		}
		byte[] data = new byte[(int) file.length()];
		try (FileInputStream in = new FileInputStream(file)) {
			int read = 0;
			// A single read may return fewer bytes than asked, so this loops until the buffer,
			// sized from the file length, is full.
			while (read < data.length) {
				read += in.read(data, read, data.length - read);
			}
			return data;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void saveBytes(String key, byte[] data) {
		try (FileOutputStream out = new FileOutputStream(file(key))) {
			out.write(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String read(String key) {
		byte[] data = loadBytes(key);
		if (data != null) {
			return new String(data, StandardCharsets.UTF_8);
		}
		// Defaults load once. If the asset fails to open, the empty Properties stays, so later
		// calls return null without trying again.
		if (defaults == null) {
			defaults = new Properties();
			try (InputStream in = MainActivity.assets.open("rms/defaults.properties")) {
				defaults.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return defaults.getProperty(key);
	}

	public static void write(String key, String value) {
		saveBytes(key, value.getBytes(StandardCharsets.UTF_8));
	}

	public static void saveInt(String key, int value) {
		write(key, String.valueOf(value));
	}

	/**
	 * The saved number, or -1 when there is none.
	 */
	public static int loadInt(String key) {
		String value = read(key);
		try {
			// Whitespace is trimmed, so a stored " 42\n" gives 42. Text that is not a number also
			// yields -1, the same as a stored -1.
			return value == null ? -1 : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
