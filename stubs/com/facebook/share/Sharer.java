package com.facebook.share;

/** Stand-in for the Facebook sharer's result type. */
public interface Sharer {
	class Result {
		private final String postId;

		public Result(String postId) {
			this.postId = postId;
		}

		@Override
		public String toString() {
			return postId;
		}
	}
}
