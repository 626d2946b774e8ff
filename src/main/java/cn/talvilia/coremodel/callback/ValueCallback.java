/*
 * Delivers one result of type T to the caller through onComplete.
 */
package cn.talvilia.coremodel.callback;

public interface ValueCallback<T> {
    void onComplete(T value);
}
