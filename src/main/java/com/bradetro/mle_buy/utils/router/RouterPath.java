/*
 * Holds the string keys that identify screens for navigation, one public constant per destination.
 * Each value is a slash-separated path whose first segment groups the screen by area (user, index,
 * live, mine, GroupBuy). Callers pass these constants instead of literal strings, so a path
 * changes in one place. They are compile-time constants, so Java copies their values into calling
 * code at compile time, and callers must be recompiled when a value changes.
 */
package com.bradetro.mle_buy.utils.router;

/**
 * Has only static final String constants and no state or behaviour. Each value must stay distinct,
 * because two constants sharing one path would name the same destination.
 */
public final class RouterPath {

    /**
     * Paths are compared as exact strings, so case matters. ACT_LOGIN's last segment starts with a
     * lowercase letter, unlike its neighbours, and changing that case changes the key itself.
     */
    public static final String ACT_SPLASH = "/user/SplashActivity";
    public static final String ACT_WELCOME = "/user/WelComeActivity";
    public static final String ACT_REGISTER = "/user/RegisterActivity";
    public static final String ACT_LOGIN = "/user/loginActivity";
    public static final String ACT_RESET_LOGIN_PSW = "/user/ResetLoginPsw";
    /**
     * ACT_MAIN is the only path here with a single segment, so it falls under none of the area
     * groups.
     */
    public static final String ACT_MAIN = "/MainActivity";
    public static final String ACT_DIRECTOR_CONFIRM_ORDER = "/index/DirectorConfirmOrderActivity";
    public static final String ACT_SORT = "/index/SortActivity";

    /*商品详情 */
    public static final String ACT_GOODS_DETAILS = "/index/GoodsDetailsActivity";
    /**
     * The group-buy goods screen is a separate destination with its own path, not a mode of
     * ACT_GOODS_DETAILS.
     */
    public static final String ACT_GOODS_DETAILS_GROUP_BUY = "/index/GoodsDetailsGroupBuyActivity";
    public static final String ACT_ORDER_DETAILS = "/index/OrderDetailsActivity";

    public static final String ACT_INDEX_SEARCH_LIST = "/index/IndexSearchListActivity";
    public static final String ACT_SHARE_APP_PLAY_BILL = "/index/ShareAppPlayBillActivity";
    public static final String ACT_SHARE_GOODS_PLAY_BILL = "/index/ShareGoodsPlayBillActivity";
    public static final String ACT_CONFIRM_ORDER = "/index/ConfirmOrderActivity";
    public static final String ACT_CART_CONFIRM_ORDER = "/index/CartConfirmOrderActivity";
    /*店铺详情*/
    public static final String ACT_SHOP_DETAILS = "/index/ShopDetailsActivity";
    /**
     * ACT_SHOP_DETAILS3 differs from ACT_SHOP_DETAILS only by the trailing 3, yet the two are
     * separate keys.
     */
    public static final String ACT_SHOP_DETAILS3 = "/index/ShopDetailsActivity3";
    public static final String ACT_EXPRESS_DETAILS = "/index/ExpressDetailsActivity";

    public static final String ACT_CART = "/index/CartActivity";
    /*用户订单中心*/
    public static final String ACT_USER_ORDER_CENTER = "/index/UserOrderCenterActivity";
    public static final String ACT_DISCOUNT_ZONE = "/index/DiscountZoneActivity";

    /*首页一级分类商品列表页*/
    public static final String ACT_FIRST_SORT_GOODS_LIST = "/index/IndexFirstSortGoodsListActivity";
    /*特产专区商品列表页*/
    public static final String ACT_SPECIAL_ZONE_GOODS_LIST = "/index/SpecialtyZoneGoodsListActivity";
    /*直播*/
    public static final String ACT_VIDEO_DETAILS = "/live/VideoDetailsActivity";

