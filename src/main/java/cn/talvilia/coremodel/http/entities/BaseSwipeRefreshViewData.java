/*
 * Lets list screens ask any page type how many items it holds.
 */
package cn.talvilia.coremodel.http.entities;

/**
 * A page of list results; getSize is the number of items the page holds.
 */
public abstract class BaseSwipeRefreshViewData {

    public abstract int getSize();
}
