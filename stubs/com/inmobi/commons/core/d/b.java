package com.inmobi.commons.core.d;

/** Stand-in for the ad SDK's error event, which is not available here: it keeps the exception. */
public class b {
	public final Exception exception;

	public b(Exception exception) {
		this.exception = exception;
	}
}
