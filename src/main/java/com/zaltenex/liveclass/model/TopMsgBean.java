/*
 * A pinned message's nickname and content, readable but with no setters here.
 */
package com.zaltenex.liveclass.model;

public class TopMsgBean {
	private String nickname;
	private String content;

	public String getNickname() {
		return nickname;
	}

	public String getContent() {
		return content;
	}
}
