/*
 * Runs each of the threads c$1, c$2 and c$3 with a fresh owner c and checks the entry each adds to
 * owner.clicks. It checks the URL, the headers, the flag, inWebView, and retries, which should be
 * one above c.j.a. With b.a().current.f set, or with no URL, nothing is added.
 */
package com.inmobi.rendering.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.inmobi.commons.core.configs.b;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ClickThreadsTest {
	/**
	 * start followed by join runs the thread to completion before clicks is read. The helper
	 * returns the first entry, or null when none was added.
	 */
	private static a ping(c owner, Thread thread) throws InterruptedException {
		thread.start();
		thread.join();
		return owner.clicks.isEmpty() ? null : owner.clicks.get(0);
	}

	@Test
	public void httpClickIsHandedOnUnlessConfigStopsIt() throws Exception {
		c owner = new c();
		a click = ping(owner, new c$1(owner, "http://127.0.0.1/click", true));
		assertEquals("http://127.0.0.1/click", click.url);
		assertTrue(click.flag);
		assertFalse(click.inWebView);
		assertEquals(c.j.a + 1, click.retries);

		// Setting this value makes c$1 add nothing. The finally block puts back false so later
		// tests see the value they started with.
		b.a().current.f = true;
		try {
			c stopped = new c();
			assertNull(ping(stopped, new c$1(stopped, "http://127.0.0.1/click", true)));
		} finally {
			b.a().current.f = false;
		}
	}

	@Test
	public void clickWithHeadersIsHandedOnAndAFailureReported() throws Exception {
		c owner = new c();
		Map<String, String> headers = Collections.singletonMap("User-Agent", "game");
		a click = ping(owner, new c$2(owner, "http://127.0.0.1/click", headers));
		// assertSame checks that the very map passed in is kept.
		assertSame(headers, click.headers);
		assertTrue(click.flag);
		assertFalse(click.inWebView);
		assertEquals(c.j.a + 1, click.retries);

		List<com.inmobi.commons.core.d.b> errors = com.inmobi.commons.core.d.c.a().events;
		int before = errors.size();
		c failed = new c();
		// A null URL adds no click. Instead an event is recorded, found by the list size taken
		// just before.
		assertNull(ping(failed, new c$2(failed, null, headers)));
		assertEquals("click has no URL", errors.get(before).exception.getMessage());
	}

	@Test
	public void webViewClickIsMarkedForWebView() throws Exception {
		c owner = new c();
		a click = ping(owner, new c$3(owner, "http://127.0.0.1/click", false));
		assertTrue(click.inWebView);
		// For c$3, the boolean argument false gives flag false, and inWebView is true.
		assertFalse(click.flag);
		assertEquals(c.j.a + 1, click.retries);
	}
}
