// Stand-in for RxLife: ties an Observable subscription to a lifecycle owner or a scope.
package com.rxjava.rxlife;

import android.arch.lifecycle.LifecycleOwner;

public final class RxLife {
    private RxLife() {
    }

    public static <T> RxConverter<T> as(LifecycleOwner owner) {
        return as(new LifecycleScope(owner));
    }

    public static <T> RxConverter<T> as(Scope scope) {
        return upstream -> new ObservableLife<>(upstream, scope);
    }
}
