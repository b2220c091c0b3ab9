package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.login.LoginManager;

import java.util.Collections;

/** Stand-in for the Facebook sign-in button: a click signs in the local user. */
public class LoginButton extends Button {
	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Always signs in on a click; the SDK's button offers signing out when already signed in.
		setOnClickListener(view -> LoginManager.getInstance().logInWithReadPermissions(null,
				Collections.singleton("public_profile")));
	}
}
