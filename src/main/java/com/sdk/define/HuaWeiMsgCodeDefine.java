/*
 * Fixed int codes 1 to 5 for AnySDK.registerListener and AnySDK.onCallback; each must stay
 * distinct, since AnySDK keeps one listener per code and a clash would replace one.
 */
package com.sdk.define;

/**
 * Codes under which a Huawei channel adapter hands its events to AnySDK's listeners.
 */
public class HuaWeiMsgCodeDefine {
    public static final int HUAWEI_MSG_CODE_DELIVER = 1;
    public static final int HUAWEI_MSG_CODE_CONSUME_POINT_SUCCESS = 2;
    public static final int HUAWEI_MSG_CODE_CONSUME_POINT_FAILED = 3;
    public static final int HUAWEI_MSG_CODE_ONLINE_TIME_CHECK = 4;
    public static final int HUAWEI_MSG_CODE_CANT_CREATE_ORDER_BY_ADULT_FALSE = 5;
}
