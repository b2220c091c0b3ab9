/*
 * Holds track 1's four-point path, which swings from x -30 to 30 over 450 units of z.
 */
package com.jallatro.moto3d2.ninegame.test;

/** Path of track 1: x, z points in driving order. */
final class TrackWaypoints2 {
	private float[][] points = { { 0f, 0f }, { -30f, 150f }, { 0f, 300f }, { 30f, 450f } };

	float[][] getPoints() {
		return points;
	}
}
