// Stand-in for Realm's ImportFlag: the code passes none.
package io.realm;

/**
 * Empty, unlike Realm's.
 */
public enum ImportFlag {
}
