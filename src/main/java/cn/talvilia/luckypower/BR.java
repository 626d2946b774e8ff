package cn.talvilia.luckypower;

/**
 * Data-binding property ids; _all (0) means every property changed.
 */
public class BR {
    public static final int _all = 0;
}
