package com.ninegame.payment.sdk;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the billing SDK (billing is not rebuilt). It answers unpaid: every pay ends in
 * onErrorResponse. Only a test's own call to {@link #setPaidForTest} makes it answer paid, with a
 * type-101 Response whose data is the intent's product id; nothing in the app calls it.
 */
public final class SDKCore {
	private static boolean paidForTest;

	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) {
		if (paidForTest) {
			listener.onSuccessful(0, new Response(101, 0, intent.getStringExtra("product_id")));
		} else {
			listener.onErrorResponse(new SDKError("unpaid"));
		}
	}
}
