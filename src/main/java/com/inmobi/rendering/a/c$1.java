/*
 * Background thread that fills a new h through b.a().a and proceeds only when its f field is
 * false. It then builds an a from the URL, the given flag, false and c.j.a + 1, and passes it to
 * the owning c. Any exception is swallowed.
 */
package com.inmobi.rendering.a;

import com.inmobi.commons.core.configs.h;

public final class c$1 extends Thread {
    final boolean flag;
    final String url;
    final c owner;

    public c$1(c owner, String url, boolean flag) {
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
                a click = new a(this.url, this.flag, false, c.j.a + 1);
                new StringBuilder("Received click (").append(click.b).append(") for pinging over HTTP");
                c.access$4100(this.owner, click);
            }
        } catch (Exception e) {
            new StringBuilder("SDK encountered unexpected error in pinging click; ").append(e.getMessage());
        }
    }
}
