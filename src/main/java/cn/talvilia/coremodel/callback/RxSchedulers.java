package cn.talvilia.coremodel.callback;

import android.support.annotation.NonNull;

import io.a.ab;
import io.a.ag;
import io.a.ah;
import io.a.ak;
import io.a.aq;
import io.a.ar;
import io.a.l_2;
import io.a.r;
import io.a.s;
import io.a.y;
import io.a.z;

/**
 * 线程调度转换器。
 */

public class RxSchedulers {
    public static void disposeIfActive(io.a.c.c_2 scb) {
        if (scb != null && !scb.isDisposed()) {
            scb.dispose();
        }
    }

    public static <T> ah<T, T> observableIoToMain() {
            return new ah<T, T>() {
            @Override
            public ag<T> a(@NonNull ab<T> upstream) {
                return upstream.subscribeOn(io.a.m.b_2.b())
                        .observeOn(io.a.a.b.a_2.a());
            }
        };
    }

    public static <T> z<T, T> singleIoToMain() {
        return new z<T, T>() {
            @Override
            public y<T> a(@NonNull s<T> upstream) {
                return upstream.b(io.a.m.b_2.b())
                        .a(io.a.a.b.a_2.a());
            }
        };
    }

    public static <T> ar<T, T> maybeIoToMain() {
        return new ar<T, T>() {
            @Override
            public aq<T> a(@NonNull ak<T> upstream) {
                return upstream.b(io.a.m.b_2.b())
                        .a(io.a.a.b.a_2.a());
            }
        };
    }

    public static <T> r<T, T> flowableIoToMain() {
        return new r<T, T>() {
            @Override
            public org.h.b_2<T> a(@NonNull l_2<T> upstream) {
                return upstream.c(io.a.m.b_2.b())
                        .a(io.a.a.b.a_2.a());
            }
        };
    }

    public static <T> ah<T, T> observableIoToMainCopy() {
        return new ah<T, T>() {
            @Override
            public ag<T> a(@NonNull ab<T> upstream) {
                return upstream.subscribeOn(io.a.m.b_2.b())
                        .observeOn(io.a.a.b.a_2.a());
            }
        };
    }

    public static <T> ah<T, T> observableIoToIo() {
        return new ah<T, T>() {
            @Override
            public ag<T> a(@NonNull ab<T> upstream) {
                return upstream.subscribeOn(io.a.m.b_2.b())
                        .observeOn(io.a.m.b_2.b());
            }
        };
    }
}
