/*
 * Contract for loading data at a path, with fetch and refresh variants that report through a
 * DataCallback.
 */
package cn.talvilia.coremodel.data.source;

import cn.talvilia.coremodel.callback.DataCallback;

public interface RequestCallback<T> {

    void fetch(String path,boolean refresh,DataCallback<T> callback);
    void refresh(String path,boolean rebuild,DataCallback<T> callback);
}
