/*
 * Keeps one WebSocket to the push server open for the app and routes its text frames to
 * OrderMessenger. Connecting takes two steps: requestWsToken fetches a socket token over HTTP
 * using the stored access token, then connect opens the socket with that token as a query
 * parameter. State moves from CONNECT_FAIL to CONNECTING to CONNECT_SUCCESS, and connectIfNeeded
 * starts only from CONNECT_FAIL. SocketListener resets a 30-second heartbeat on every received
 * message, and on connect errors or disconnects it calls scheduleReconnect, which retries with a
 * growing delay on a Handler. init must run before getInstance, and disconnect stops all pending
 * work.
 */
package cn.talvilia.coremodel.socket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.request.TokenApiRequest;
import cn.talvilia.coremodel.message.OrderMessenger;

import com.orhanobut.logger.Logger;
import com.alibaba.fastjson.JSON;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Socket管理类
 */
public class WebSocketManager {

    private static WebSocketManager instance;

    /**
     * Scheme, host and port come from system properties with defaults, so by default the URL uses
     * wss on port 443 with the path /app/user.
     */
    private static final String WS_HOST = System.getProperty("ws.scheme", "wss") + "://" + System.getProperty("ws.host", "push.example");
    private static final String WS_URL = WS_HOST + ":" + System.getProperty("ws.port", "443") + "/app/user";

    private static final int FRAME_QUEUE_SIZE = 5;
    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final long HEARTBEAT_INTERVAL_MS = 30000;

    /**
     * Set from the ws_token field of each token response and appended to the URL on every connect.
     */
    private String token = "";

    private WebSocket socket;

    private SocketState state = SocketState.CONNECT_FAIL;

    /**
     * The no-arg Handler binds to the looper of the thread that builds this manager, so heartbeat
     * and reconnect tasks run on that thread.
     */
    private Handler handler = new Handler();


    /**
     * Counts reconnects scheduled since the last successful connect and drives the delay in
     * scheduleReconnect.
     */
    private int reconnectAttempts = 0;
    private long reconnectBaseDelay = 3000;
    private long maxReconnectDelay = 60_000;//最大重连间隔1分钟

    private Context context;

