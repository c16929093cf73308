/*
 * Six answer choices, each pairing a numeric string value from "1" to "6" with its letter label.
 */
package com.zaltenex.interactive;

public enum AnswerType {
	A("1", "A"),
	B("2", "B"),
	C("3", "C"),
	D("4", "D"),
	E("5", "E"),
	F("6", "F");

	private final String value;
	private final String text;

	private AnswerType(String value, String text) {
		this.value = value;
		this.text = text;
	}

	public String value() {
		return value;
	}

	public String text() {
		return text;
	}
}
