package com.inmobi.rendering.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's click manager, which is not available here. It pings nothing: it keeps
 * each click that a pinging thread hands it in clicks. (No anonymous classes here: javac would name
 * one c$1, which is taken.)
 */
public class c {
	/** The click settings; a is the number of retries before the first ping. */
	static Settings j = new Settings();

	public final List<a> clicks = new ArrayList<>();

	static void access$4100(c manager, a click) {
		synchronized (manager.clicks) {
			manager.clicks.add(click);
		}
	}

	static final class Settings {
		int a = 3;
	}
}
