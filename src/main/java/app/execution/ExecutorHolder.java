/*
 * One shared cached thread pool: it creates threads on demand and reuses idle ones.
 */
package app.execution;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The process-wide executor for work that has no host of its own.
 */
public final class ExecutorHolder {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
