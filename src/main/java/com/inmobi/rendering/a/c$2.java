/*
 * Background thread that fills a new h through b.a().a and proceeds only when its f field is
 * false. It then builds an a from the URL, the header map, a flag that is always true and c.j.a +
 * 1, and passes it to the owning c. Exceptions are wrapped in a new b and handed to d.c.a().a.
 */
package com.inmobi.rendering.a;

import com.inmobi.commons.core.configs.h;

import java.util.Map;

final class c$2 extends Thread {
    final boolean flag;
    final Map headers;
    final String url;
    final c owner;

    c$2(c owner, String url, Map headers) {
        super();
        this.owner = owner;
        this.url = url;
        this.headers = headers;
        this.flag = true;
    }

    @Override
    public final void run() {
        try {
            h config = new h();
            com.inmobi.commons.core.configs.b.a().a(config, null);
            if (!config.f) {
                a click = new a(this.url, this.headers, this.flag, c.j.a + 1);
                new StringBuilder("Received click (").append(click.b).append(") for pinging over HTTP");
                c.access$4100(this.owner, click);
            }
        } catch (Exception e) {
            new StringBuilder("SDK encountered unexpected error in pinging click; ").append(e.getMessage());
            com.inmobi.commons.core.d.c.a().a(new com.inmobi.commons.core.d.b(e));
        }
    }
}
