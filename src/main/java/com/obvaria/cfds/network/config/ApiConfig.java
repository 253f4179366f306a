/*
 * Holds the network endpoints as mutable scheme and host fields plus constant path strings. The
 * builder methods join scheme, HOST and a path at call time, so a host change made through setHOST
 * affects every address built afterwards. Web lists page paths and API lists HTTP endpoint paths;
 * both are interface constants, and Java inlines them into the classes that read them at compile
 * time. The non-final statics, by contrast, are read fresh on each access.
 */
package com.obvaria.cfds.network.config;

public class ApiConfig {
    /**
     * This field is not final, unlike the fixed scheme constants below, and only getFullRequestUrl
     * reads it; getSchemeHost always uses SCHEME_HTTPS, so changing SCHEME leaves that method
     * untouched.
     */
    public static String SCHEME = "https://";
    public static final String SCHEME_HTTP = "http://";
    public static final String SCHEME_WSS = "wss://";
    public static final String SCHEME_HTTPS = "https://";
    public static final int FUND_TYPE_MONEY = 0;
    public static final int FUND_TYPE_SCORE = 1;
    /**
     * Starts at -1, which matches neither FUND_TYPE_MONEY (0) nor FUND_TYPE_SCORE (1).
     */
    public static int FUND_TYPE = -1;
    /**
     * These three are non-final: the launcher reads NEWS_URL and H5_URL as the bases of its two
     * page URLs, and sends H5_URL_PARAM as the "f" query value on both.
     */
    public static  String NEWS_URL = "https://www.sample-site.example/";
    public static  String H5_URL = "https://h5.sample-site.example/home_page";
    public static  String H5_URL_PARAM = "android-huaweibili";
    /**
     * Starts empty and is replaced only through setHOST or direct assignment; because every
     * builder reads it at call time, addresses built before the host is set lack it.
     */
    public static String HOST = "";

    public static String getSchemeHost() {
        return SCHEME_HTTPS + HOST;
    }

    public static String getWebSocketMarketUrl() {
        return SCHEME_WSS + HOST + WEB_SOCKET_MARKET;
    }

    public static String getFullRequestUrl(String request) {
        return SCHEME + HOST + API.LT_INTERFACE_API + request;
    }


    /**
     * The parameter shadows the field, so the class name qualifies the assignment; without the
     * qualifier, the line would only assign the parameter to itself.
     */
    public static void setHOST(String HOST) {
        ApiConfig.HOST = HOST;
    }

    /**
     * Paging starts at index 1, not 0, with ten items per page by default.
     */
    public static final int DEFAULT_PAGE_INDEX_START = 1;
    public static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * Package-private and appended directly after HOST, so it must begin with "/".
     */
    static final String WEB_SOCKET_MARKET = "/app/websocket";

    /**
     * Page paths for the H5 site; HOME is empty, so joined onto a base it leaves the base
     * unchanged.
     */
    public interface Web {
        String HOME = "";
        String user_center = "/user_center";
        String home_page = "/home_page";
        String market_omb = "/market/omb";
        String market_usdt = "/market/usdt";
        String position = "/position/index";

        /**
         * Same value as user_center above; each constant is separate, so editing one does not
         * change the other.
         */
        String USER_CENTER = "/user_center";
        String BANK_CARD = "/bank_card/list";
        String ALI_PAY = "/alipay/list";
        String POPULARIZE = "/promot";
        String BANK_ADD = "/bank_card/add";
        String ALI_PAY_ADD = "/alipay/add";
        /**
         * Holds the same path as BANK_ADD.
         */
        String TEST = "/bank_card/add";
        String COIN_IN = "/recharge_straight";
        String COIN_OUT = "/sellCoin";
        String COIN_ADDRESS_MANAGE = "/withdraw/address_management";
        String COIN_ADDRESS_ADD = "/withdraw/withdraw_entry";
        String CHART = "/chart_page";
        String MESSAGE_CENTER = "/user_center/message_center";
    }

    /**
     * Most entries spell out the "/app/http/api" prefix in full, while a few (CONFIG, ADDRESS,
     * NOTICE, PROMOTE_URL, the lt-controller paths) do not; composed entries are built from the
     * prefix constants by string concatenation at compile time.
     */
    public interface API {
        String SYSTEM_VERSION = "/app/http/api/version/getVersion";

        String CONFIG = "/config";

        String LT_INTERFACE_API = "/app/http/api";

        String LT_INTERFACE_FILE_API = "/lt-interface/fileUploadapi";

        String LT_INTERFACE_FILE_API_TEST = "/fileUploadapi";

        String FIND_ORDER_DEFERRED_FEE = "/app/http/api/order/findOrderDeferredFee";

        String FIND_ENTRUST_THE_ORDERS_COUNT = "/app/http/api/order/findEntrustTheOrdersCount";

        String FIND_ENTRUST_THE_ORDERS_LIST = "/app/http/api/order/findEntrustTheOrdersList";

