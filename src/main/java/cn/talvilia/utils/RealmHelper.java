package cn.talvilia.utils;

import io.realm.ac;
import io.realm.am;
import io.realm.ap;
import io.realm.as;
import io.realm.o;
import io.realm.x;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * RealmHelper for easy CRUD
 * 数据库管理类，作用：插入，查询，修改，删除数据
 * 单例模式
 */

public class RealmHelper {


    /**
     * Static, so every RealmHelper reference and every method below reads the same handle; the
     * constructor also writes to this field.
     */
    private static ac realm;

    private RealmHelper(ac realm) {
        this.realm = realm;
    }

    /**
     * Holder idiom: the instance is built once, on the first getInstance call, after that call has
     * stored its argument.
     */
    private static class InstanceHolder {
        private static RealmHelper instance = new RealmHelper(realm);
    }

    /**
     * A non-null argument replaces the shared handle for all callers, including ones that got the
     * helper earlier. A null argument keeps the last handle. The returned object is always the
     * same.
     */
    public static RealmHelper getInstance(ac realm) {
        if (realm != null)
            RealmHelper.realm = realm;

        return RealmHelper.InstanceHolder.instance;
    }

    public void insert(final am data) {
        realm.a(new ac.b_2() {
            @Override
            public void a(ac realm) {
                realm.a(data, new o[0]);   //insert
            }
        });
    }

    public void insert(final List<? extends am> data) {
        realm.a(new ac.b_2() {
            @Override
            public void a(ac realm) {
                realm.a(data, new o[0]);
            }
        });
    }

    /**
     * Same body as insert(am), but onSuccess and onError are passed to the overload that accepts
     * them.
     */
    public void insertAsync(final am data, ac.b_2.c_2 onSuccess, ac.b_2.b_3 onError) {
        realm.a(new ac.b_2() {
            @Override
            public void a(ac realm) {
                realm.a(data, new o[0]);
            }
        }, onSuccess, onError);
    }

    public void insertOrUpdateAsync(final am data, ac.b_2.c_2 onSuccess, ac.b_2.b_3 onError) {
        realm.a(new ac.b_2() {
            @Override
            public void a(ac realm) {
                realm.b(data, new o[0]);
            }
        }, onSuccess, onError);
    }

    public void insertAsync(final List<? extends am> data) {
        realm.b(new ac.b_2() {
            @Override
            public void a(ac realm) {
                realm.a(data, new o[0]);
            }
        });
    }

    public void deleteAll(final Class<? extends am> clazz) {
        // The results are queried before the transaction and captured by the callback, which is
        // why they are final.
        final ap results = realm.b(clazz).h();
        realm.a(new ac.b_2() {
            @Override
            public void a(ac realm) {
                results.h();
            }
        });
    }

    public void deleteAllAsync(final Class<? extends am> clazz) {
        final ap results = realm.b(clazz).h();
        realm.b(new ac.b_2() {
            @Override
            public void a(ac realm) {
                results.h();
            }
        });

    }

    public void deleteFirst(final Class<? extends am> clazz) {
        final ap results = realm.b(clazz).h();
        realm.a(new ac.b_2() {
            @Override
            public void a(ac realm) {
                results.c();
            }
        });
    }

    public void deleteLast(final Class<? extends am> clazz) {
        final ap results = realm.b(clazz).h();
        realm.a(new ac.b_2() {
            @Override
            public void a(ac realm) {
                results.d();
            }
        });
    }

    /**
     * index is passed unchanged to the cast results.
     */
    public void deleteAt(final Class<? extends am> clazz, final int index) {
        final ap results = realm.b(clazz).h();
        realm.a(new ac.b_2() {
            @Override
            public void a(ac realm) {
                ((x) results).a(index);
            }
        });
    }

    public ap<? extends am> findAll(Class<? extends am> clazz) {
        return realm.b(clazz).h();
    }


