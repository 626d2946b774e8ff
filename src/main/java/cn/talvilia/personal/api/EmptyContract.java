/*
 * Declares a contract interface with no members and no parent interface.
 */
package cn.talvilia.personal.api;

public interface EmptyContract {
}
