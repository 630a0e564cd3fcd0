/*
 * Gathers app-wide codes and strings: the server base and response codes, user roles, five-digit
 * message codes, loading states, order and shop-order statuses, and shop types. BASE_SERVER_URL,
 * APP_ID, EMERGENCY_PHONE and TAG_ODER_PAY_FROM are non-final statics, so any class can reassign
 * them at runtime and every reader then sees the new value. Numbers repeat across groups: 0 is
 * STATE_UNKNOWN, STATUS_ORDER_CREATE, SHOP_REST, TAG_ARRIVE_ORDER and TYPE_CAR_SHOP. A code is
 * therefore only meaningful when compared within its own group.
 */
package com.zenrevex.c.contants;

public class ApiConst {
    /**
     * Has a trailing slash, so it appends directly after BASE_SERVER_URL, which also ends in a
     * slash.
     */
    public static final String URL_COMMON = "app/";
    /**
     * Non-final, so it holds the last value assigned anywhere in the process.
     */
    public static String BASE_SERVER_URL = "https://api.example/";

    public static final int SUCCESS_CODE = 0;
    public static final int AUTH_ERROR = 401;
    public static final int SERVER_ERROR = 500;
    public static final int SERVE_TYPE = 1;
    public static final int UPDATE_DURATION = 5000;
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WX_MINI_PROGRAM_ID = "YOUR_WX_MINI_PROGRAM_ID";

    //人车类型
    public static final int PERSONAL_USER = 1;
    public static final int FLEET_MANAGER = 2;
    public static final int FLEET_USER = 3;
    public static final int SDK_PAY_FLAG = 1;
    /**
     * The five-digit codes in this class are all distinct from one another, so a single switch can
     * tell them apart.
     */
    public static final int TAKE_ORDER_CODE = 52000;
    //服务费 交通费 配件费
    public static final int SERVE_FEE_CODE = 52001;

    //商家接单
    public static final int TAKE_SHOP_ORDER_CODE = 60001;

    //商家拒绝订单
    public static final int SHOP_REFUSE_ORDER_CODE = 60003;

    //商家结束订单
    public static final int SHOP_FINISH_ORDER_CODE = 60004;

    //二商家确定小订单价格
    public static final int B_REQUOTATION_CODE = 52006;
    /**
     * The STATE_ values run from 0 to 4 with no gaps.
     */
    public static final int STATE_UNKNOWN = 0;//也是loading
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_SUCCESS = 4;
    public static final int ORDER_OVERDUE_CODE = 53002;
    //派单
    public static final int ORDER_POSITION_CODE = 53010;
    //订单到达现场
    public static final int B_ARRIVE_CODE = 52007;
    //二商家确认服务完成
    public static final int B_FINISH_CODE = 52010;
    //二商家抢单
    public static final int ROB_CODE = 52009;
    //二商家确认预约洗车
    public static final int B_CARWASH_SURE_CODE = 54001;
    //订单状态
    //已创建
    public static final int STATUS_ORDER_CREATE = 0;
    /**
     * Statuses are declared out of numeric order: UNPAIDOUTFEE 1, PAIDOUTFEE 2, ARRIVED 3,
     * UNPAIDSERVICEFEE 4, PAIDSERVICEFEE 5. A check such as status < 3 therefore matches only
     * CREATE, UNPAIDOUTFEE and PAIDOUTFEE.
     */
    public static final int STATUS_ORDER_UNPAIDOUTFEE = 1;
    public static final int STATUS_ORDER_UNPAIDSERVICEFEE = 4;
    public static final int STATUS_ORDER_PAIDSERVICEFEE = 5;
    public static final int STATUS_ORDER_PAIDOUTFEE = 2;
    //已到达
    public static final int STATUS_ORDER_ARRIVED = 3;
    //没人接单
    public static final int STATUS_ORDER_NOACCEPTED = 6;
    //用户取消
    public static final int STATUS_ORDER_CUSERCANCELED = 7;
    /**
     * The values 6 to 10 continue the sequence after 5 with no gap, and ABNORMAL sits outside it
     * at -1.
     */
    public static final int STATUS_ORDER_BUSERCANCELED = 8;
    public static final int STATUS_ORDER_CUSERTIMEOUTUNPAID = 9;
    public static final int STATUS_ORDER_COMPLETETED = 10;

    //异常订单
    public static final int STATUS_ORDER_ABNORMAL = -1;
    //店铺休息状态
    public static final int SHOP_REST = 0;
    //店铺开张状态
    public static final int SHOP_OPEN = 1;

    //C to B评价标签
    public static final int CTOB_COMMENT_LABEL = 4;

    //B to C评价标签
    public static final int BTOC_COMMENT_LABEL = 5;
    //取消订单原因
    public static final int CANCEL_ORDER_REASON = 3;

    /**
     * Non-final, so it can be replaced at runtime.
     */
    public static String EMERGENCY_PHONE = "4000000000";
    //每获取数 用于分页
    public static final int PAGE_LIMIT = 20;
    public static final String SHOP_SERVICE = "service";
    public static final String SHOP_GOODS = "goods";
    public static final int TAG_SUBMIT_ODER_PAY = 300;
    public static final int TAG_ODER_DETAIL_PAY = 400;
    /**
     * Starts at 0, which equals neither TAG_SUBMIT_ODER_PAY (300) nor TAG_ODER_DETAIL_PAY (400).
     * As a non-final static, it keeps whatever value was last written.
     */
    public static int TAG_ODER_PAY_FROM = 0;
    public static final int TAG_ARRIVE_ORDER = 0;
    public static final int TAG_DOOR_ORDER = 1;

    public static final int EXPENSES = 1002;

    public static final int NORMAL_RESCUE = 1;
    public static final int APPOINT_RESCUE = 2;
    public static final int NO_RESCUE_LOOK = 0;
    //商家类型（0-车友轮胎店；1-普通商户）

    public static final int TYPE_CAR_SHOP = 0;
    /**
     * Uses the same numbering as ShopSearchBean.ShopSearchItem.shopType.
     */
    public static final int TYPE_SHOP = 1;
    //申请类型 1 车辆维保  2轮胎规格
    public static final int TYRE_SPEC = 2;

    //商家订单状态
    public static final int SHOP_ORDER_WAIT_PAY = 1;
    /**
     * WAIT_TAKE is 0 and WAIT_PAY is 1, although they are declared in the other order. REFUSE at
     * -1 lies below every other value, so range checks have to handle it separately.
     */
    public static final int SHOP_ORDER_WAIT_TAKE = 0;
    public static final int SHOP_ORDER_WAIT_SERVE = 2;
    public static final int SHOP_ORDER_WAIT_SURE = 3;
    public static final int SHOP_ORDER_DISTRIBUTED = 4;
    public static final int SHOP_ORDER_CANCEL = 7;
    public static final int SHOP_ORDER_FINISH = 10;
    public static final int SHOP_ORDER_REFUSE = -1;


}
