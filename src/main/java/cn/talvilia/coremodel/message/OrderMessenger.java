/*
 * Builds on_order_charging and off_order_charging messages carrying a trade number for the
 * WebSocket, and dispatches incoming server messages by their msg_type field. Outgoing text goes
 * through WebSocketManager, so that manager must be initialized first. Incoming text arrives
 * through onMessage. Heartbeat and on/off replies are only logged. order_charging payloads are
 * parsed into ChargingStatusModel and passed to the single StatusListener, if one is set.
 */
package cn.talvilia.coremodel.message;

import cn.talvilia.charger.viewModel.ChargingStatusModel;
import cn.talvilia.coremodel.socket.WebSocketManager;

import com.orhanobut.logger.Logger;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 订单消息处理
 */

public class OrderMessenger {
    private static OrderMessenger instance;

    private static final String HEARTBEAT_TYPE = "heartbeat";//心跳

    private static final String ON_ORDER_CHARGING_TYPE = "on_order_charging";
    private static final String OFF_ORDER_CHARGING_TYPE = "off_order_charging";
    private static final String ORDER_CHARGING_TYPE = "order_charging";// 充电状态更新

    private StatusListener listener = null;

    /**
     * Lazily creates the shared instance; synchronized so that concurrent first calls don't create
     * two.
     */
    public static synchronized OrderMessenger getInstance() {
        if (instance == null) {
            instance = new OrderMessenger();
        }
        return instance;

    }

    private OrderMessenger() {

    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    public void sendOnOrderCharging(String tradeNumber) {
        // A null or empty trade number sends nothing.
        if (tradeNumber == null || tradeNumber.equals("")) {
            return;
        }
        // The trade number is inserted as is, so "T1" gives { "msg_type": "on_order_charging",
        // "data": { "trade_number": "T1"}} followed by a newline.
        String data = "{ " +
                "\"msg_type\": \"" + ON_ORDER_CHARGING_TYPE + "\",  " +
                "\"data\": { \"trade_number\": \"" + tradeNumber + "\"}" +
                "}\n";
        // If the socket isn't connected, WebSocketManager.send may schedule a reconnect and this
        // message is dropped, not queued.
        WebSocketManager.getInstance().send(data);
    }

    public void sendOffOrderCharging(String tradeNumber) {
        if (tradeNumber == null || tradeNumber.equals("")) {
            return;
        }
        String data = "{ " +
                "\"msg_type\": \"" + OFF_ORDER_CHARGING_TYPE + "\",  " +
                "\"data\": { \"trade_number\": \"" + tradeNumber + "\"}" +
                "}\n";
        WebSocketManager.getInstance().send(data);
    }

    public void onMessage(String msg) {
        JSONObject jsonObject = JSON.parseObject(msg);

        String type = jsonObject.getString("msg_type");

        // Types other than the four constants match no case and are ignored.
        switch (type) {

            case HEARTBEAT_TYPE:
                Logger.i(msg);
                break;
            case ON_ORDER_CHARGING_TYPE:
                Logger.i("Server reply: " + ON_ORDER_CHARGING_TYPE + ":" + msg);
                break;
            case OFF_ORDER_CHARGING_TYPE:
                Logger.i("Server reply: " + OFF_ORDER_CHARGING_TYPE + ":" + msg);
                break;
            case ORDER_CHARGING_TYPE:
                // The data field is read back as a string and parsed a second time into the model
                // in handleChargingStatus.
                handleChargingStatus(jsonObject.getString("data"));
                break;
        }
    }

    private void handleChargingStatus(String data) {
        ChargingStatusModel chargingStatusModel = JSON.parseObject(data, ChargingStatusModel.class);

        // Parsing happens even with no listener set; the model is then discarded.
        if (listener != null) {
            listener.onStatusChanged(chargingStatusModel);
        }
    }

    public interface StatusListener {
        void onStatusChanged(ChargingStatusModel model);
    }
}
