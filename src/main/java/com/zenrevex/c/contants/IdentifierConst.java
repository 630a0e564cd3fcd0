/*
 * Holds a string key, request codes, payment and page-type codes, and edit-mode codes that screens
 * share. Values overlap between groups: 1 is REQUEST_LIST_CODE, CODE_REGISTER and EDIT_NICKNAME,
 * and 2 is REQUEST_CAMERA_CODE, WX_PAY, COLLECT_DEL, BUSINESS_CER, CODE_ALTER and EDIT_MOBILE. A
 * value is therefore distinct only within the group it is compared against. payFromType is the one
 * non-final field and acts as shared mutable state.
 */
package com.zenrevex.c.contants;

public class IdentifierConst {
    /**
     * Senders and receivers that use this constant share the key "data".
     */
    public static final String EXTRA_ITEM = "data";
    /**
     * The request codes in this block are all distinct but not sorted: 25 and 26 are declared
     * after 27 and 28.
     */
    public static final int REQUEST_LIST_CODE = 1;
    public static final int REQUEST_CAMERA_CODE = 2;
    public static final int REQUEST_ADD_ACCOUNT = 4;
    public static final int REQUEST_REGISTER = 5;
    public static final int REQUEST_ALTER_PSW = 6;
    public static final int REQUEST_PERSON_INFO = 7;
    public static final int REQUEST_LOGIN = 8;
    public static final int REQUEST_CODE_SELECT_PICTURE = 12;
    public static final int REQUEST_CODE_MSG = 13;
    public static final int REQUEST_CODE_ADDCOMMENT = 14;
    public static final int REQUEST_CODE_SELECT_ADDRESS = 15;
    public static final int REQUEST_CODE_ADD_ADDRESS = 16;
    public static final int REQUEST_CODE_SELECT_MY_ADDRESS = 17;
    public static final int REQUEST_CODE_BIND_PHONE = 31;
    public static final int REQUEST_CODE_FIRM = 23;
    public static final int REQUEST_CODE_BASEINFO = 24;
    public static final int REQUEST_ADD_CAR = 27;
    public static final int REQUEST_EDIT_CAR = 28;
    public static final int REQUEST_CODE_ADD_BANK = 25;
    public static final int REQUEST_CODE_IDENCER = 26;
    public static final int REQUEST_MAP_SEARCH = 112;

    //支付返回
    public static final int PAY_BACK = 0X14;
    /**
     * A non-final static, so the process holds one value: the last writer wins, and the value
     * stays until it is reassigned.
     */
    public static int payFromType = 0;
    //支付方式类型
    public static final int WX_PAY = 2;
    /**
     * WX_PAY is 2 and ALIPAY_PAY is 1, declared out of numeric order.
     */
    public static final int ALIPAY_PAY = 1;
    //提交结算
    public static final int TYPE_PAY_SETTLEMENT = 201;
    //充值
    public static final int TYPE_RECHARGE_AMOUNT = 200;
    //服务费
    public static final int TYPE_SERVE_FEE = 29;

    /**
     * Sits next to TYPE_SERVE_FEE (29), and TYPE_SELECT_COUPON and TYPE_BUY_CARD follow as 291 and
     * 292.
     */
    public static final int TYPE_BUY_COUPON = 290;

    public static final int TYPE_SELECT_COUPON = 291;
    public static final int TYPE_BUY_CARD = 292;
    //地址相关
    //编辑地址
    public static final int EDIT_ADDRESS_CODE = 294;
    //选择地址
    public static final int SELECT_ADDRESS_CODE = 295;
    //添加地址
    public static final int ADD_ADDRESS_CODE = 293;
    //商铺地址选择
    public static final int SHOP_ADDRESS_SELECT = 235;
    //具体地址选择
    public static final int ADDRESS_DETAIL_SELECT = 237;
    //地址选择
    public static final int MAP_ADDRESS_SELECT = 238;

    public static final int SELECT_SHOP_COUPON = 241;

    public static final int TYPE_WEB_URL = 999;
    //优惠券扫描
    public static final int COUPON_SCAN = 247;
    public static final int REQUEST_AFTER_PERMISSION = 1001;

    public static final int TYPE_CAR_FARE = 28;

    /**
     * Same value as EDIT_USERNAME, 11.
     */
    public static final int TYPE_TARIFF = 11;
    //发票说明
    public static final int INVOICE_RULE = 110;
    //积分说明
    public static final int POINT_USE_RULE = 111;
    /**
     * CODE_REGISTER 1 and CODE_ALTER 2 form a pair numbered like PERSON_CER 1 and BUSINESS_CER 2.
     */
    public static final int CODE_REGISTER = 1;

    public static final int COLLECT_DEL = 2;
    //店铺订单详情
    public static final int TYPE_SHOP_ORDER = 277;
    /**
     * A complete address kept apart from ApiConst.BASE_SERVER_URL, so changing the server base
     * leaves it unchanged.
     */
    public static final String INSURANCE_URL = "https://insurance.example/m/#/home?appname=demo";

    public static final int BUSINESS_CER = 2;
    public static final int PERSON_CER = 1;

    public static final int CODE_ALTER = 2;

    public static final int CODE_GET_USERINFO = 123;
    public static final int EDIT_ID_NUMBER = 122;
    /**
     * Adjacent to SELECT_SHOP_COUPON (241).
     */
    public static final int SELECT_SYSTEM_COUPON = 242;
    /**
     * The EDIT_ values are 1, 2, 3 and 11, so a loop over 1 to 3 would leave out EDIT_USERNAME.
     */
    public static final int EDIT_NICKNAME = 1;
    public static final int EDIT_MOBILE = 2;
    public static final int EDIT_EMAIL = 3;
    public static final int EDIT_USERNAME = 11;
}
