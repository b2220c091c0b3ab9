/*
 * Asset paths of the atlas JSON files that AtlasCache.loadAll parses in this order; a frame name
 * repeated in a later file replaces the earlier one.
 */
package com.jallatro.j;

public final class JsonFileList {

	// 游戏内的所有json文件路径
	public static String[] jsonPaths = { "json/mainnew1_pics.json",
			"json/mainnew2_pics.json",
			"json/mainnew3_pics.json",
			"json/mainnew4_pics.json",
			"json/mainnew5_pics.json",
			"json/mainnew6_pics.json",
			"json/mainnew7_pics.json",
			"json/indexnew_pics.json",
			"json/indexnew2_pics.json",
			"json/ingame_pkm.json",
			"json/gamefinish_pkm.json",
			"json/transparent_img.json",
			"json/gamefinish_pics.json",
			"json/fb_pics.json",
			"json/first_charge_activities.json",
	};
}
