package cn.talvilia.coremodel.util;

/**
 * Receives the result of a successful request.
 */
public interface DataCallback<T> {
    void onSuccess(T data);
}
