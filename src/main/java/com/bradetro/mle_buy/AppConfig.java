/*
 * Holds app-wide settings and int request codes as static fields, fixed once the class first
 * loads. The codes are distinct within this class, but shared names carry other numbers in
 * AppConstants: BH_PEAS_RECHARGE is 10002 here and 10003 there. A sender and its receiver must
 * therefore take a code from the same class.
 */
package com.bradetro.mle_buy;

import android.os.Environment;

public class AppConfig {
    /**
     * The system property is read only while the class initializes, so setting it later leaves
     * BASE_URL unchanged; without the property the default address is used.
     */
    public static final String BASE_URL = System.getProperty("mle_buy.base_url", "https://app.shop.example/api/");
    public static final String IMG_URL = "https://app.mall.example";


    public static final long TIME_OUT = 10 * 1000;
    /**
     * Not final, and built at class load from the external storage root plus a trailing slash, so
     * a file name can be appended directly.
     */
    public static String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/mallapp/";

    public static final int SELECT_PIC_TYPE = 10001;
    public static final int GOODS_DETAILS_SHARE = 10003;
    public static final int GOODS_SKU = 10004;
    public static final int GROUP_BUY_REFUND_GOODS = 10005;
    public static final int GROUP_BUY_GET_OTHER_GOODS_LIST = 10006;
    public static final int GROUP_BUY_PIN_LIST = 10007;
    public static final int ALL_GROUP_BUY = 10008;
    public static final int DELETE_COLLECTION = 10009;
    public static final int BHJ_WITH_DRAW = 10010;
    public static final int BHJ_TRANS_TO_EBUY_WALLET = 10011;
    public static final int BALANCE_WITH_DRAW = 10012;
    public static final int ORDER_PAY_AWAY = 10013;
    public static final int ORDER_PAY_PASS = 10014;


    //权限
    public static final int PERMISSION_CALLPHONE = 2015;//电话

    //pay_type
    public static String pay_type_wechat = "weixin";

    public static final int GROUP_BUY_BH_PAY_WAY = 10015;
    public static final int BH_PEAS_RECHARGE = 10002;
    public static final int GROUP_BUY_GET_GOODS = 100070;
    public static final int GROUP_BUY_DETAILS_PIN_LIST = 10016;
}
