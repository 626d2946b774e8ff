// Stand-in for JPush CmdMessage: no push server here, so none carries data.
package cn.jpush.android.api;

public class CmdMessage {
}
