/*
 * Reads the Graph me response requested by LoginCallback. id, name and picture.data.url are taken
 * from the JSON and passed, with the PlayerRecord number, to GameConfig.setFacebookUser, then
 * echoed to standard output.
 */
package com.jallatro.mypay;

import com.game.GameConfig;
import com.core.model.PlayerRecord;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * me request callback.
 */
final class MeRequestCallback implements GraphRequest.GraphJSONObjectCallback {
	final LoginCallback loginCallback;

	MeRequestCallback(LoginCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	@Override
	public final void onCompleted(JSONObject object, GraphResponse response) {
		// A null object stores nothing. A missing key throws JSONException before setFacebookUser
		// runs, so the error is printed and nothing is stored.
		if (object != null) {
			try {
				String id = object.getString("id");
				String name = object.getString("name");
				JSONObject picture = (JSONObject) object.get("picture");
				JSONObject data = picture.getJSONObject("data");
				String picture_url = data.getString("url");
				GameConfig.getInstance().setFacebookUser(id,picture_url,name,PlayerRecord.getInstance().getNumber());
				System.out.println("dev_m_id="+id);
				System.out.println("dev_m_name="+name);
				System.out.println("dev_m_picture="+picture_url);
				System.out.println("dev_m_num="+PlayerRecord.getInstance().getNumber());
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
