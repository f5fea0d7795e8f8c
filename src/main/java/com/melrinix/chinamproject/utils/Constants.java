/*
 * Holds shared int codes and String keys as public static final fields, with no methods or state.
 * Callers compare incoming numbers and look up bundle or preference entries against these values,
 * so two constants with the same value can only be told apart by the channel they arrive on.
 */
package com.melrinix.chinamproject.utils;

/**
 * 상수값 모음
 */
public class Constants {

    public static final int QRRQST = 0;

    public static final int FREGMENT_OUT = 300;
    public static final int NEWQRCLICK = 301;

    /**
     * These share the values 1 and 2 with MESSAGE_BT_STATE_INITIALIZED and
     * MESSAGE_BT_STATE_LISTENING, so a result carrying 1 must be read by where it was received,
     * not by its number.
     */
    public static final int REQUEST_CONNECT_DEVICE = 1;
    public static final int REQUEST_ENABLE_BT = 2;


    // PROFILE LIST VIEW 관련
    public static final int WEBPROFILE_LISTVIEW_INFO = 1000;
    public static final int MYPROFILE_LISTVIEW_INFO = 1001;
    public static final int MYLISTVIEW_STAR_RED = 1002;
    public static final int MYLISTVIEW_STAR_GRAY = 1003;



    // 명령 코드 관련
    public static final int COMMANDTEST = 123123;
    /**
     * The older command codes fill 203 to 211 with no gaps and no repeats, just above
     * MESSAGE_READ_CHAT_DATA (201) and MESSAGE_READ_CHAT_DATA2 (202).
     */
    public static final int COMMANDC = 204;
    public static final int COMMANDW= 206;
    public static final int COMMANDR= 207;
    public static final int COMMANDD= 205;
    public static final int COMMANDS= 208;
    public static final int COMMANDF= 209;
    public static final int COMMANDM= 210;
    public static final int COMMANDG= 211;
    public static final int COMMANDB= 203;


    /**
     * For W, R, D, S, F and M the new code is the older one plus 200, e.g. COMMANDW 206 becomes
     * 406; NEWCOMMANDB (404) and NEWCOMMANDO (420) do not follow that step.
     */
    public static final int NEWCOMMANDB = 404;
    public static final int NEWCOMMANDW= 406;
    public static final int NEWCOMMANDR= 407;
    public static final int NEWCOMMANDD= 405;
    public static final int NEWCOMMANDS= 408;
    public static final int NEWCOMMANDF= 409;
    public static final int NEWCOMMANDM= 410;
    public static final int NEWCOMMANDO = 420;


    // 메세지 관련
    public static final int MESSAGE_READ_CHAT_DATA = 201;
    public static final int MESSAGE_READ_CHAT_DATA2 = 202;
    public static final int MESSAGE_BT_STATE_INITIALIZED = 1;
    public static final int MESSAGE_BT_STATE_LISTENING = 2;
    public static final int MESSAGE_BT_STATE_CONNECTING = 3;
    public static final int MESSAGE_BT_STATE_CONNECTED = 4;
    public static final int MESSAGE_BT_STATE_DISCONNECTED = 5;
    public static final int MESSAGE_BT_STATE_ERROR = 10;
    public static final int MESSAGE_BT_SCAN_STARTED = 111;
    public static final int MESSAGE_BT_NEW_DEVICE = 112;
    public static final int MESSAGE_BT_SCAN_FINISHED = 113;
    
    /**
     * This is the only negative code here, so it cannot equal any other int constant in this
     * class.
     */
    public static final int MESSAGE_CMD_ERROR_NOT_CONNECTED = -50;


    // HANDLER 메세지 키 및 PREFERENCE 키
    public static final String SERVICE_HANDLER_MSG_KEY_TOAST = "toast";
    public static final String SERVICE_HANDLER_MSG_KEY_DEVICE_NAME = "device_name";
    public static final String SERVICE_HANDLER_MSG_KEY_DEVICE_ADDRESS = "device_address";

    public static final String PREFERENCE_NAME = "btchatPref";
    /**
     * These hold the same literals as the handler keys SERVICE_HANDLER_MSG_KEY_DEVICE_ADDRESS and
     * SERVICE_HANDLER_MSG_KEY_DEVICE_NAME, so changing one pair without the other makes them
     * diverge.
     */
    public static final String PREFERENCE_CONN_INFO_ADDRESS = "device_address";
    public static final String PREFERENCE_CONN_INFO_NAME = "device_name";
    public static final String PREFERENCE_KEY_BG_SERVICE = "BackgroundService";


}
