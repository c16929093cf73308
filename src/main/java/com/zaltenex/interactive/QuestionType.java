/*
 * Maps integer question codes to constants. toString prints the code, and of finds a constant by
 * scanning values, throwing IllegalArgumentException for codes with no constant, such as 1.
 */
package com.zaltenex.interactive;

public enum QuestionType {
	NONE(-1),
	SUBJECTIVE_QUESTION(0),// 主观题
	SELECT_IN_TWO(2),// 2个选项
	SELECT_IN_THREE(3),// 3个选项
	SELECT_IN_FOUR(4),// 4个选项
	SELECT_IN_FIVE(5),// 5个选项
	SELECT_IN_SIX(6); // 6个选项
	
	private final int value;
	
	private QuestionType(int value) {
		this.value = value;
	}
	
	public int value() {
		return value;
	}
	
	public String toString() {
		return value + "";
	}
	
	public static QuestionType of(int value) {
		QuestionType[] types = QuestionType.values();
		for (QuestionType type : types) {
			if (type.value == value) {
				return type;
			}
		}
		
		throw new IllegalArgumentException(QuestionType.class.getName() + " invalid value: " + value);
	}
}
