package plugin;

import app.canvas.RecordStore;

public class Rms {
	public static String loadRMSString(String name) {
		// Keys look like "WeldaDex_v7_0_cfg" for the name "cfg", and load and save must share this
		// prefix.
		return RecordStore.read("WeldaDex_v" + 7 + "_0_" + name);
	}

	public static void saveRMSString(String name, String data) {
		RecordStore.write("WeldaDex_v" + 7 + "_0_" + name, data);
	}
}
