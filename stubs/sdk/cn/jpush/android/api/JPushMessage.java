// Stand-in for JPush JPushMessage: no push server here, so none carries data.
package cn.jpush.android.api;

public class JPushMessage {
}
