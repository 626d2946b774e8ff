/*
 * Holds a single string constant shared by the HTTP client package.
 */
package cn.talvilia.coremodel.http.client;

/**
 * 定义常量。
 */

public class Constants {

    public static final String NAME = "sampleclient";

}
