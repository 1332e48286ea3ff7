package com.galvitor.talent.common.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs the app's background work on a shared pool of daemon threads.
 */
public class CalcThreadManager {

    private static final CalcThreadManager INSTANCE = new CalcThreadManager();

    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "calc-worker");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static CalcThreadManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
