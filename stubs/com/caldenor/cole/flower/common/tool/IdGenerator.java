package com.caldenor.cole.flower.common.tool;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the maker's common library: unique long ids, rising with the clock (a thousand per
 * millisecond before they run ahead of it).
 */
public class IdGenerator {

    private static final AtomicLong LAST = new AtomicLong();

    public static long getId() {
        return LAST.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis() * 1000));
    }
}
