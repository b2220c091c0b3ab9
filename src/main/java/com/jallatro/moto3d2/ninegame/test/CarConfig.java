/*
 * Holds per-car lookup tables and picks the current car's level and part set. The constructor
 * fills partSets with five point arrays, each taken from a track object it builds. After that,
 * select(index) reads one carTable row, stores column 1 as the level and uses column 5 to pick a
 * partSets entry. getLevel and getParts then return what the last select stored. The public static
 * tables are shared by every instance; the others belong to each CarConfig.
 */
package com.jallatro.moto3d2.ninegame.test;

import java.util.ArrayList;

public final class CarConfig {
	/**
	 * Field initializers run in text order, so these are set before carTable reads modeFirst into
	 * column 4 as 0.0f.
	 */
	public int modeFirst = 0;
	public int modeSecond = 1;
	public int modeThird = 2;

	int level;

	float scale;

	float[][] parts;

	ArrayList cachedPartsList = new ArrayList();
	ArrayList partSets = new ArrayList();

	private float[][] emptyFrames = new float[0][];

	/**
	 * Five rows of nine floats. Row i holds i in columns 0, 1, 2 and 5, so select(3) gives level 3
	 * and partSets entry 3.
	 */
	float[][] carTable = { { 0.0f, 0.0f, 0.0f, -100.0f, modeFirst, 0.0f, 0.0f, 0.0f, 5.09f },
			{ 1.0f, 1.0f, 1.0f, -100.0f, modeFirst, 1.0f, 0.0f, 0.0f, 5.09f },
			{ 2.0f, 2.0f, 2.0f, -100.0f, modeFirst, 2.0f, 0.0f, 0.0f, 5.08f },
			{ 3.0f, 3.0f, 3.0f, -100.0f, modeFirst, 3.0f, 0.0f, 0.0f, 5.07f },
			{ 4.0f, 4.0f, 4.0f, -100.0f, modeFirst, 4.0f, 0.0f, 0.0f, 5.06f } };

	public static int[] identityTable = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
	public static int[] identityTableCopy = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };

	public static int[][] frameCounts = { { 4, 6 }, { 3, 4 }, { 4 }, { 4, 6 }, { 2, 3 } };

	public static float[][] framesR = new float[0][];
	public static float[][] framesS = new float[0][];
	public static float[][] framesT = new float[0][];
	public static float[][] framesU = new float[0][];
	public static float[][] framesV = new float[0][];

	/**
	 * sizes, offsets and bounds each have 18 rows of two ints, so a row index that is valid in one
	 * is valid in all three.
	 */
	public static int[][] sizes =
			{ { 130, 110 },
					{ 160, 170 },
					{ 170, 157 },
					{ 120, 120 },
					{ 132, 132 },
					{ 180, 180 },
					{ 132, 132 },
					{ 145, 132 },
					{ 120, 120 },
					{ 270, 250 },
					{ 190, 188 },
					{ 190, 190 },
					{ 228, 210 },
					{ 132, 132 },
					{ 240, 225 },
					{ 132, 150 },
					{ 137, 137 },
					{ 132, 132 }, };
	public static int[][] offsets =
			{ { 645, 20 },
					{ 645, 20 },
					{ 635, 45 },
					{ 645, 50 },
					{ 650, 41 },
					{ 620, 20 },
					{ 670, 60 },
					{ 645, 40 },
					{ 650, 50 },
					{ 535, -12 },
					{ 640, 45 },
					{ 600, 25 },
					{ 570, 15 },
					{ 610, 50 },
					{ 562, 15 },
					{ 655, 15 },
					{ 645, 50 },
					{ 562, 15 }, };
	public static int[][] bounds =
			{ { 603, 55 },
					{ 605, 75 },
					{ 610, 115 },
					{ 595, 64 },
					{ 620, 71 },
					{ 640, 68 },
					{ 610, 100 },
					{ 638, 20 },
					{ 650, 33 },
					{ 610, 80 },
					{ 620, 110 },
					{ 620, 40 },
					{ 610, 60 },
					{ 615, 90 },
					{ 610, 110 },
					{ 650, 65 },
					{ 660, 30 },
					{ 610, 110 }, };

	/**
	 * Sky texture names: side texture first, then top texture.
	 */
	public String[][] skinNames =
			{ { "skySide2", "skyUpDown2" },
					{ "sky_0_other", "sky_0_top" },
					{ "sky_0_other", "sky_0_top" },
					{ "skySide1", "sky_0_top" },
					{ "sky_0_other", "sky_0_top" },
					{},
					{},
					{},
					{},
					{},
					{},
					{} };
	/**
	 * Rows with values hold an even count (2, 4, 4, 6, 2); the six trailing rows are empty.
	 */
	public int[][] spans =
			{ { 570, 670 },
					{ 205, 290, 440, 470 },
					{ 18, 104, 334, 391 },
					{ 155, 170, 440, 460, 510, 600 },
					{ 145, 330 },
					{},
					{},
					{},
					{},
					{},
					{} };

	public int[] counts =
			{ 8,
					6,
					7,
					9,
					7 };

	public int[] weights =
			{ 1,
					1,
					1,
					1,
					1,
					1,
					1,
					1,
					1,
					1,
					1,
					1,
					1,
					1,
					1,
					1,
					1 };

	int[][] placeholder =
	{ {} };

	public final int getLevel() {
		return level;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for an index outside 0 to 4, and the cast fails if the
	 * chosen entry is not a float[][]. Returns this so calls chain, as in select(1).getParts().
	 */
	public final CarConfig select(int index) {
		float[] row = carTable[index];
		level = (int) row[1];
		// Column 5 is truncated to an int and must stay below partSets.size(), which the
		// constructor makes 5.
		parts = (float[][]) partSets.get((int) row[5]);
		return this;
	}

	public final float[][] getParts() {
		return parts;
	}

	public final float getScale() {
		return scale;
	}

	/**
	 * Runs after the field initializers, so partSets already exists; the order of the adds decides
	 * which entry each column-5 value selects.
	 */
	public CarConfig() {
		TrackWaypoints waypoints = new TrackWaypoints();
		TrackWaypoints2 waypoints2 = new TrackWaypoints2();
		TrackPath path = new TrackPath();
		TrackPoints points = new TrackPoints();
		TrackPoints2 points2 = new TrackPoints2();
		partSets.add(waypoints.waypoints);
		partSets.add(waypoints2.getPoints());
		partSets.add(path.getPoints());
		partSets.add(points.getPoints());
		partSets.add(points2.getPoints());
	}
}
