/*
 * Lazily creates one process-wide executor behind a double-checked singleton and sends tasks to
 * it. Whichever factory method runs first decides the pool type, and later calls get the same
 * instance whatever type or size they pass. execute falls back to a new Thread when the pool is
 * missing or shut down. shutDown stops the pool and drops it.
 */
package com.my.httpapi.api.baseUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 说明 ：线程池
 */

public class ThreadPool {
    /**
     * volatile makes the double-checked locking in init publish a fully constructed instance to
     * other threads.
     */
    private static volatile ThreadPool sInstance;

    private static ExecutorService pool;

    private static final int SINGLE_THREAD = 0x01;//单一线程

    private static final int CACHED_THREAD = 0x02;//可缓存线程池

    private static final int FIXED_THREAD = 0x03;//固定线程池

    public static ThreadPool getIntance() {
        return init(SINGLE_THREAD, -1);
    }

    public static ThreadPool getCachedIntance() {
        return init(CACHED_THREAD, -1);
    }

    public static ThreadPool getFixedIntance(int size) {
        return init(FIXED_THREAD, size);
    }

    /**
     * type and size only matter on the very first call; after that they are ignored.
     */
    public static ThreadPool init(int type, int size) {
        if (sInstance == null) {
            synchronized (ThreadPool.class) {
                if (sInstance == null) {
                    sInstance = new ThreadPool(type, size);
                }
            }
        }
        return sInstance;
    }

    /**
     * 按类型创建线程池，已存在时不再创建
     */
    private ThreadPool(int type, int size) {
        if (pool != null) {
            return;
        }
        try {
            switch (type) {
                case SINGLE_THREAD:
                    pool = Executors.newSingleThreadExecutor();
                    break;
                case CACHED_THREAD:
                    pool = Executors.newCachedThreadPool();
                    break;
                case FIXED_THREAD:
                    // newFixedThreadPool throws IllegalArgumentException for a size below 1, and
                    // the catch then leaves pool null, so every task runs on its own new Thread.
                    pool = Executors.newFixedThreadPool(size);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public synchronized void execute(Runnable runnable) {
        if (pool != null && !pool.isShutdown()) {
            pool.execute(runnable);
        } else {
            new Thread(runnable).start();
        }
    }

    public synchronized void shutDown() {
        if (pool != null && !pool.isShutdown()) {
            // shutdownNow interrupts running tasks and drops queued ones; because sInstance is
            // kept, no pool is rebuilt and later tasks each get a new Thread.
            pool.shutdownNow();
            pool = null;
        }
    }
}
