/*
 * Lazily created singleton with an enabled flag and one multiplier per entry of
 * PayProducts.priceTable, all starting at 1. getMultipliers returns the array itself, so writes by
 * callers change it.
 */
package com.jallatro.tools;

import com.jallatro.mypay.PayProducts;

import java.util.Arrays;

/**
 * Whether this device's next purchase is granted through PayManager.grantPurchase, off until
 * something turns it on, and the grant's multiplier per product index.
 */
public final class DeviceChecker {
	public static DeviceChecker instance;
	public boolean enabled;
	/**
	 * Sized from priceTable when the instance is made, so the table has to be filled before the
	 * first getInstance call.
	 */
	private final float[] multipliers = new float[PayProducts.priceTable.length];

	private DeviceChecker() {
		Arrays.fill(multipliers, 1f);
	}

	public static DeviceChecker getInstance() {
		if (instance == null) {
			instance = new DeviceChecker();
		}
		return instance;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final float[] getMultipliers() {
		return multipliers;
	}
}
