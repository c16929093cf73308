/*
 * A team notice button whose title can be set and read, while its action can only be read.
 */
package com.zaltenex.interactive;

public class TeamButton {
	private String title;
	private String action;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAction() {
		return action;
	}
}
