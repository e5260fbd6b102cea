package com.billing.inapp;

import android.app.Activity;
import android.content.Intent;

/**
 * The game's side of in-app billing: connecting to the store, buying and restoring products.
 */
public interface BillingListener {

	void connect(Activity parentActivity);

	void disconnect(Activity parentActivity);

	String[] getProductIds();

	void buy(String productId);

	void onActivityResult(int responseCode, Intent data);

	void restorePurchases();

	void recordPurchase(String productId, String token, String orderId);

	void consumePurchase(String productId);

	void onPurchaseError(String productId);

	void onPurchaseCanceled(String productId, String orderId);
}
