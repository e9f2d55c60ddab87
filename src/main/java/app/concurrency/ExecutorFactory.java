package app.concurrency;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    /**
     * Implementations get both the thread factory and the requested priority for each new
     * executor.
     */
    ExecutorService newExecutor(ThreadFactory threadFactory, ThreadPriority threadPriority);
}
