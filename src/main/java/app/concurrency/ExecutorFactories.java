/*
 * Holds a process-wide ExecutorFactory that callers read through getFactory(). Its starting value
 * is a default that builds one-thread pools whose idle thread is released after 60 seconds.
 */
package app.concurrency;

import android.annotation.SuppressLint;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorFactories {
    private static final ExecutorFactory defaultFactory = new DefaultExecutorFactory();
    /**
     * volatile, so a read in getFactory() on any thread sees the most recently assigned factory.
     */
    private static volatile ExecutorFactory factory = defaultFactory;

    private static class DefaultExecutorFactory implements ExecutorFactory {
        @Override
        public ExecutorService newExecutor(ThreadFactory threadFactory, ThreadPriority threadPriority) {
            // Passes corePoolSize 1, so tasks run one at a time in submission order.
            return createExecutor(1, threadFactory, threadPriority);
        }

        @SuppressLint({"ThreadPoolCreation"})
        public ExecutorService createExecutor(int corePoolSize, ThreadFactory threadFactory, ThreadPriority threadPriority) {
            // Core and maximum sizes are equal and the LinkedBlockingQueue is unbounded, so extra
            // tasks wait in the queue instead of starting more threads.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, corePoolSize, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
            // Lets even core threads exit after 60 idle seconds, so an unused pool holds no
            // threads.
            executor.allowCoreThreadTimeOut(true);
            // The wrapper hides the ThreadPoolExecutor setters, so callers cannot resize the pool.
            return Executors.unconfigurableExecutorService(executor);
        }
    }

    public static ExecutorFactory getFactory() {
        return factory;
    }
}
