/*
 * Static slot for one shared logger of type l; the start test expects the splash to have set it.
 */
package com.zennorex.app.core;

import c.d.f0.l;

public class Analytics {
    public static l logger;
}
