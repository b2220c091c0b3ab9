package com.inmobi.monetization;

/** Stand-in for InMobi's error codes. */
public enum IMErrorCode {
	NO_FILL
}
