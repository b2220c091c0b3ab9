package com.threed.jpct;

/** Stand-in for jPCT's logger: prints the message. */
public class Logger {
	public static void log(String message) {
		System.err.println(message);
	}
}
