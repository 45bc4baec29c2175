/*
 * One process-wide map of flag values. ConcurrentHashMap allows concurrent reads and writes but
 * rejects null keys and values.
 */
package app.flags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The process-wide values of the ad flags, by flag.
 */
public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final Map<Object, Object> values = new ConcurrentHashMap<>();
}
