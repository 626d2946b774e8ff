/*
 * Translates between the bill-type labels shown in the UI and the type codes used elsewhere,
 * through two lookup tables built afresh on each call; input that matches nothing in either
 * direction returns the fixed placeholder label.
 */
package cn.talvilia.utils;

import java.util.HashMap;
import java.util.Map;

public class BillTypeMapper {

    public static String toCode(String displayName) {
        Map<String, String> mapping = new HashMap<>();
        // The first entry maps to an empty code, which has no counterpart in toDisplayName.
        mapping.put("全部","");
        mapping.put("充值", "top_up");
        mapping.put("消费", "charge_consume");
        mapping.put("退款", "refund");
        mapping.put("集团", "group");
        mapping.put("个人", "user");
        mapping.put("提现", "withdraw");

        Object value = mapping.get(displayName);
        return value != null ? value.toString() : "未知";
    }

    public static String toDisplayName(String code) {
        Map<String, String> reverseMapping = new HashMap<>();
        reverseMapping.put("top_up", "充值");
        reverseMapping.put("charge_consume", "消费");
        reverseMapping.put("refund", "退款");
        reverseMapping.put("group", "集团");
        reverseMapping.put("user", "个人");
        reverseMapping.put("withdraw", "提现");
        // product_trade exists only in this direction, so toCode can never produce it.
        reverseMapping.put("product_trade", "购买充电包");

        Object value = reverseMapping.get(code);
        return value != null ? value.toString() : "未知";
    }

}
