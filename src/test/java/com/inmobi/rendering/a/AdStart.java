package com.inmobi.rendering.a;

import java.util.Collections;

import org.junit.Test;

/**
 * Plays the ad SDK's part: makes a click manager, starts the three pinging threads on the URL
 * given as -Durl, waits for them and prints the clicks the manager received.
 * Run: mvn -q test -Dtest=AdStart -Durl=http://127.0.0.1/click
 */
public class AdStart {
	@Test
	public void start() throws Exception {
		String url = System.getProperty("url");
		c manager = new c();
		Thread[] threads = {new c$1(manager, url, true),
				new c$2(manager, url, Collections.singletonMap("User-Agent", "game")),
				new c$3(manager, url, true)};
		for (Thread thread : threads) {
			thread.start();
			thread.join();
		}
		for (a click : manager.clicks) {
			System.out.println("click " + click.b + ": " + click.url + " headers=" + click.headers
					+ " flag=" + click.flag + " inWebView=" + click.inWebView + " retries=" + click.retries);
		}
		System.out.println("errors reported: " + com.inmobi.commons.core.d.c.a().events.size());
	}
}
