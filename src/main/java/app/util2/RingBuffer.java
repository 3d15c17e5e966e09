/*
 * Keeps the most recent objects up to a fixed capacity and overwrites the oldest once full. start
 * marks the oldest item, writeIndex the next slot to fill, and count how many items are held. get
 * and toList read from oldest to newest.
 */
package app.util2;

import java.util.ArrayList;
import java.util.List;

public class RingBuffer {
    Object[] buffer;
    int count, capacity, start, writeIndex;

    public RingBuffer(int maxSize) {
        if(maxSize < 1)
            throw new IllegalArgumentException("The maxSize argument ("+maxSize+") is not a positive integer.");

        init(maxSize);
    }

    private void init(int maxSize) {
        this.capacity = maxSize;

        this.buffer = new Object[maxSize];

        this.start = 0;
        this.writeIndex = 0;
        this.count = 0;
    }

    public void add(Object o) {
        buffer[writeIndex] = o;

        writeIndex++;

        if(writeIndex == capacity)
            writeIndex = 0;

        if(count < capacity)
            count++;
        else {
            // When full, the write has just replaced the oldest item, so start advances. With
            // capacity 3, adding a, b, c, d leaves the array as d, b, c with start 1, which reads
            // back as b, c, d.
            start++;

            if(start == capacity)
                start = 0;
        }
    }

    public List toList() {
        List result = new ArrayList();

        for(int i = 0; i < size(); i++)
            result.add(get(i));

        return result;
    }

    public Object get(int index) {
        // An out-of-range index returns null rather than throwing.
        if(index < 0 || index >= count)
            return null;

        int realIndex = (start + index) % capacity;

        return buffer[realIndex];
    }

    public int size() {
        return count;
    }
}
