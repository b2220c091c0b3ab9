/*
 * Wraps each log in a JSON object, turns it into text under the single form field "params", and
 * hands it to HttpClientManager to send. The endpoint URLs are built once from SERVER when the
 * class loads, so changing the "gameserver" property later has no effect. postMsg sends nothing
 * itself; it only adds an entry to LogDB.
 */
package com.jallatro.client;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the action log and the promotion log to the game server. SERVER, its base address, comes
 * from the system property "gameserver"; without it, the address the game was built with.
 */
public class MessageManager {

	public static final String SERVER = System.getProperty("gameserver", "http://203.0.113.10:86");
	public static final String URL = SERVER + "/GameServer/game_log";
	public static final String TGURL = SERVER + "/GameServer/tg_list";
	public static final String SENDTGURL = SERVER + "/GameServer/tg_log";

	private static MessageManager manager = new MessageManager();

	public static MessageManager getInstance() {
		return manager;
	}

	private static Map params(JSONObject json) {
		Map map = new HashMap();
		map.put("params", json.toString());
		return map;
	}

	/** A batch of the action log, as LogDB builds it. */
	public void sendMsg(String log) {
		try {
			// On a JSONException the trace is printed and nothing is sent.
			HttpClientManager.getInstance().sendMsg(params(new JSONObject().put("lg", log)));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void sendTGMsg(String key, String value, String err, String value2) {
		try {
			HttpClientManager.getInstance().sendTgmsg(params(new JSONObject().put("key", key)
					.put("value", value).put("err", err).put("value2", value2)));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** A UI event goes into the action log, and with its next batch to the server. */
	public void postMsg(String pageId, String key, String value, String extra) {
		// Page and key are joined with "_", and so are value and extra: postMsg("menu", "tap",
		// "car", "3") logs the action "menu_tap" with the value "car_3".
		LogDB.getInstance().logAction(pageId + "_" + key, value + "_" + extra, 0);
	}
}
