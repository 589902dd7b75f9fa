package com.inmobi.commons.core.configs;

/**
 * Stand-in for the ad SDK's config store, which is not available here. It fills a config from
 * current, where clicks are allowed until a caller sets current.f.
 */
public class b {
	private static final b instance = new b();

	public final h current = new h();

	public static b a() {
		return instance;
	}

	public void a(h config, Object listener) {
		config.f = current.f;
	}
}
