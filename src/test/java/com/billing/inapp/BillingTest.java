/*
 * Tests the in-app billing manager against the stub billing service and a local test server
 * started from stubs/GameServer.java. It checks that the service is bound at start and unbound on
 * destroy, that listed purchases are restored to the server, and that a buy result is forwarded
 * only when paid and under the buy request code. The server prints each request as a line for the
 * test to wait on. The stub's static purchase list is cleared after each test so purchases do not
 * carry over.
 */
package com.billing.inapp;

import android.app.Activity;
import android.content.Intent;

import app.util.RequestSender;

import com.blue.dragonball.Harness;
import com.blue.dragonball.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	@After
	public void stop() throws Exception {
		Harness.stopApp();
		// purchases is a private static field of the stub, so it is reached by reflection and
		// cleared after the app has stopped.
		java.lang.reflect.Field purchases = IBillingService.BillingServiceStub.class.getDeclaredField("purchases");
		purchases.setAccessible(true);
		((List<?>) purchases.get(null)).clear();
	}

	/** Sends a request the server only prints, and fails if a purchase was printed before it. */
	private static void assertNothingRecorded(Harness.Server server) {
		// configClan serves as a marker. Once its line arrives, any recordPurchase sent before it
		// is already among the kept lines.
		RequestSender.getInstance().configClan(0, "end", 0);
		server.awaitLine("configClan");
		for (String line : server.lines) {
			assertFalse(line, line.startsWith("recordPurchase"));
		}
	}

	@Test
	public void theStoreIsBoundOnStartAnswersUnpaidAndIsUnboundOnDestroy() throws Exception {
		try (Harness.Server server = new Harness.Server("stubs/GameServer.java")) {
			// Reset so that an instance left by an earlier test is not reused.
			InAppBillingManager.instance = null;
			MainActivity activity = Harness.startApp("127.0.0.1", server.port);
			InAppBillingManager manager = InAppBillingManager.getInstance();
			assertTrue(manager.billingService instanceof IBillingService.BillingServiceStub);

			manager.buy(manager.getProductIds()[0]);
			manager.restorePurchases();
			manager.restorePurchase("avatar_gold_10");
			// No purchase screen is launched for any of the three calls, and no purchase reaches
			// the server.
			assertNull(shadowOf(activity).getLastIntentSenderRequest());
			assertNothingRecorded(server);

			Harness.stopApp();
			// Destroying the activity must unbind the manager's service connection.
			assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(manager.serviceConnection));
		}
	}

	@Test
	public void purchasesTheStoreListsAreRestoredToTheServer() throws Exception {
		try (Harness.Server server = new Harness.Server("stubs/GameServer.java")) {
			Harness.startApp("127.0.0.1", server.port);
			IBillingService.BillingServiceStub.addPurchase("{\"productId\":\"gem_1\",\"purchaseToken\":\"t1\",\"orderId\":\"GPA.1\"}");
			IBillingService.BillingServiceStub.addPurchase("{\"productId\":\"gem_2\",\"purchaseToken\":\"t2\"}");
			// The entry that is not JSON is skipped, and an entry without orderId is sent with an
			// empty one.
			IBillingService.BillingServiceStub.addPurchase("not json");
			InAppBillingManager.getInstance().restorePurchases();
			assertEquals("recordPurchase productId=gem_1 token=t1 orderId=GPA.1", server.awaitLine("recordPurchase"));
			assertEquals("recordPurchase productId=gem_2 token=t2 orderId=", server.awaitLine("recordPurchase"));

			// restorePurchase sends only the named product, and sends nothing for a product the
			// store does not list.
			InAppBillingManager.getInstance().restorePurchase("gem_2");
			assertEquals("recordPurchase productId=gem_2 token=t2 orderId=", server.awaitLine("recordPurchase"));
			InAppBillingManager.getInstance().restorePurchase("gem_3");
			assertNothingRecorded(server);
		}
	}

	@Test
	public void aBuyResultReachesTheServerOnlyWhenPaid() throws Exception {
		try (Harness.Server server = new Harness.Server("stubs/GameServer.java")) {
			ShadowActivity activity = shadowOf(Harness.startApp("127.0.0.1", server.port));
			String paid = "{\"productId\":\"avatar_gold_10\",\"purchaseToken\":\"tok\",\"orderId\":\"GPA.7\"}";
			activity.callOnActivityResult(InAppBillingManager.BUY_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", paid));
			assertEquals("recordPurchase productId=avatar_gold_10 token=tok orderId=GPA.7", server.awaitLine("recordPurchase"));

			// A cancelled result, a different request code, or purchase data lacking the fields
			// must each send nothing.
			activity.callOnActivityResult(InAppBillingManager.BUY_REQUEST_CODE, Activity.RESULT_CANCELED, new Intent().putExtra("INAPP_PURCHASE_DATA", paid));
			activity.callOnActivityResult(InAppBillingManager.BUY_REQUEST_CODE + 1, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", paid));
			activity.callOnActivityResult(InAppBillingManager.BUY_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", "{}"));
			assertNothingRecorded(server);
		}
	}
}
