package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The websocket push at /app/user?token=: a client that sends on_order_charging for a trade
 * number gets that order's status as order_charging messages whenever it changes, until it sends
 * off_order_charging.
 */
final class Push {

    private final Backend backend;
    /** Each open socket and the trade number it follows, "" for none. */
    private final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();

    Push(Backend backend) {
        this.backend = backend;
    }

    MockResponse upgrade(RecordedRequest request) {
        String token = request.getRequestUrl().queryParameter("token");
        boolean known;
        synchronized (backend) {
            known = token != null && backend.data.getJSONObject("ws_tokens").containsKey(token);
        }
        if (!known) {
            return new MockResponse().setResponseCode(401);
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sockets.put(webSocket, "");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JSONObject message;
                try {
                    message = JSON.parseObject(text);
                } catch (RuntimeException notJson) {
                    // the app's heartbeat is not valid JSON: answer it as a heartbeat
                    webSocket.send("{\"msg_type\":\"heartbeat\"}");
                    return;
                }
                String type = message.getString("msg_type");
                if ("on_order_charging".equals(type)) {
                    String tradeNumber = message.getJSONObject("data").getString("trade_number");
                    sockets.put(webSocket, tradeNumber);
                    webSocket.send(new JSONObject().fluentPut("msg_type", type).toJSONString());
                    JSONObject order;
                    synchronized (backend) {
                        order = backend.orderStatus(tradeNumber);
                    }
                    if (order != null) {
                        send(webSocket, order);
                    }
                } else if ("off_order_charging".equals(type)) {
                    sockets.put(webSocket, "");
                    webSocket.send(new JSONObject().fluentPut("msg_type", type).toJSONString());
                } else {
                    webSocket.send(new JSONObject().fluentPut("msg_type", "heartbeat").toJSONString());
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                sockets.remove(webSocket);
                webSocket.close(code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.remove(webSocket);
            }
        });
    }

    /** Sends an order's status to every socket that follows it. */
    void orderChanged(JSONObject status) {
        for (Map.Entry<WebSocket, String> entry : sockets.entrySet()) {
            if (entry.getValue().equals(status.getString("trade_number"))) {
                send(entry.getKey(), status);
            }
        }
    }

    private static void send(WebSocket socket, JSONObject status) {
        socket.send(new JSONObject().fluentPut("msg_type", "order_charging").fluentPut("data", status).toJSONString());
    }
}
