package common;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Local ids for stored tracking rows: a five-letter type prefix followed by fifteen digits, the shape
 * of the server's own ids, unique within the device.
 */
public final class IdGenerator {

    private static final AtomicLong last = new AtomicLong();

    private IdGenerator() {
    }

    public static String generate(String prefix) {
        long now = System.currentTimeMillis();
        long next = last.updateAndGet(previous -> Math.max(previous + 1, now));
        return prefix + String.format("%015d", next % 1_000_000_000_000_000L);
    }
}
