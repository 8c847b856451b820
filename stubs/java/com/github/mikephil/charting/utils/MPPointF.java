/* Stand-in for MPAndroidChart v3 (com.github.mikephil.charting.utils): a pixel point handed out from a small reuse pool. */
package com.github.mikephil.charting.utils;

import java.util.ArrayDeque;

public class MPPointF {

    private static final ArrayDeque<MPPointF> POOL = new ArrayDeque<>();

    public float x;
    public float y;

    private MPPointF() {
    }

    public static synchronized MPPointF getInstance(float x, float y) {
        MPPointF point = POOL.poll();
        if (point == null) {
            point = new MPPointF();
        }
        point.x = x;
        point.y = y;
        return point;
    }

    /** Returns the point to the pool; it must not be used afterwards. */
    public static synchronized void recycleInstance(MPPointF instance) {
        POOL.push(instance);
    }
}
