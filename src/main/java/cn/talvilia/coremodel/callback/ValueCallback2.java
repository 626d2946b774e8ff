package cn.talvilia.coremodel.callback;

public interface ValueCallback2<T> {
    void onComplete(T value);
}
