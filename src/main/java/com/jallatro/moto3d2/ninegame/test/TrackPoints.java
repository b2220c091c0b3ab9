/*
 * Holds track 3's five-point path, weaving between x -20 and 20 over 400 units of z.
 */
package com.jallatro.moto3d2.ninegame.test;

/** Path of track 3: x, z points in driving order. */
final class TrackPoints {
	private float[][] points = { { 0f, 0f }, { 20f, 100f }, { -20f, 200f }, { 20f, 300f }, { 0f, 400f } };

	float[][] getPoints() {
		return points;
	}
}
