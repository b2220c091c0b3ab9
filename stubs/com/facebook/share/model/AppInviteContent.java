package com.facebook.share.model;

/** Stand-in for the content of an app invite (the stand-in sends it nowhere). */
public class AppInviteContent {
	public static class Builder {
		public Builder setApplinkUrl(String url) {
			return this;
		}

		public Builder setPreviewImageUrl(String url) {
			return this;
		}

		public AppInviteContent build() {
			return new AppInviteContent();
		}
	}
}
