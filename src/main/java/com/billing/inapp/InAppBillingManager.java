/*
 * Wraps the Android in-app billing version 3 service: binds to it, starts purchases, reads back
 * owned items and consumes them. connect must run first, because it stores the activity and
 * package name and binds the service; billingService stays null until the binding callback fires,
 * and every remote call reads it. Purchases reach recordPurchase, which forwards product id, token
 * and order id to RequestSender, by two paths: the buy flow's result arriving in onActivityResult,
 * or a lookup of already owned items. disconnect unbinds the service.
 */
package com.billing.inapp;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

import app.util.RequestSender;
import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingManager implements BillingListener {

	public static final int IN_APP_API_VERSION = 3;
	public static final String ITEM_TYPE_INAPP = "inapp";

	public static final int RESPONSE_OK = 0;
	public static final int RESPONSE_USER_CANCELED = 1;
	public static final int RESPONSE_ITEM_UNAVAILABLE = 4;
	public static final int RESPONSE_DEVELOPER_ERROR = 5;
	public static final int RESPONSE_ERROR = 6;
	public static final int RESPONSE_ITEM_ALREADY_OWNED = 7;
	public static final int RESPONSE_ITEM_NOT_OWNED = 8;

	public static final int BILLING_API_VERSION = 3;

	public static final int BUY_REQUEST_CODE = 1002;

	/**
	 * Created anew on each connect; disconnect needs this same object to unbind.
	 */
	ServiceConnection serviceConnection;
	/**
	 * Set by onServiceConnected and cleared by onServiceDisconnected, so a null value means no
	 * live binding.
	 */
	IBillingService billingService;

	String packageName = "";

	/**
	 * Lazily created by getInstance and shared by all callers.
	 */
	static InAppBillingManager instance = null;

	Activity activity = null;

	public class PurchaseInfo {

		public long purchaseTime;
		public String orderId;
		public String productId;
		public String developerPayload;
		public String purchaseToken;
		public int purchaseState;
		public String signature;

	}

	/**
	 * Creates the manager on first call and returns that same object afterwards.
	 */
	public static InAppBillingManager getInstance() {
		if(instance == null) {
			instance = new InAppBillingManager();
		}
		return instance;
	}

	@Override
	public void onActivityResult(int responseCode, Intent data) {

		// The extra is read before the result code is checked, so data must be non-null even for a
		// canceled flow.
		String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");

		try {
			// Only a successful flow is recorded; cancellation and other codes fall through
			// silently.
			if (responseCode == Activity.RESULT_OK) {

				JSONObject jo = new JSONObject(purchaseData);

				String orderId = null;
				try {
					orderId = jo.getString("orderId");
				} catch (JSONException ex) {
					ex.printStackTrace();
				}
				// The order id is optional: a missing key is logged and replaced by "", while a
				// missing productId or purchaseToken throws, is caught below and records nothing.
				if(orderId == null) {
					orderId = "";
				}

				recordPurchase(jo.getString("productId"), jo.getString("purchaseToken"), orderId);

			}
		} catch (JSONException e) {

			System.out.println("Failed to parse purchase data.");
			e.printStackTrace();
		}

	}

	@Override
	public void connect(Activity parentActivity) {

		serviceConnection = new ServiceConnection() {

			@Override
			public void onServiceDisconnected(ComponentName name) {

				billingService = null;
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {

				// From here on the remote calls in restorePurchases, restorePurchase,
				// consumePurchase and buy can reach the service.
				billingService = IBillingService.BillingServiceStub.asInterface(service);

			}
		};

		// Binding is explicit to the Play Store package, so only that package's service can answer
		// this action.
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");

		parentActivity.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

		// Every later service call passes this package name to identify the app.
		packageName = parentActivity.getPackageName();

		activity = parentActivity;

		System.out.println("INAPP : " + packageName);

	}

	@Override
	public String[] getProductIds() {

		// A single product is offered.
		return new String[] {
				"avatar_gold_10"
		};

	}

	@Override
	public void restorePurchases() {

		try {

			// A null continuation token asks for the first page of owned in-app items.
			Bundle ownedItems = billingService.getPurchases(BILLING_API_VERSION, packageName, ITEM_TYPE_INAPP, null);
			int response = ownedItems.getInt("RESPONSE_CODE");
			if (response == RESPONSE_OK) {

				ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");

				// Each entry is parsed on its own, so a malformed entry is logged and skipped
				// without stopping the rest.
				for (int i = 0; i < purchaseDataList.size(); ++i) {
					String purchaseData = purchaseDataList.get(i);
					try {
						JSONObject jo = new JSONObject(purchaseData);
						String orderId = null;
						try {
							orderId = jo.getString("orderId");
						} catch (JSONException ex) {
							ex.printStackTrace();
						}
						if(orderId == null) {
							orderId = "";
						}
						recordPurchase(jo.getString("productId"), jo.getString("purchaseToken"), orderId);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Like restorePurchases but records only the first owned entry whose productId matches, then
	 * returns; no match records nothing.
	 */
	public void restorePurchase(String productId) {

		try {

			Bundle ownedItems = billingService.getPurchases(BILLING_API_VERSION, packageName, ITEM_TYPE_INAPP, null);
			int response = ownedItems.getInt("RESPONSE_CODE");
			if (response == RESPONSE_OK) {

				ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");

				for (int i = 0; i < purchaseDataList.size(); ++i) {
					String purchaseData = purchaseDataList.get(i);
					try {
						JSONObject jo = new JSONObject(purchaseData);
						String pId = jo.getString("productId");
						if(pId.equals(productId)) {
							String orderId = null;
							try {
								orderId = jo.getString("orderId");
							} catch (JSONException ex) {
								ex.printStackTrace();
							}
							if(orderId == null) {
								orderId = "";
							}
							recordPurchase(jo.getString("productId"), jo.getString("purchaseToken"), orderId);
							return;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void recordPurchase(String productId, String token, String orderId) {

		RequestSender.getInstance().recordPurchase(productId, token, orderId);

	}

	@Override
	public void consumePurchase(final String productId) {

		// The lookup and consume run on a new thread, so this method returns before they finish
		// and reports nothing back to the caller.
		new Thread(new Runnable() {

			@Override
			public void run() {

				try {
					Bundle ownedItems = billingService.getPurchases(BILLING_API_VERSION, packageName, ITEM_TYPE_INAPP, null);
					int response = ownedItems.getInt("RESPONSE_CODE");
					if (response == RESPONSE_OK) {

						ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
						for (int i = 0; i < purchaseDataList.size(); ++i) {
							String purchaseData = purchaseDataList.get(i);
							try {
								JSONObject jo = new JSONObject(purchaseData);
								String pId = jo.getString("productId");
								if(pId.equals(productId)) {
									// Consumes the first matching entry only, using its purchase
									// token; a nonzero result is just logged.
									int ret = billingService.consumePurchase(BILLING_API_VERSION, packageName, jo.getString("purchaseToken"));
									if(ret != 0) {
										System.out.println("Consume purchase product " + productId + " failed. Error code: " + ret);
									}
									break;
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}
				catch (RemoteException e) {
					e.printStackTrace();
				}

			}
		}).start();

	}

	@Override
	public void disconnect(Activity parentActivity) {

		// Unbinds only while the service is connected.
		if(billingService != null) {
			parentActivity.unbindService(serviceConnection);
		}

	}

	@Override
	public void buy(String productId) {

		try {
			String packageName = this.packageName;
			// Requests a buy intent with an empty developer payload.
			Bundle buyIntentBundle = billingService.getBuyIntent(BILLING_API_VERSION, packageName, productId, ITEM_TYPE_INAPP, "");

			int response = buyIntentBundle.getInt("RESPONSE_CODE");
			switch(response) {

				// Code 0 is RESPONSE_OK: the purchase screen is launched from the stored activity,
				// and its result comes back to that activity under BUY_REQUEST_CODE.
				case 0: {
					PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
					activity.startIntentSenderForResult(pendingIntent.getIntentSender(), BUY_REQUEST_CODE, new Intent(),
							0, 0, 0);
					break;
				}
				// Owned but unconsumed items can't be bought again, so the existing purchase is
				// looked up and recorded instead.
				case RESPONSE_ITEM_ALREADY_OWNED: {

					restorePurchase(productId);
					break;
				}
				// Other codes, such as unavailable item or error, are ignored.
				default: {
					break;
				}
			}

		}
		catch (RemoteException e) {
			e.printStackTrace();
		}
		catch (IntentSender.SendIntentException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onPurchaseError(String productId) {


	}

	@Override
	public void onPurchaseCanceled(String productId, String orderId) {


	}


}
