/*
 * Holds track 2's five-point path; getPoints returns the array itself, so changes made by callers
 * change the path.
 */
package com.jallatro.moto3d2.ninegame.test;

/** Path of track 2: x, z points in driving order. */
final class TrackPath {
	private float[][] points = { { 0f, 0f }, { 0f, 200f }, { 60f, 320f }, { 120f, 380f }, { 120f, 500f } };

	float[][] getPoints() {
		return points;
	}
}
