// Stand-in for Realm's RealmQuery: field conditions, groups and or() evaluated over the in-memory store.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private interface Condition {
        boolean test(Object object);
    }

    /** Conditions joined by and; or() starts a new alternative. */
    private static class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<>());
        }

        @Override
        public boolean test(Object object) {
            for (List<Condition> all : alternatives) {
                boolean match = true;
                for (Condition condition : all) {
                    match = match && condition.test(object);
                }
                if (match) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final Group root = new Group();
    private final Deque<Group> open = new ArrayDeque<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        open.push(root);
    }

    private RealmQuery<E> add(Condition condition) {
        List<List<Condition>> alternatives = open.peek().alternatives;
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        add(group);
        open.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (open.size() == 1) {
            throw new UnsupportedOperationException("endGroup() called without a matching beginGroup()");
        }
        open.pop();
        return this;
    }

    /**
     * An or() with nothing on one side leaves an empty alternative, which matches every object
     * here; Realm instead fails such a query with UnsupportedOperationException when it runs.
     */
    public RealmQuery<E> or() {
        open.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(o -> Objects.equals(Realm.value(o, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(o -> {
            Object v = Realm.value(o, fieldName);
            return v == null ? value == null : value != null && ((Number) v).longValue() == value;
        });
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(o -> Objects.equals(Realm.value(o, fieldName), value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(o -> !Objects.equals(Realm.value(o, fieldName), value));
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return add(o -> ((Number) Realm.value(o, fieldName)).doubleValue() >= value);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return add(o -> ((Number) Realm.value(o, fieldName)).doubleValue() <= value);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(o -> {
            Object v = Realm.value(o, fieldName);
            return v != null && v.toString().contains(value);
        });
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    RealmQuery<E> sorted(String fieldName, Sort sortOrder) {
        RealmQuery<E> copy = new RealmQuery<>(realm, clazz);
        copy.root.alternatives.clear();
        copy.root.alternatives.addAll(root.alternatives);
        return copy.sort(fieldName, sortOrder);
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(realm, this);
        results.load();
        return results;
    }

    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(realm, this);
        realm.post(results::refresh);
        return results;
    }

    public E findFirst() {
        List<E> matches = evaluate();
        return matches.isEmpty() ? null : matches.get(0);
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> matches = new ArrayList<>();
        for (RealmObject object : realm.table(clazz)) {
            if (root.test(object)) {
                matches.add((E) object);
            }
        }
        if (sortField != null) {
            Collections.sort(matches, (a, b) -> {
                Comparable<Object> x = (Comparable<Object>) Realm.value(a, sortField);
                Object y = Realm.value(b, sortField);
                int order = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                return sortOrder == Sort.DESCENDING ? -order : order;
            });
        }
        return matches;
    }
}
