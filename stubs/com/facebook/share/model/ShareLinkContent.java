package com.facebook.share.model;

import android.net.Uri;

/** Stand-in for the content of a shared link. */
public class ShareLinkContent {
	private String title;
	private String description;
	private Uri url;

	public static class Builder {
		private final ShareLinkContent content = new ShareLinkContent();

		public Builder setContentTitle(String title) {
			content.title = title;
			return this;
		}

		public Builder setContentDescription(String description) {
			content.description = description;
			return this;
		}

		public Builder setContentUrl(Uri url) {
			content.url = url;
			return this;
		}

		public ShareLinkContent build() {
			return content;
		}
	}
}
