/*
 * A changeable holder that is filled field by field through setters as one promotion is read from
 * the server's list. Every field stays null until it is set; id is a boxed Long, so it can be null
 * too.
 */
package com.jallatro.client;

/**
 * A promotion of the list the game server sends.
 */
public class TgGameBean {
	private Long id;
	private String channelid;
	private String vcode;
	private String iconUrl;
	private String iconName;
	private String iconPath;
	private String apkUrl;
	private String title;
	private String content;
	private String tgtype;
	private String tgcl;
	private String adid;

	public void setId(Long id) {
		this.id = id;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	/**
	 * Returns null until setIconPath has been called.
	 */
	public String getIconPath() {
		return iconPath;
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTgtype() {
		return tgtype;
	}

	public void setTgtype(String tgtype) {
		this.tgtype = tgtype;
	}

	public void setTgcl(String tgcl) {
		this.tgcl = tgcl;
	}

	public void setAdid(String adid) {
		this.adid = adid;
	}
}
