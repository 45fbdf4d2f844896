/*
 * Shared constants that the sending and receiving screens use to put and read Intent extras, plus
 * one request code. A value stored under one of these keys can be read back only with the same
 * constant, so both sides must refer to the field rather than retyping the string.
 */
package com.talvedex.transit.utils;

public class IntentKey {
    /**
     * Each string value is its constant's name in lower case, so keys stay distinct as long as the
     * names do.
     */
    public static final String INTENT_KEY_TITLE_TV = "intent_key_title_tv";
    public static final String INTENT_KEY_TITLE_COLOR = "intent_key_title_color";
    public static final String INTENT_KEY_RIGHTURL = "intent_key_righturl";
    public static final String INTNET_KEY_TITLE_RIGHT = "intnet_key_title_right";
    public static final String INTENT_KEY_URL = "intent_key_url";

    /**
     * The only int here; it is a request code value rather than an extra key, so it is compared as
     * a number and never used to look up an extra.
     */
    public static final int INTENT_WEBVIEW_REQUESTCODE = 100;

    public static final String INTENT_KEY_VIDEO_URL = "intent_key_video_url";
    public static final String INTENT_KEY_VIDEO_COVER_URL = "intent_key_video_cover_url";
    public static final String INTENT_KEY_VIDEO_DESCRIBE = "intent_key_video_describe";
    public static final String ITNENT_KEY_MASTERID = "itnent_key_masterid";
    public static final String INTENT_KEY_TYPE = "intent_key_type";
    public static final String INTENT_KEY_PAYTYPE = "intent_key_paytype";
    public static final String INTENT_KEY_ORDERID = "intent_key_orderid";
    public static final String INTENT_KEY_CITY = "intent_key_city";
    public static final String INTENT_KEY_SHARETYPE = "intent_key_sharetype";
    public static final String INTENT_KEY_SEARCHCARD = "intent_key_searchcard";
    public static final String INTENT_KEY_WORKID = "intent_key_workid";
    public static final String INTENT_KEY_ORDERNUMBER = "intent_key_ordernumber";
}
