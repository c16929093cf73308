/*
 * Holds a sign-in activity's id with its begin and end times, settable only through the
 * constructor and printed by toString.
 */
package com.zaltenex.interactive;

public class SignInActivity {
	private long id;
	private long beginTime;
	private long endTime;

	/**
	 * Leaves the id and both times at zero.
	 */
	public SignInActivity() {
	}

	public SignInActivity(long id, long beginTime, long endTime) {
		this.id = id;
		this.beginTime = beginTime;
		this.endTime = endTime;
	}

	public long getId() {
		return id;
	}

	public long getBeginTime() {
		return beginTime;
	}

	public long getEndTime() {
		return endTime;
	}

	@Override
	public String toString() {
		return "id: " + id + ", beginTime: " + beginTime + ", endTime: " + endTime;
	}
}
