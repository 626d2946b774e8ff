/*
 * Holds a shared delay of 1000 milliseconds.
 */
package cn.talvilia.charger.constants;

public interface ChargerConstants {

    int DELAY_MS = 1000;
}
