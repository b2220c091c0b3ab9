package com.facebook.share.model;

/** Stand-in for the content of an app invite. */
public class AppInviteContent {
	private String applinkUrl;
	private String previewImageUrl;

	public static class Builder {
		private final AppInviteContent content = new AppInviteContent();

		public Builder setApplinkUrl(String url) {
			content.applinkUrl = url;
			return this;
		}

		public Builder setPreviewImageUrl(String url) {
			content.previewImageUrl = url;
			return this;
		}

		public AppInviteContent build() {
			return content;
		}
	}
}
