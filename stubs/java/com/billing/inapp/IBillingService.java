package com.billing.inapp;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Stand-in for Google Play's in-app billing service (outside code, not rebuilt here). It answers
 * unpaid: no purchases, every buy refused, every consume failed. Only a test's own call to
 * BillingServiceStub.addPurchase gives it a purchase.
 */
public interface IBillingService {

	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

	Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type, String developerPayload) throws RemoteException;

	int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

	class BillingServiceStub implements IBillingService {

		static final int RESPONSE_OK = 0;
		static final int RESPONSE_BILLING_UNAVAILABLE = 3;
		static final int RESPONSE_ERROR = 6;

		private static final ArrayList<String> purchases = new ArrayList<String>();

		/**
		 * The service bound to the game, whatever binder the system hands over.
		 */
		public static IBillingService asInterface(IBinder binder) {
			return new BillingServiceStub();
		}

		/**
		 * For tests only: a purchase (its JSON purchase data) that getPurchases then lists.
		 */
		public static void addPurchase(String purchaseData) {
			purchases.add(purchaseData);
		}

		@Override
		public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
			Bundle bundle = new Bundle();
			bundle.putInt("RESPONSE_CODE", RESPONSE_OK);
			bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(purchases));
			return bundle;
		}

		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type, String developerPayload) {
			Bundle bundle = new Bundle();
			bundle.putInt("RESPONSE_CODE", RESPONSE_BILLING_UNAVAILABLE);
			return bundle;
		}

		@Override
		public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
			return RESPONSE_ERROR;
		}
	}
}
