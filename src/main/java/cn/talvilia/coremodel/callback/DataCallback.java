/*
 * Callback that hands one result value of type T to its caller.
 */
package cn.talvilia.coremodel.callback;

public interface DataCallback<T> {
    void onResult(T value);
}
