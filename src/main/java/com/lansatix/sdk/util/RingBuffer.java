/*
 * Keeps the most recent items up to a fixed capacity, overwriting the oldest once full; drain
 * returns them oldest first and empties the buffer.
 */
package com.lansatix.sdk.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed-capacity ring buffer.
 */
public final class RingBuffer {
    private int writeIndex = 0;
    private int readIndex = 0;
    private final int capacity;
    private boolean wrapped = false;
    private List items;

    public RingBuffer(int capacity) {
        // In case someone tries to pass in an invalid capacity
        if (capacity < 1) {
            capacity = 1;
        }

        items = new ArrayList();
        this.capacity = capacity;
    }

    public void add(Object object) {
        // Wrapping starts when the write position reaches capacity; from then on set replaces the
        // oldest slot instead of growing the list.
        if (writeIndex == capacity) {
            writeIndex = 0;
            wrapped = true;
        }

        if (wrapped) {
            items.set(writeIndex++, object);
        }
        else {
            items.add(writeIndex++, object);
        }
    }

    public ArrayList drain() {
        ArrayList dest = new ArrayList();
        while (readIndex < (wrapped ? capacity : writeIndex)) {
            int index = readIndex++;
            Object object = null;
            if (index < (wrapped ? capacity : writeIndex) && index < capacity && index >= 0) {
                // Once wrapped, the oldest item sits at writeIndex: with capacity 3 and adds a, b,
                // c, d, items are [d, b, c] and writeIndex is 1, so reads map to indexes 1, 2, 0
                // and give b, c, d.
                if (wrapped) {
                    index += writeIndex;
                }
                if (index >= capacity) {
                    index -= capacity;
                }
                object = items.get(index);
            }
            dest.add(object);
        }

        writeIndex = 0;
        readIndex = 0;
        wrapped = false;
        items = new ArrayList();

        return dest;
    }

    public void clear() {
        writeIndex = 0;
        readIndex = 0;
        wrapped = false;
        items = new ArrayList();
    }
}
