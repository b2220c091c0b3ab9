/*
 * A leaderboard row whose fields are set once in the constructor and never changed; stars holds
 * the number passed in when GameConfig builds the player's own entry.
 */
package com.game.rank;

/**
 * One row of the leaderboard.
 */
public final class RankEntry {
	private final String userId;
	private final String nickname;
	private final String avatarUrl;
	private final int stars;

	/**
	 * The nickname comes before the avatar URL here; GameConfig.setFacebookUser receives them in
	 * the other order and swaps them in its call.
	 */
	public RankEntry(String userId, String nickname, String avatarUrl, int stars) {
		this.userId = userId;
		this.nickname = nickname;
		this.avatarUrl = avatarUrl;
		this.stars = stars;
	}

	public final String getUserId() {
		return userId;
	}

	public final String getNickname() {
		return nickname;
	}

	public final String getAvatarUrl() {
		return avatarUrl;
	}

	public final int getStars() {
		return stars;
	}
}
