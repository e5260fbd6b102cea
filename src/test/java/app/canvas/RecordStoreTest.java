/*
 * Checks that the Rms and RecordStore helpers keep strings, ints and bytes under their keys, with
 * the shipped defaults read back before anything is saved.
 */
package app.canvas;

import com.blue.dragonball.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.Rms;

import java.net.ServerSocket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {

	@Test
	public void valuesAreKeptUnderTheirKeysWithTheShippedDefaultsBehind() throws Exception {
		// Binds a free port and closes it again, so the app starts against a port where nothing
		// listens and no server process is needed.
		int closedPort;
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		Harness.startApp("127.0.0.1", closedPort);
		try {
			assertEquals("2;30;100;100", Rms.loadRMSString("tgBuff"));
			assertEquals(5, RecordStore.loadInt("WeldaDex_v7_0_tdTB"));
			assertNull(Rms.loadRMSString("neverSaved"));
			assertEquals(-1, RecordStore.loadInt("neverSaved"));

			Rms.saveRMSString("tgBuff", "1;20;50;60");
			Rms.saveRMSString("vecBoss", "Đệ tử");
			assertEquals("1;20;50;60", Rms.loadRMSString("tgBuff"));
			// Rms keys are stored under the WeldaDex_v7_0_ prefix, so the raw store sees the saved
			// value under the longer key.
			assertEquals("1;20;50;60", RecordStore.read("WeldaDex_v7_0_tgBuff"));
			assertEquals("Đệ tử", Rms.loadRMSString("vecBoss"));

			RecordStore.saveInt("svselect", 3);
			assertEquals(3, RecordStore.loadInt("svselect"));
			RecordStore.write("svselect", "three");
			// A stored value that is not a number reads back as -1, the same as a key that was
			// never saved.
			assertEquals(-1, RecordStore.loadInt("svselect"));
			RecordStore.saveBytes("x2img", new byte[]{1, 0, -1});
			assertArrayEquals(new byte[]{1, 0, -1}, RecordStore.loadBytes("x2img"));
			RecordStore.saveBytes("x2img", new byte[]{7});
			assertArrayEquals(new byte[]{7}, RecordStore.loadBytes("x2img"));
			assertNull(RecordStore.loadBytes("x3img"));
		} finally {
			Harness.stopApp();
		}
	}
}
