package com.inmobi.commons.core.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's error reporter, which is not available here: it keeps each event it is
 * given in events.
 */
public class c {
	private static final c instance = new c();

	public final List<b> events = new ArrayList<>();

	public static c a() {
		return instance;
	}

	public synchronized void a(b event) {
		events.add(event);
	}
}
