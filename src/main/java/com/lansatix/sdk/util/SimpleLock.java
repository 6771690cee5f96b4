/*
 * Monitor-based mutex: acquire waits until the lock is free; it is not reentrant, and any thread
 * may release it.
 */
package com.lansatix.sdk.util;

/**
 * Simple mutex implementation.
 */
public final class SimpleLock {
    private boolean locked = false;

    public synchronized void acquire() throws InterruptedException {
        while (locked) {
            wait();
        }
        locked = true;
    }

    public synchronized void release() {
        locked = false;
        notifyAll();
    }
}
