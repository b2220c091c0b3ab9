/*
 * Callback for a completed purchase; it receives the pending amount and an int code.
 */
package com.jallatro.mypay;

/**
 * Told when a purchase started with a callback is paid: the pending amount it was started with.
 */
public interface PaySuccessListener {
	void DoPayListener(int pendingNumber, int code);
}
