package com.ninegame.payment.sdk;

/** Stand-in for the billing SDK's pay listener. */
public interface SDKCallbackListener {
	void onErrorResponse(SDKError error);

	void onSuccessful(int code, Response response);
}
