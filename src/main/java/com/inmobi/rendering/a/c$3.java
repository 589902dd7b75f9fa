/*
 * Background thread that fills a new h through b.a().a and proceeds only when its f field is
 * false. It then builds an a from the URL, the given flag, true and c.j.a + 1, and passes it to
 * the owning c. Any exception is swallowed.
 */
package com.inmobi.rendering.a;

import com.inmobi.commons.core.configs.h;

public final class c$3 extends Thread {
    final boolean flag;
    final String url;
    final c owner;

    public c$3(c owner, String url, boolean flag) {
        super();
        this.owner = owner;
        this.url = url;
        this.flag = flag;
    }

    @Override
    public final void run() {
        try {
            h config = new h();
            com.inmobi.commons.core.configs.b.a().a(config, null);
            if (!config.f) {
                a click = new a(this.url, this.flag, true, c.j.a + 1);
                new StringBuilder("Received click (").append(click.b).append(") for pinging in WebView");
                c.access$4100(this.owner, click);
            }
        } catch (Exception e) {
            new StringBuilder("SDK encountered unexpected error in pinging click over WebView; ").append(e.getMessage());
        }
    }
}