        String QUERY_ATTENION_PRODUCT = "/app/http/api/user/getAttentionProductList";

        String FIND_ENTRUST_RECORD = "/app/http/api/order/findEntrustRecord";

        String GET_BANK_INFO = "/app/http/api/user/getBankInfo";

        String GET_SYS_NOTICE = "/app/http/api/sys/getSysNotice";

        String QUERY_PRODUCT_BY_PRODUCT_TYPE = "/app/http/api/product/getProductList";

        String GET_RATE_BY_CURRENCY = "/app/http/api/product/getRateByCurrency";

        String PRODUCT_TYPE = "/app/http/api/product/getProductKinds";

        String USER = "/app/http/api/user";

        String USER_LOGIN_AND_REGISTER = "/lt-controller/UserLoginAndRegister";

        String USER_INFO = "/app/http/api/user/userInfo";

        /**
         * STEP1, STEP2, RISK_EVALUATE and USER_ACTIVE_ACCOUNT all resolve to the same path; the
         * steps differ only in what the caller sends.
         */
        String USER_ACTIVE_ACCOUNT_STEP1 = "/app/http/api/user/userActiveAccount";

        String USER_ACTIVE_ACCOUNT_STEP2 = "/app/http/api/user/userActiveAccount";

        String USER_ACTIVE_ACCOUNT_FILE_UPLOAD = LT_INTERFACE_FILE_API + "/user/userActiveAccount";

        /**
         * Resolves to "/lt-interface/fileUploadapi/app/http/api/user/userWithDrawPhoUpload": the
         * file-upload prefix followed by the full interface path.
         */
        String UPLOAD_IDENTITY_IMAGE = LT_INTERFACE_FILE_API + LT_INTERFACE_API + "/user/userWithDrawPhoUpload";

        String IS_USER_SERVICE_ACTIVED = "/app/http/api/user/isUserServiceActived";

        String RISK_EVALUATE = "/app/http/api/user/userActiveAccount";

        String ADDRESS = "/config/getTheAddress";

        String ADDRESS_NEW = "/config/getTheAddressNew";

        String RULES_OF_TRANSACTIONS = "/config/rulesOfTransactions";

        String LOGIN = "/app/http/api/user/mobileLogin";

        String REGISTER = "/app/http/api/user/mobileRegister";

        String LOGOUT = "/app/http/api/user/logout";

        String FORGET_PWD = "/app/http/api/user/sendForgetPwdCode";

        String SEND_REGISTER_CODE = "/app/http/api/user/sendRegisterCode";

        String CHECK_REG_CODE = "/app/http/api/user/checkResgisterCode";

        String EDIT_PASSWORD = "/app/http/api/user/editPassword";

        String EDIT_PASSWORD_BY_MOBILE = "/app/http/api/user/editPasswordByMobile";

        String GET_ACCOUNT_AGREEMENT = "/app/http/api/user/getAccountAgreement";

        String CHECK_FORGET_PWD_CODE = "/app/http/api/user/checkForgetPwdCode";

        String UPDATE_USER_HEAD_PIC = LT_INTERFACE_FILE_API + LT_INTERFACE_API + "/user/updateUserHeadPic";

        String ACTIVE_USER_SERVICE = "/app/http/api/user/activeUserService";

        String CHECK_USER_PASSWORD = "/app/http/api/user/checkUserPasswd";

        String GET_USER_AMT = "/app/http/api/user/getUserAmt";

        String FIND_USER_PWD = "/app/http/api/user/findUserPwd";

        String GET_USER_HOME_PAGE = "/app/http/api/user/getUserHomePage";

        String FUND = "/app/http/api/fund";
        /**
         * Resolves to "/app/http/api/fund/withdrawApply"; the other FUND + entries follow the same
         * rule.
         */
        String WITH_DRAW_APPLY = FUND + "/withdrawApply";

        String WITHDRAWALS_BANK_INFO = "/app/http/api/user/getWithdrawBankInfo";

        String WITHDRAWALS_IMAGE_INFO = "/app/http/api/user/qryUserIdBankPic";

        String WITHDRAWALS_RATE = "/app/http/api/product/getRateByCurrency";

        String WITHDRAWALS_RECORD = "/app/http/api/fund/getWithdrawHistory";

        String WITHDRAW_HISTORY_DETAIL = "/app/http/api/fund/getWithdrawHistoryDetail";

        String WITHDRAW_BANK_CARD = FUND + "/getWithdrawBankInfo";

        String WITHDRAW_LIMIT_INFO = "/app/http/api/user/getUserFundInOutLimitInfo";

        String GET_FEE_RANGE_CONFIG = "/app/http/api/user/getFeeRangeConfig";

        String POSITION_LIVE = "/app/http/api/order/positionLive";

        String FIND_POSITION_ORDER = "/app/http/api/order/findPositionOrder";

        String UPDATE_DEFER_AND_PROFIT_LOSS = "/app/http/api/order/updateDeferAndProfitLoss";

