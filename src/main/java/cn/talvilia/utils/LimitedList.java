/*
 * ArrayList that holds at most capacity items and moves a re-added item to the end instead of
 * storing it twice, giving a most-recent-last history.
 */
package cn.talvilia.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class LimitedList<T> extends ArrayList<T> {
    public Set<T> uniqueItems;
    private int capacity;

    public LimitedList(int capacity) {
        this.capacity = capacity;
        uniqueItems = new HashSet<T>();
    }

    @Override
    public synchronized boolean add(T item) {
        // When the list is full, the oldest entry at index 0 is dropped first; e.g. capacity 3
        // holding [a, b, c] becomes [b, c, d] after add(d).
        if (size() == capacity) {
            super.remove(0);
        }
        // 添加前先判断下是否存在
        if (this.contains(item)) {
            this.remove(item);
        }
        // 再添加
        return super.add(item);
    }

    @Override
    public synchronized boolean addAll(Collection<? extends T> collection) {
        boolean modified = false;
        if (collection != null) {
            for (Iterator<? extends T> it = collection.iterator(); it.hasNext(); ) {
                // Each element goes through the overridden add, so eviction and de-duplication
                // apply to it; a null collection returns false.
                if (!add(it.next())) {
                    return modified;
                }
            }
            return true;
        }
        return modified;
    }


    @Override
    public synchronized T remove(int index) {

        return super.remove(index);
    }
}
