package com.inmobi.rendering.a;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the ad SDK's click, which is not available here: it keeps what it is given, and b
 * is its id. A click with no URL can't be pinged, so it is refused.
 */
public class a {
	private static final AtomicInteger ids = new AtomicInteger();

	public final int b = ids.incrementAndGet();
	public final String url;
	public final Map headers;
	public final boolean flag, inWebView;
	public final int retries;

	public a(String url, boolean flag, boolean inWebView, int retries) {
		this(url, null, flag, inWebView, retries);
	}

	public a(String url, Map headers, boolean flag, int retries) {
		this(url, headers, flag, false, retries);
	}

	private a(String url, Map headers, boolean flag, boolean inWebView, int retries) {
		if (url == null) {
			throw new IllegalArgumentException("click has no URL");
		}
		this.url = url;
		this.headers = headers;
		this.flag = flag;
		this.inWebView = inWebView;
		this.retries = retries;
	}
}
