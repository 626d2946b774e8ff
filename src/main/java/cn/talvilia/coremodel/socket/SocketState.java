package cn.talvilia.coremodel.socket;

/**
 * CONNECT_FAIL also stands for the initial, never-connected state.
 */
public enum SocketState {
    CONNECT_SUCCESS,//连接成功
    CONNECT_FAIL,//连接失败
    CONNECTING//连接中
}
