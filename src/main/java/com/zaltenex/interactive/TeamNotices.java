/*
 * Wraps a list of team notice cards, storing and returning the same reference.
 */
package com.zaltenex.interactive;

import java.util.List;

public class TeamNotices {
	private List<TeamInfo> notices;

	public List<TeamInfo> getNotices() {
		return notices;
	}

	public void setNotices(List<TeamInfo> notices) {
		this.notices = notices;
	}
}
