/*
 * Lists sync report outcomes, each exposing through value() a string equal to its constant name.
 */
package com.garrinix.anywhere.sync;

public enum ReportResponse
{
SUCCESS_MESSAGE("SUCCESS_MESSAGE"), BUSINESS_EXCEPTION("BUSINESS_EXCEPTION"), STALE_SYNC("STALE_SYNC");
	private String value;

	ReportResponse(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
