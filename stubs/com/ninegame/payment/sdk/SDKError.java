package com.ninegame.payment.sdk;

/** Stand-in for the billing SDK's error. */
public class SDKError {
	private final String message;

	public SDKError(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return message;
	}
}
