package com.facebook.share.model;

import android.net.Uri;

/** Stand-in for the content of a shared link (the stand-in shares nothing anywhere). */
public class ShareLinkContent {
	public static class Builder {
		public Builder setContentTitle(String title) {
			return this;
		}

		public Builder setContentDescription(String description) {
			return this;
		}

		public Builder setContentUrl(Uri url) {
			return this;
		}

		public ShareLinkContent build() {
			return new ShareLinkContent();
		}
	}
}
