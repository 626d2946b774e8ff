// Stand-in for RxLife's lifecycle scope: disposes the subscriptions it was given when its owner is destroyed.
package com.rxjava.rxlife;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

final class LifecycleScope implements Scope, GenericLifecycleObserver {
    private final Lifecycle lifecycle;
    private final CompositeDisposable disposables = new CompositeDisposable();

    LifecycleScope(LifecycleOwner owner) {
        this.lifecycle = owner.getLifecycle();
    }

    @Override
    public void onScopeStart(Disposable d) {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            d.dispose();
            return;
        }
        if (disposables.size() == 0) {
            lifecycle.addObserver(this);
        }
        disposables.add(d);
    }

    @Override
    public void onScopeEnd() {
        lifecycle.removeObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposables.clear();
            onScopeEnd();
        }
    }
}
