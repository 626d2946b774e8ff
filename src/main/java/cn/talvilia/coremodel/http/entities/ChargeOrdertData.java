package cn.talvilia.coremodel.http.entities;

/**
 * Reply to a stop-charging request; callers read nothing from it.
 */
public class ChargeOrdertData {
}