    private WebSocketManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked creation: the outer check avoids locking once the instance exists, and the
     * inner check stops two threads from both constructing it.
     */
    public static void init(Context context) {
        if (instance == null)
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new WebSocketManager(context);
                }
            }
    }

    public static WebSocketManager getInstance() {
        return instance;
    }


    //仅当状态是未连接时发起
    public void connectIfNeeded() {
        // CONNECTING and CONNECT_SUCCESS both return here, so a pending attempt or an open socket
        // is not duplicated.
        if (getState() == SocketState.CONNECT_FAIL) {

            requestWsToken();

        }
    }

    private void connect() {
        try {
            // connectAsynchronously returns at once, so the result arrives later through
            // SocketListener's onConnected or onConnectError.
            socket = new WebSocketFactory()
                    .createSocket(WS_URL + "?token=" + token, CONNECT_TIMEOUT_MS)
                    .setFrameQueueSize(FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(new SocketListener())
                    .connectAsynchronously();
            // Skipped when createSocket throws IOException, which leaves the previous state in
            // place.
            setState(SocketState.CONNECTING);
            Logger.d("发起连接");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private void setState(SocketState state) {
        this.state = state;
    }

    private SocketState getState() {
        return state;
    }


    /**
     * Cancels pending heartbeat and reconnect tasks; the listener is detached first so no reconnect
     * follows, and state is set to CONNECT_FAIL so connectIfNeeded can start again.
     */
    public void disconnect() {
        if (socket != null) {
            socket.clearListeners();
            socket.disconnect();
        }
        setState(SocketState.CONNECT_FAIL);
        handler.removeCallbacks(heartbeatTask);
        handler.removeCallbacks(reconnectTask);
    }

    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {

            requestWsToken();


        }
    };

    public void scheduleReconnect() {
        // With no network the attempt counter resets and nothing is scheduled, so the backoff
        // starts over on a later call made while a network is up.
        if (!isNetworkAvailable()) {
            reconnectAttempts = 0;
            Logger.d("Socket 重连失败网络不可用");
            return;
        }
        // Needs a socket that exists but is closed. Setting CONNECTING here blocks repeat
        // scheduling and connectIfNeeded until the token request finishes.
        if (socket != null && !socket.isOpen() && getState() != SocketState.CONNECTING) {
            reconnectAttempts += 1;
            setState(SocketState.CONNECTING);
            // The delay is the 3 s base for attempts 1 to 3, then base × (attempt − 2) capped at
            // 60 s: attempt 4 waits 6 s, attempt 10 waits 24 s, and attempt 22 and later wait 60
            // s.
            long delay = reconnectBaseDelay;
            if (reconnectAttempts > 3) {
                delay = reconnectBaseDelay * (reconnectAttempts - 2);
                if (delay > maxReconnectDelay) {
                    delay = maxReconnectDelay;
                }
            }
            Logger.d("Socket 准备开始第%d次重连,重连间隔%d -- url:%s", reconnectAttempts, delay, WS_HOST);
            // reconnectTask fetches a fresh token instead of reusing the old one.
            handler.postDelayed(reconnectTask, delay);
        }

    }


    /**
     * 收到任何消息都可以表示socket连接还有效，更新心跳
     */
    private void resetHeartbeat() {
        // Removing first keeps at most one heartbeat pending. Only received messages call this, so
        // heartbeats begin after the first incoming frame.
        handler.removeCallbacks(heartbeatTask);
        handler.postDelayed(heartbeatTask, HEARTBEAT_INTERVAL_MS);
    }

    /**
     * 取消重连 与 心跳
     */

    private void cancelReconnect() {
        // Runs on a successful connect. It also stops the heartbeat, which starts again when the
        // next message arrives.
        reconnectAttempts = 0;
        handler.removeCallbacks(reconnectTask);
        handler.removeCallbacks(heartbeatTask);
    }

    /**
     * 及时判断网络状态
     */

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        if (connectivityManager != null) {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            // Needs both isConnected and the CONNECTED state; a null active network counts as no
            // connection.
            return netInfo != null && netInfo.isConnected() && netInfo.getState() == NetworkInfo.State.CONNECTED;
        }
        return false;
    }


    public void send(String data) {
        // When not connected, the data is dropped and a reconnect may be scheduled; nothing is
        // buffered for later.
        if (getState() != SocketState.CONNECT_SUCCESS) {
            scheduleReconnect();
            return;
        }
        if (socket != null && socket.isOpen()) {
            Logger.i("Socket send data:" + data);
            socket.sendText(data);
        } else {
            scheduleReconnect();
        }
    }

    /**
     * 请求websocket token后发起连接
     */

    private void requestWsToken() {
        // On success the ws_token is saved and connect runs. On failure the state returns to
        // CONNECT_FAIL, so connectIfNeeded can retry.
        TokenApiRequest.get(ApiUrls.WS_TOKEN_URL, String.class, AppPreferences.getInstance().getAccessToken())
                .compose(RxSchedulers.observableIoToMain())
                .subscribe((result) -> {
                    token = JSON.parseObject((String) result).getString("ws_token");
                    connect();
                },
                        throwable -> {
                            Logger.e("Socket requestWSToken exception =" + ((Throwable) throwable).getMessage());
                            setState(SocketState.CONNECT_FAIL);
                        });
    }


    private Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself first, so the 30-second cycle continues even when the socket is
            // closed and nothing is sent.
            handler.postDelayed(heartbeatTask, HEARTBEAT_INTERVAL_MS);
            if (socket != null && socket.isOpen()) {
                // Goes through send, so it is skipped unless the state is CONNECT_SUCCESS.
                send("{ msg_type:heartbeat }");
            }
        }
    };

    /**
     * All received text is handed to this shared messenger.
     */
    private OrderMessenger orderMessenger = OrderMessenger.getInstance();

    class SocketListener extends WebSocketAdapter {
        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            Logger.d("Socket rev:" + text);
            // Runs before dispatch, so a frame that OrderMessenger fails to handle still postpones
            // the heartbeat.
            resetHeartbeat();
            orderMessenger.onMessage(text);
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            Logger.d("Socket 连接成功");
            // cancelReconnect clears the attempt counter, so a later drop starts the backoff again
            // at 3 s.
            setState(SocketState.CONNECT_SUCCESS);
            cancelReconnect();
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
            Logger.d("Socket 连接错误");
            // Setting CONNECT_FAIL first lets scheduleReconnect pass its CONNECTING check.
            setState(SocketState.CONNECT_FAIL);
            scheduleReconnect();
        }

        /**
         * 断开链接后尝试继续开启新的连接
         */
        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            Logger.d("Socket 断开连接");
            setState(SocketState.CONNECT_FAIL);
            // Runs for server closes and network drops alike, but not after disconnect, which
            // clears the listeners first.
            scheduleReconnect();
        }

    }
}
