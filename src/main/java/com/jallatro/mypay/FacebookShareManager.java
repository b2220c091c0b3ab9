/*
 * Sets up the Facebook SDK for a MainActivity and owns one CallbackManager that the login, share
 * and app-invite callbacks all register with, so their results arrive only after the activity
 * forwards them through onActivityResult. shareLink and inviteFriends do not show dialogs
 * directly: they post ShareLinkTask or AppInviteTask to the supplied Handler, and those tasks read
 * this object's package-visible fields. The callbacks receive this manager and read inviteType,
 * canShareLink and the dialogs from it.
 */
package com.jallatro.mypay;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.ShareDialog;
import com.jallatro.moto3d2.ninegame.test.MainActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * FaceBook ShareManager
 */
public final class FacebookShareManager {

	/**
	 * Set to the most recently constructed manager.
	 */
	public static FacebookShareManager instance;
	private final String provider = "facebook";

	/**
	 * CallbackManager for FaceBook callbacks
	 */
	private CallbackManager callbackManager;
	private AccessTokenTracker accessTokenTracker;
	private ProfileTracker profileTracker;
	ShareDialog shareDialog;
	AppInviteDialog appInviteDialog;
	/**
	 * Both result callbacks are created by field initializers, which run before the constructor
	 * body, so they exist even if SDK setup throws.
	 */
	private FacebookCallback inviteCallback = new InviteResultCallback(this);

	boolean canShareLink;

	AccessToken currentAccessToken;
	PostAction pendingAction = PostAction.NONE;
	Handler handler;
	MainActivity activity;

	FacebookCallback shareCallback = new ShareResultCallback(this);
	private int shareState;

	String appLinkUrl = "https://applink.example/invite";
	String previewImageUrl = "https://cdn.example/invite_preview.png";
	/**
	 * InviteResultCallback reads this on success: 1, 2 and 3 choose the reward, and any other
	 * value grants none.
	 */
	public int inviteType = 0;

	public FacebookShareManager(MainActivity activity, Handler handler) {
		this.activity = activity;
		instance = this;
		this.handler = handler;
		// Any exception during setup is printed and swallowed; fields assigned after the failing
		// step stay null, and logKeyHashes still runs.
		try {
			/**
			 * initialize FaceBook SDK
			 */
			FacebookSdk.sdkInitialize(this.activity.getApplicationContext());

			/**
			 * Initializes Facebook CallbackManager and registers a callback to
			 * the given callback manager.
			 */

			callbackManager = CallbackManager.Factory.create();
			LoginManager.getInstance().registerCallback(callbackManager,
					new LoginCallback(this));

			accessTokenTracker = new AccessTokenChangeTracker(this);
			profileTracker = new ProfileChangeTracker(this);

			shareDialog = new ShareDialog(this.activity);
			shareDialog.registerCallback(callbackManager, shareCallback);

			// register invite dialog
			appInviteDialog = new AppInviteDialog(this.activity);
			appInviteDialog.registerCallback(callbackManager, inviteCallback);

			// Evaluated once here; ShareLinkTask uses this cached value to choose between the
			// dialog and direct posting.
			canShareLink = ShareDialog.canShow(ShareLinkContent.class);

		} catch (Exception e) {
			e.printStackTrace();
		}

		logKeyHashes();
	}

	/*
	 * compute key hashes of the app signatures
	 */
	private void logKeyHashes() {

		try {
			PackageInfo info = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), PackageManager.GET_SIGNATURES);
			// For each signing certificate, a SHA digest is computed and Base64-encoded; package
			// lookup and algorithm failures are caught without action.
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				String hash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
			}
		} catch (PackageManager.NameNotFoundException e) {

		} catch (NoSuchAlgorithmException e) {

		}

	}

	/**
	 * post link to facebook.
	 */
	public final void shareLink(int level) {
		shareState = 2;
		// shareState is set before posting; the task runs later on the handler's thread.
		handler.post(new ShareLinkTask(this));
	}

	/**
	 * should call this method in onActivityResult() method of current activity.
	 * 
	 * @param requestCode
	 *            The integer request code originally supplied to
	 *            startActivityForResult(), allowing you to identify who this
	 *            result came from.
	 * @param resultCode
	 *            The integer result code returned by the child activity through
	 *            its setResult().
	 * @param data
	 *            An Intent, which can return result data to the caller (various
	 *            data can be attached to Intent "extras").
	 */
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// This must be forwarded from the activity, or the login, share and invite callbacks
		// registered in the constructor never fire.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * friend invite.
	 */
	public final void inviteFriends(int inviteType){
		// inviteType is stored even when the dialog cannot be shown; in that case nothing is
		// posted.
		this.inviteType = inviteType;
		if (AppInviteDialog.canShow()) {
			handler.post(new AppInviteTask(this));
		}
	}
}
