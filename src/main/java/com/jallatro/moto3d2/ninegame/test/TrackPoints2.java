/*
 * Holds track 4's four-point path, which shifts to x -50 over 600 units of z.
 */
package com.jallatro.moto3d2.ninegame.test;

/** Path of track 4: x, z points in driving order. */
final class TrackPoints2 {
	private float[][] points = { { 0f, 0f }, { 0f, 250f }, { -50f, 350f }, { -50f, 600f } };

	float[][] getPoints() {
		return points;
	}
}
