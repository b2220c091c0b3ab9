package com.facebook;

import android.os.Bundle;

import com.jallatro.client.MessageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a Graph API request: the me request answers the signed-in local user's id, name
 * and a picture address that the game server stand-in serves.
 */
public class GraphRequest {
	public interface GraphJSONObjectCallback {
		void onCompleted(JSONObject object, GraphResponse response);
	}

	private final AccessToken token;
	private final GraphJSONObjectCallback callback;

	private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
		this.token = token;
		this.callback = callback;
	}

	public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
		return new GraphRequest(token, callback);
	}

	/** The me request answers its fixed fields whatever is asked. */
	public void setParameters(Bundle parameters) {
	}

	/**
	 * Answers locally with no network call; with no token or profile the callback gets a null
	 * object and an empty response, where the SDK's response would carry an error.
	 */
	void execute() {
		JSONObject me = null;
		Profile profile = Profile.getCurrentProfile();
		if (token != null && profile != null) {
			try {
				String url = MessageManager.SERVER + "/files/avatar_" + token.getUserId() + ".png";
				me = new JSONObject().put("id", token.getUserId()).put("name", profile.getName())
						.put("picture", new JSONObject().put("data", new JSONObject().put("url", url)));
			} catch (JSONException e) {
				throw new FacebookException(e.getMessage());
			}
		}
		callback.onCompleted(me, new GraphResponse());
	}
}