    /**
     * clazz needs a "timeStamp" field, and results come newest first. count must be zero or more,
     * because a negative count makes subList throw. When more than count entries match, the list
     * returned is a view of the first count entries. For example, 25 matches with count 10 give
     * entries 0 to 9.
     */
    public List<? extends am> findRecent(Class<? extends am> clazz, int count) {
        List<? extends am> t1s = realm.b(clazz).a("timeStamp", as.DESCENDING).h();
        return t1s.size() > count ? t1s.subList(0, count) : t1s;
    }

    public ap<? extends am> findAllAsync(Class<? extends am> clazz) {
        return realm.b(clazz).i();
    }


    public am findFirstWhere(Class<? extends am> clazz, String key, String value) throws NoSuchFieldException {
        am t1 = realm.b(clazz).a(key, value).o();
        return t1;
    }

    public ap<? extends am> findAllWhere(Class<? extends am> clazz, String key, String value) throws NoSuchFieldException {
        ap<? extends am> dataList = realm.b(clazz).a(key, value).h();
        return dataList;
    }

    public ap<? extends am> findAllWhereAsync(Class<? extends am> clazz, String key, String value) throws NoSuchFieldException {
        ap<? extends am> dataList = realm.b(clazz).a(key, value).i();
        return dataList;
    }

    public am findFirstWhere(Class<? extends am> clazz, String key, int value) throws NoSuchFieldException {

        am t1 = realm.b(clazz).a(key, value).o();
        return t1 == null ? null : t1;
    }

    public ap<? extends am> findAllWhere(Class<? extends am> clazz, String key, int value) throws NoSuchFieldException {

        ap<? extends am> dataList = realm.b(clazz).a(key, value).h();
        return dataList;
    }

    public ap<? extends am> findAllWhereAsync(Class<? extends am> clazz, String key, int value) throws NoSuchFieldException {

        ap<? extends am> dataList = realm.b(clazz).a(key, value).i();
        return dataList;
    }


    /**
     * The results are sorted on key and then passed to realm.a as an Iterable. That call's list is
     * returned, not the sorted results themselves.
     */
    public List<? extends am> findAllSorted(Class<? extends am> clazz, String key) {
        ap<? extends am> dataList = ((x) realm.b(clazz).h())
                .a(key, as.ASCENDING);
        return realm.a((Iterable) dataList);
    }


    public List<? extends am> findAllSortedDescending(Class<? extends am> clazz, String key) {
        ap<? extends am> dataList = ((x) realm.b(clazz).h())
                .a(key, as.DESCENDING);
        return realm.a((Iterable) dataList);
    }


    /**
     * fieldName is used twice: as the query field matched against value, and as the name of a
     * public one-argument method looked up on clazz. Both must exist under the same name.
     */
    public void setString(Class<? extends am> clazz, String fieldName, String value, String newString) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {


        am result = realm.b(clazz).a(fieldName, value).o();


        // The lookup and the invoke sit between realm.h() and realm.i(). If either throws, i() is
        // never reached.
        realm.h();

        Method method = clazz.getMethod(fieldName, String.class);
        method.invoke(result, newString);

        realm.i();
    }

    public void setInt(Class<? extends am> clazz, String fieldName, int value, int newInt) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {


        am result = realm.b(clazz).a(fieldName, value).o();


        realm.h();

        Method method = clazz.getMethod(fieldName, int.class);
        method.invoke(result, newInt);

        realm.i();


    }

    public void setStringForAll(Class<? extends am> clazz, String fieldName, String value, String newString) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {


        // All matches are fetched before realm.h(). The loop then invokes the method on each one
        // in index order.
        ap<? extends am> results = realm.b(clazz).a(fieldName, value).h();


        realm.h();


        Method method = clazz.getMethod(fieldName, String.class);

        for (int i = 0; i < results.size(); i++) {
                method.invoke(results.get(i), newString);

        }
        realm.i();
    }

    public void setIntForAll(Class<? extends am> clazz, String fieldName, int value, int newInt) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {


        ap<? extends am> results = realm.b(clazz).a(fieldName, value).h();


        realm.h();


        Method method = clazz.getMethod(fieldName, int.class);

        for (int i = 0; i < results.size(); i++) {
            method.invoke(results.get(i), newInt);

        }
        realm.i();
    }


}