    /*个人信息中心*/
    public static final String ACT_BIND_WX = "/mine/UserBindWxActivity";
    /**
     * The /mine constants that follow run to ACT_LOTTERY_DRAW; every one except ACT_ART_DETAILS
     * uses the /mine segment.
     */
    public static final String ACT_UN_BIND_WX = "/mine/UserUnBindWxActivity";
    public static final String ACT_BIND_BANK = "/mine/UserBindBankActivity";
    public static final String ACT_SETTING = "/mine/SettingActivity";
    public static final String ACT_USER_ADD_RECEIVE_ADDRESS = "/mine/UserAddReceiveAddressActivity";
    public static final String ACT_SELECT_AREA = "/mine/UserSelectAreaActivity";
    public static final String ACT_BIND_BANK_LIST = "/mine/UserBindBankListActivity";
    public static final String ACT_BIND_ALIPAY = "/mine/UserBindAlipayActivity";
    public static final String ACT_USER_EDIT_USER_NICK_NAME = "/mine/UserEditNickNameActivity";
    public static final String ACT_USER_CHANGE_MOBILE = "/mine/UserChangeMobileActivity";
    public static final String ACT_USER_CHANGE_MOBILE_NEXT = "/mine/UserChangeMobileNextActivity";
    public static final String ACT_USER_CHANGE_PAY_PSW = "/mine/UserChangePayPswActivity";
    public static final String ACT_USER_RECEIVE_ADDRESS = "/mine/UserReceiveAddressActivity";
    public static final String ACT_USER_COLLECTION = "/mine/UserCollectionActivity";
    public static final String ACT_VILLAGE_TOUR = "/mine/VillageTourDetailsActivity";
    public static final String ACT_PLAT_NOTICE = "/mine/PlatNoticeListActivity";
    public static final String ACT_PLAT_NOTICE_DETAILS = "/mine/PlatNoticeDetailsActivity";

    public static final String ACT_BUSINESS_COLLEGE = "/mine/BusinessCollegeActivity";
    public static final String ACT_BUSINESS_COLLEGE_DETAILS = "/mine/BusinessCollegeDetailsActivity";
    public static final String ACT_TEAM_FANS = "/mine/TeamFansActivity";
    public static final String ACT_TEAM_FANS_DETAILS = "/mine/TeamFansDetailsActivity";
    public static final String ACT_VIP = "/mine/VipActivity";
    public static final String ACT_SHOP_AREA = "/mine/ShopAreaListActivity";
    public static final String ACT_SHOPPING_WALLET = "/mine/UserShoppingWalletActivity";
    /*小店*/
    public static final String ACT_USER_SHOP = "/mine/UserShopActivity";
    public static final String ACT_USER_SHOP_INCOME = "/mine/UserShopIncomeActivity";
    public static final String ACT_USER_SHOP_ORDER_MANAGE = "/mine/UserShopOrderManageActivity";
    public static final String ACT_SUPPLIER_CHECK_IN = "/mine/SupplierCheckInActivity";

    public static final String ACT_EBUY_WALLET = "/mine/UserEBuyWalletActivity";

    public static final String ACT_USER_BAIHUI_WALLET = "/mine/UserBaiHuiWalletActivity";

    public static final String ACT_USER_BALANCE_WALLET = "/mine/UserBalanceWalletActivity";

    public static final String ACT_USER_BONUS_SCORE = "/mine/UserBonusScoreActivity";

    public static final String ACT_USER_SCORE = "/mine/UserScoreActivity";

    /**
     * ACT_ART_DETAILS is in the /user group although it sits among the /mine entries, since the
     * group comes from the path value and not from its place in this class.
     */
    public static final String ACT_ART_DETAILS = "/user/AppArtDetailsActivity";
    public static final String ACT_LOTTERY_DRAW = "/mine/LotteryDrawActivity";


    /*用户团购中心*/
    public static final String ACT_USER_GROUP_BUY_CENTER = "/GroupBuy/UserGroupBuyCentreActivity";

    /**
     * The GroupBuy segment starts with an uppercase letter, unlike the other groups, and must be
     * written with exactly that case wherever the path is used.
     */
    public static final String ACT_RECENT_LIST = "/GroupBuy/RecentListListActivity";
    public static final String ACT_RANK_LIST = "/GroupBuy/RankListListActivity";
    public static final String ACT_BAIHUI_PEAS_DETAILS = "/GroupBuy/UserBaihuiPeasDetailsActivity";

}
