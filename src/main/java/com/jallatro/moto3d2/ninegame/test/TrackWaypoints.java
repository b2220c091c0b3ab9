/*
 * Holds track 0's four-point path in a field that is read directly.
 */
package com.jallatro.moto3d2.ninegame.test;

/** Path of track 0: x, z points in driving order. */
final class TrackWaypoints {
	float[][] waypoints = { { 0f, 0f }, { 0f, 120f }, { 40f, 240f }, { 40f, 400f } };
}
