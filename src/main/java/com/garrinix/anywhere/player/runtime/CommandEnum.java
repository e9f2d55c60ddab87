/*
 * Pairs each runtime command with a one-letter code and finds a command by its code.
 */
package com.garrinix.anywhere.player.runtime;

public enum CommandEnum {

	commit("p"), initialize("g"), finish("e");

	private final String value;

	CommandEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Linear exact-match search; an unknown or null code ends in IllegalArgumentException.
	 */
	public static CommandEnum fromValue(String v) {
		for (CommandEnum c : CommandEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