        String PRODUCT = "/app/http/api/product";

        /**
         * Resolves to "/app/http/api/product/getKLine".
         */
        String GET_KLINE = PRODUCT + "/getKLine";

        String USER_ACTIVE_ACCOUNT = "/app/http/api/user/userActiveAccount";

        String FIND_POSI_ORDER_COUNT = "/app/http/api/order/findPosiOrderCount";

        String FIND_SINGLE_POSITION_LIST = "/app/http/api/order/findSinglePositionList";

        String PRODUCT_FUND_PRODUCT_QUOTA_VO = PRODUCT + "/fundProductQuotaVo";

        String CHECK_VERSION = "/app/http/api/version/checkVersion";

        String FUND_FOLLOW_LIST = FUND + "/followList";

        String SYS = "/app/http/api/sys";

        /**
         * Resolves to "/app/http/api/sys/checkNativeOrHtml".
         */
        String CHECK_NATIVE_OR_HTML = SYS + "/checkNativeOrHtml";

        String WITH_DRAW_DONE_DATE = FUND + "/getWithdrawDoneDate";

        String CANCLE_WITHDRAW = FUND + "/withdrawCancel";

        String CHECK_WITHDRAW_APPLY = FUND + "/checkWithdrawApply";

        String NEWS = "/app/http/api/news";

        String NEWS_ARTICLE_DETAILS = "/app/http/api/news/detail";

        String NEWS_ARTICLE_COMMENT = "/app/http/api/news/newsArticleCmt";

        String REPLY_NEWS_ARTICLE_COMMENT = NEWS + "/addNewsArticleCmt";

        String NEWS_INFORMATION = "/app/http/api/news/newsList";

        String NEWS_POLICY = "/app/http/api/news/strategyList";

        String FIND_ENTRUST_AND_SUCC_RECORD = "/app/http/api/order/findEntrustAndSuccRecord";

        String RECHARGE_BY_DINPAY = "/app/http/api/fund/rechargeByDinpay";

        String ORDER_BUSINESS_FIND_BALANCE_RECORD = "/app/http/api/order/findBalanceRecord";

        String QUERY_PRODUCT_LOBBY = PRODUCT + "/queryProductLobby";

        String QUERY_MARKET_STATUS = PRODUCT + "/queryMarketStatus";

        String ADVERTISE = "/app/http/api/advertise";

        String POPNEWS = "/app/http/api/news/getNoticeList";

        String GET_ADVERTISTMENT = "/app/http/api/advertise/getAdvertistment";

        String ORDER = "/app/http/api/order";
        String ORDER_SELL = ORDER + "/sell";
        String ORDER_BUY = ORDER + "/buy";
        /**
         * Appends "All" to ORDER_SELL with no slash, giving "/app/http/api/order/sellAll".
         */
        String ORDER_SELL_ALL = ORDER_SELL + "All";

        /**
         * Same value as ORDER.
         */
        String ORDER_BUSINESS = "/app/http/api/order";

        /**
         * Both resolve under USER, e.g. "/app/http/api/user/addAttention".
         */
        String ADD_ATTENION = USER + "/addAttention";
        String DELETE_ATTENION = USER + "/deleteAttention";

        String USER_OPENING_COUNT = "/app/http/api/user/getUserOpeningCount";

        String PRODUCT_QUERY_STATUS_AND_TIME_PERIOD = PRODUCT + "/queryStatusAndTimePeriod";

        String HOME_ADVERTISE = "/app/http/api/advertise/listAdvert";

        String GET_DETAIL = "/app/http/api/advertise/getAdvertDetail";

        String OPEN_ACCOUNT_STATUS = "/app/http/api/user/getUserBaseInfoCountByIdCardNum";

        String UPDATE_USER_INFO = "/app/http/api/user/updateUserInfo";

        /**
         * Unlike the news entries above, this path lacks the "/app/http/api" prefix.
         */
        String NEWS_LIST = "/newsNotice/newsList";//消息中心

        String NOTICE = "/notice";//消息
        /**
         * Resolves to "/notice/listUserNotice".
         */
        String LIST_USER_NOTICE = NOTICE + "/listUserNotice";//列表
        String UPDATE_USER_NOTICE_READ = NOTICE + "/updateUserNoticeRead";//消息标记已读

        String PROMOTE_URL = "/promote/getPromoterUrl";//获取推广链接

        String LIST_WITHDRAW_ADDR = "/app/http/api/pay/listWithdrawAddr";//币地址及姓名

        /**
         * LIST_WITHDRAW_ADDR above writes this prefix out in full rather than building on PAY.
         */
        String PAY = "/app/http/api/pay";

        String LT_CONTROLLER = "/lt-controller";

        /**
         * Written out in full, but equal to LT_CONTROLLER + "/UserBussinessOperate";
         * USER_LOGIN_AND_REGISTER shares the same prefix.
         */
        String USER_BUSSNIESS_OPERATE = "/lt-controller/UserBussinessOperate";

    }
}
