package com.ninegame.payment.sdk;

/** Stand-in for the billing SDK's answer to a pay. */
public class Response {
	private final int type;
	private final int status;
	private final String data;

	public Response(int type, int status, String data) {
		this.type = type;
		this.status = status;
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public int getStatus() {
		return status;
	}

	public String getData() {
		return data;
	}

	public void setMessage(String message) {
	}
}
