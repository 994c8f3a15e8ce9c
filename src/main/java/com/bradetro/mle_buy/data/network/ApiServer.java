/*
 * Declares the Retrofit service for the app's HTTP API. Each method maps to a POST on a relative
 * path, and most of those paths are held in a String constant. Almost every call is form-encoded,
 * sends an access_token field and then its own fields in parameter order. One upload call sends
 * multipart parts instead. Each method returns an RxJava Flowable of BaseResp that wraps a typed
 * payload, and Retrofit builds and sends the request only when that Flowable is subscribed.
 * Several paths are shared by overloads that differ only in which keys they send or in the payload
 * type the reply is converted into.
 */
package com.bradetro.mle_buy.data.network;

import com.bradetro.mle_buy.data.Resp.BaseResp;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespBHIndexData;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespGroupBuyElseGoods;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespGroupBuyOrder;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespMemInfo;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespNewPin;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespRank;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespRefundGoodsRate;
import com.bradetro.mle_buy.data.Resp.index.RespArea;
import com.bradetro.mle_buy.data.Resp.index.RespCart;
import com.bradetro.mle_buy.data.Resp.index.RespCateGory;
import com.bradetro.mle_buy.data.Resp.index.RespConfirmOrder;
import com.bradetro.mle_buy.data.Resp.index.RespExpressRoot;
import com.bradetro.mle_buy.data.Resp.index.RespFirstCateData;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.data.Resp.index.RespGoodsDetails;
import com.bradetro.mle_buy.data.Resp.index.RespGroupBuyGoodsDetails;
import com.bradetro.mle_buy.data.Resp.index.RespIndexData;
import com.bradetro.mle_buy.data.Resp.index.RespNotice;
import com.bradetro.mle_buy.data.Resp.index.RespOrder;
import com.bradetro.mle_buy.data.Resp.index.RespOrderDetails;
import com.bradetro.mle_buy.data.Resp.index.RespPayAlipay;
import com.bradetro.mle_buy.data.Resp.index.RespPayWay;
import com.bradetro.mle_buy.data.Resp.index.RespPayWxData;
import com.bradetro.mle_buy.data.Resp.index.RespPinOrder;
import com.bradetro.mle_buy.data.Resp.index.RespPinResult;
import com.bradetro.mle_buy.data.Resp.index.RespSearchData;
import com.bradetro.mle_buy.data.Resp.index.RespShopDetails;
import com.bradetro.mle_buy.data.Resp.index.RespSpecialZone;
import com.bradetro.mle_buy.data.Resp.live.RespLive;
import com.bradetro.mle_buy.data.Resp.live.RespVideoDetails;
import com.bradetro.mle_buy.data.Resp.mine.RespAddress;
import com.bradetro.mle_buy.data.Resp.mine.RespAddressCode;
import com.bradetro.mle_buy.data.Resp.mine.RespAppVersionRoot;
import com.bradetro.mle_buy.data.Resp.mine.RespBank;
import com.bradetro.mle_buy.data.Resp.mine.RespCollege;
import com.bradetro.mle_buy.data.Resp.mine.RespFansInfo;
import com.bradetro.mle_buy.data.Resp.mine.RespMine;
import com.bradetro.mle_buy.data.Resp.mine.RespShareUrl;
import com.bradetro.mle_buy.data.Resp.mine.RespShopIncomeData;
import com.bradetro.mle_buy.data.Resp.mine.RespShopOrder;
import com.bradetro.mle_buy.data.Resp.mine.RespStore;
import com.bradetro.mle_buy.data.Resp.mine.RespTeamFans;
import com.bradetro.mle_buy.data.Resp.mine.RespVipIndex;
import com.bradetro.mle_buy.data.Resp.mine.RespWalletData;
import com.bradetro.mle_buy.data.Resp.mine.RespWithDrawType;
import com.bradetro.mle_buy.data.Resp.user.RespArt;
import com.bradetro.mle_buy.data.Resp.user.RespUploadFile;
import com.bradetro.mle_buy.data.Resp.user.RespUser;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The String constants are implicitly public static final, so other classes can read the paths.
 * None of them starts with a slash, so Retrofit resolves each path against the base URL and does
 * not replace that URL's path. In the form calls an int field is always sent as its decimal text.
 * A String field passed as null is left out of the body entirely; it is not sent as an empty
 * value.
 */
public interface ApiServer {

    /** 手机号密码登录 */
    String loginCmd = "common/login";
    @FormUrlEncoded
    @POST(loginCmd)
    Flowable<BaseResp<RespUser>> loginByPwd(@Field("access_token") String access_token,
                                            @Field("mobile") String name,
                                            @Field("pass") String pwd);

    /** 注册 */
    String registerCmd = "common/register";
    /**
     * Sends six form fields after the token. invite_code is a String, so passing null drops that
     * key instead of sending an empty value. The reply is converted into the same RespUser payload
     * as loginByPwd.
     */
    @FormUrlEncoded
    @POST(registerCmd)
    Flowable<BaseResp<RespUser>> register(@Field("access_token") String access_token,
                                          @Field("account") String account,
                                          @Field("mobile") String mobile,
                                          @Field("captcha") String captcha,
                                          @Field("pass") String pass,
                                          @Field("invite_code") String invite_code);

    /** 找回密码 */
    String findPassCmd = "common/findpass";
    /**
     * The payload is typed Object, so the reply data is not mapped to any model class. Callers can
     * act only on what BaseResp itself exposes.
     */
    @FormUrlEncoded
    @POST(findPassCmd)
    Flowable<BaseResp<Object>> findPass(@Field("access_token") String access_token,
                                        @Field("mobile") String mobile,
                                        @Field("captcha") String captcha,
                                        @Field("pass") String pass);


    /** 获取省份 */
    String getProvinceCmd = "region/getprovince";
    /**
     * Takes only the token and returns a list with the same element type that getNextArea returns.
     */
    @FormUrlEncoded
    @POST(getProvinceCmd)
    Flowable<BaseResp<List<RespAddressCode>>> getProvince(@Field("access_token") String access_token);

    /** 获取下一级地址 */
    String getNextAreaCmd = "region/gettown";
    /**
     * The parameter is named id but goes out under the key pid. Because it is an int it is never
     * omitted; for example, 0 is sent as pid=0.
     */
    @FormUrlEncoded
    @POST(getNextAreaCmd)
    Flowable<BaseResp<List<RespAddressCode>>> getNextArea(@Field("access_token") String access_token,
                                                            @Field("pid") int id);


    /** 获取验证码 */
    String captchaCmd = "common/captcha";
    /**
     * type and mobile are both Strings, so either one is left out of the form when null. No
     * payload model is bound.
     */
    @FormUrlEncoded
    @POST(captchaCmd)
    Flowable<BaseResp<Object>> getCaptcha(@Field("access_token") String access_token,
                                          @Field("type") String type,
                                          @Field("mobile") String mobile);

    /** 我的 */
    String mineCmd = "mem/index";
    /**
     * Only the token is posted, so nothing but the token tells the server which account's data to
     * return.
     */
    @FormUrlEncoded
    @POST(mineCmd)
    Flowable<BaseResp<RespMine>> getMineData(@Field("access_token") String access_token);

    /** 我的钱包 */
    String walletCmd = "mem/wallet";
    /**
     * Paged call. type and page are ints and are always sent. To load the next page, pass the same
     * type with page raised by one; the server decides what each page holds.
     */
    @FormUrlEncoded
    @POST(walletCmd)
    Flowable<BaseResp<RespWalletData>> getWalletDetails(@Field("access_token") String access_token,
                                                        @Field("type") int type,
                                                        @Field("page") int page);

    /** 豆转换为余额 */
    String bhPeasToBalanceCmd = "mem/doutowallet";
    /**
     * money travels as a String, so its formatting is the caller's choice. For example, "10.50" is
     * sent exactly as typed and is not reparsed into a number here.
     */
    @FormUrlEncoded
    @POST(bhPeasToBalanceCmd)
    Flowable<BaseResp<Object>> postBhPeasToBalance(@Field("access_token") String access_token,
                                                   @Field("money") String money);

    /** 积分兑换易购币 */
    String fhToEBuyCmd = "mem/fhtoyigou";
    /**
     * Same field shape as postBhPeasToBalance but posts to a different path. money is again a
     * String and is sent verbatim.
     */
    @FormUrlEncoded
    @POST(fhToEBuyCmd)
    Flowable<BaseResp<Object>> postFhToEBuy(@Field("access_token") String access_token,
                                            @Field("money") String money);

    /** 团队粉丝 */
    String teamFansCmd = "mem/fans";
    /**
     * keywords may be null, and Retrofit then drops the key. page and type are ints and are always
     * present. The form body lists keywords, page and type in that parameter order.
     */
    @FormUrlEncoded
    @POST(teamFansCmd)
    Flowable<BaseResp<RespTeamFans>> getTeamFans(@Field("access_token") String access_token,
                                                 @Field("keywords") String keywords,
                                                 @Field("page") int page,
                                                 @Field("type") int type);

    /** 粉丝详情 */
    String fansInfoCmd = "mem/fansinfo";
    /**
     * Sends one int id under the key id. That id cannot be null, so a caller without a selection
     * must not call this.
     */
    @FormUrlEncoded
    @POST(fansInfoCmd)
    Flowable<BaseResp<RespFansInfo>> getFansInfo(@Field("access_token") String access_token,
                                                 @Field("id") int id);

    /** 会员 */
    String vipCmd = "mem/vip";
    /**
     * Only the token is posted; the whole reply is read as RespVipIndex.
     */
    @FormUrlEncoded
    @POST(vipCmd)
    Flowable<BaseResp<RespVipIndex>> getVipList(@Field("access_token") String access_token);

    /** 获取APP版本号 */
    String appVersionCmd = "common/version";
    /**
     * Still form-encoded with a single field, so the body is just the access_token pair and the
     * reply is read as RespAppVersionRoot.
     */
    @FormUrlEncoded
    @POST(appVersionCmd)
    Flowable<BaseResp<RespAppVersionRoot>> postCheckAppVersion(@Field("access_token") String access_token);

    /** 上传图片 */
    String uploadCmd = "upload/upload";
    @Multipart
    @POST(uploadCmd)
    Flowable<BaseResp<RespUploadFile>> postUploadPic(@Part List<MultipartBody.Part> partList);


    /** 设置 */
    String setCmd = "mem/set";
    /**
     * Named like a getter but posted like every other call. It sends only the token and reads the
     * reply as RespUser.
     */
    @FormUrlEncoded
    @POST(setCmd)
    Flowable<BaseResp<RespUser>> getSetData(@Field("access_token") String access_token);

    /** 修改个人信息-头像 */
    String setAvatarCmd = "mem/setimg";
    /**
     * img is a String and is left out when null. The reply is converted to RespUser, the same
     * payload type as getSetData, so a caller can use it directly.
     */
    @FormUrlEncoded
    @POST(setAvatarCmd)
    Flowable<BaseResp<RespUser>> postSetAvatar(@Field("access_token") String access_token,
                                               @Field("img") String img);

    /** 修改个人信息-昵称 */
    String setNameCmd = "mem/setname";
    /**
     * Mirrors postSetAvatar with the key name in place of img. Both return RespUser and differ
     * only in path and field key.
     */
    @FormUrlEncoded
    @POST(setNameCmd)
    Flowable<BaseResp<RespUser>> postSetName(@Field("access_token") String access_token,
                                               @Field("name") String name);

    /** 修改个人信息-居住地 */
    String setPlaceOfDomicileCmd = "mem/setaddress";
    /**
     * town is an int, so it is always sent. The reply carries no typed payload.
     */
    @FormUrlEncoded
    @POST(setPlaceOfDomicileCmd)
    Flowable<BaseResp<Object>> postSetPlaceOfDomicile(@Field("access_token") String access_token,
                                                      @Field("town") int town);

    /** 修改个人信息-验证手机号码 */
    String verMobileCmd = "mem/vermobile";
    /**
     * Sends exactly the same mobile and captcha keys as postSetMobile below. Only the path
     * constant tells the two calls apart, so pointing either one at the wrong constant silently
     * sends the other request.
     */
    @FormUrlEncoded
    @POST(verMobileCmd)
    Flowable<BaseResp<Object>> postVerMobile(@Field("access_token") String access_token,
                                             @Field("mobile") String mobile,
                                             @Field("captcha") String captcha);

    /** 修改个人信息-修改手机号码  */
    String setMobileCmd = "mem/setmobile";
    /**
     * Identical field set to postVerMobile; only the path constant differs.
     */
    @FormUrlEncoded
    @POST(setMobileCmd)
    Flowable<BaseResp<Object>> postSetMobile(@Field("access_token") String access_token,
                                             @Field("mobile") String mobile,
                                             @Field("captcha") String captcha);

    /** 绑定支付宝 */
    String bindAlipayCmd = "mem/setali";
    /**
     * Five form fields. captcha, ali_name and ali_account are Strings, so any that are null are
     * dropped. A half-filled form therefore arrives with missing keys, not empty ones.
     */
    @FormUrlEncoded
    @POST(bindAlipayCmd)
    Flowable<BaseResp<Object>> postBindAlipay(@Field("access_token") String access_token,
                                             @Field("mobile") String mobile,
                                              @Field("captcha") String captcha,
                                             @Field("ali_name") String ali_name,
                                              @Field("ali_account") String ali_account);

    /** 获取已绑定银行卡 */
    String bankCmd = "mem/bank";
    /**
     * Posts only the token and converts the data into a list of RespBank.
     */
    @FormUrlEncoded
    @POST(bankCmd)
    Flowable<BaseResp<List<RespBank>>> getBindBankList(@Field("access_token") String access_token);

    /** 删除绑定银行卡 */
    String deleteBankCmd = "mem/delbank";
    /**
     * id is an int, so there is no null to express "nothing selected". The caller must pass a real
     * entry id.
     */
    @FormUrlEncoded
    @POST(deleteBankCmd)
    Flowable<BaseResp<Object>> postDeleteBank(@Field("access_token") String access_token,
                                                  @Field("id") int id);

    /** 绑定银行卡 */
    String bindBank = "mem/changebank";
    /**
     * Seven form fields in parameter order. Every field after the token is a String, card
     * included, so a card number keeps any leading zeros, which an int would lose.
     */
    @FormUrlEncoded
    @POST(bindBank)
    Flowable<BaseResp<Object>> postBindBank(@Field("access_token") String access_token,
                                            @Field("bank") String bank,
                                            @Field("branch") String branch,
                                            @Field("card") String card,
                                            @Field("name") String name,
                                            @Field("mobile") String mobile,
                                            @Field("captcha") String captcha);

    /** 绑定微信  */
    String bindWxCmd = "mem/setweixin";
    /**
     * Uses the same mobile plus captcha pair as the other bind calls and adds weixin. All of these
     * are Strings and are omitted when null.
     */
    @FormUrlEncoded
    @POST(bindWxCmd)
    Flowable<BaseResp<Object>> postBindWx(@Field("access_token") String access_token,
                                          @Field("mobile") String mobile,
                                          @Field("captcha") String captcha,
                                          @Field("weixin") String weixin);

    /** 设置初始密码，或者设置新密码 */
    String setPassCmd = "mem/setpass";
    /**
     * pass is posted exactly as given. This interface applies no transformation to it before it is
     * form-encoded.
     */
    @FormUrlEncoded
    @POST(setPassCmd)
    Flowable<BaseResp<Object>> postSetPass(@Field("access_token") String access_token,
                                           @Field("pass") String pass);

    /** 设置初始支付密码，或者设置新密码 */
    String setPayPassCmd = "mem/setpaypass";
    /**
     * Unlike postSetPass, this also sends mobile and captcha, so the caller has to supply both
     * along with the new pass.
     */
    @FormUrlEncoded
    @POST(setPayPassCmd)
    Flowable<BaseResp<Object>> postSetPayPass(@Field("access_token") String access_token,
                                              @Field("pass") String pass,
                                              @Field("mobile") String mobile,
                                              @Field("captcha") String captcha);

    /** 获取收货地址列表 */
    String addressListCmd = "address/index";
    /**
     * Posts only the token and converts the data into a list of RespAddress.
     */
    @FormUrlEncoded
    @POST(addressListCmd)
    Flowable<BaseResp<List<RespAddress>>> getAddressList(@Field("access_token") String access_token);

    /** 获取收货地址详情 */
    String addressDetailsCmd = "address/getadd";
    /**
     * Fetches one entry by int id. The payload is the same RespAddress type that getAddressList
     * returns in a list.
     */
    @FormUrlEncoded
    @POST(addressDetailsCmd)
    Flowable<BaseResp<RespAddress>> getAddressDetails(@Field("access_token") String access_token,
                                                      @Field("id") int id);

    /** 修改收货地址 */
    String addressChangeCmd = "address/change";
    /**
     * postAddAddress further down posts to this same path with identical fields except the
     * trailing id, so only the presence of the id key distinguishes an edit from an add. province,
     * city and town are ints and always sent. area, name and mobile are Strings and are dropped
     * when null. is_default goes out as its decimal value, for example 1 or 0.
     */
    @FormUrlEncoded
    @POST(addressChangeCmd)
    Flowable<BaseResp<Object>> postAddressChange(@Field("access_token") String access_token,
                                                 @Field("province") int province,
                                                 @Field("city") int city,
                                                 @Field("town") int town,
                                                 @Field("area") String area,
                                                 @Field("name") String name,
                                                 @Field("mobile") String mobile,
                                                 @Field("is_default") int is_default,
                                                 @Field("id") int id);

    /** 删除收货地址 */
    String deleteAddressCmd = "address/del";
    /**
     * Sends the int id of the entry to remove; the reply carries no typed payload.
     */
    @FormUrlEncoded
    @POST(deleteAddressCmd)
    Flowable<BaseResp<Object>> postDeleteAddress(@Field("access_token") String access_token,
                                                 @Field("id") int id);

    /** 添加收货地址 */
    @FormUrlEncoded
    @POST(addressChangeCmd)
    Flowable<BaseResp<Object>> postAddAddress(@Field("access_token") String access_token,
                                              @Field("province") int province,
                                              @Field("city") int city,
                                              @Field("town") int town,
                                              @Field("area") String area,
                                              @Field("name") String name,
                                              @Field("mobile") String mobile,
                                              @Field("is_default") int is_default);

    /** 设置默认地址 */
    String setDefaultAddressCmd = "address/setdefault";
    /**
     * Named without the post prefix but still a form POST. It marks one entry by its int id.
     */
    @FormUrlEncoded
    @POST(setDefaultAddressCmd)
    Flowable<BaseResp<Object>> setDefaultAddress(@Field("access_token") String access_token,
                                                 @Field("id") int id);

    /** 获取共享链接 */
    String shareUrlCmd = "common/h5";
    /**
     * Posts only the token and reads the reply as RespShareUrl.
     */
    @FormUrlEncoded
    @POST(shareUrlCmd)
    Flowable<BaseResp<RespShareUrl>> getShareUrl(@Field("access_token") String access_token);

    /** 申请开店 */
    String shopApplyCmd = "mem/apply";
    @FormUrlEncoded
    @POST(shopApplyCmd)
    Flowable<BaseResp<Object>> postShopApply(@Field("access_token") String access_token,
                                             @FieldMap Map<String, Object> param);

    /** 获取店铺地区 */
    String shopAreaCmd = "store/area";
    /**
     * Posts only the token and converts the data into a list of RespArea.
     */
    @FormUrlEncoded
    @POST(shopAreaCmd)
    Flowable<BaseResp<List<RespArea>>> getShopArea(@Field("access_token") String access_token);

    /** 店铺申请信息 */
    String shopApplyInfoCmd = "mem/applyinfo";
    /**
     * store_id is a String, so a null id is omitted rather than sent as a number such as 0.
     */
    @FormUrlEncoded
    @POST(shopApplyInfoCmd)
    Flowable<BaseResp<RespStore>> getRefuseStoreDetails(@Field("access_token") String access_token,
                                                        @Field("store_id") String store_id);

    /** 获取首页数据 */
    String indexCmd = "index/index";
    /**
     * Posts only the token and reads the reply as RespIndexData.
     */
    @FormUrlEncoded
    @POST(indexCmd)
    Flowable<BaseResp<RespIndexData>> getIndexData(@Field("access_token") String access_token);

    /** 文章详情 */
    String artCmd = "index/art";
    /**
     * Sends one int id and reads the reply as RespArt.
     */
    @FormUrlEncoded
    @POST(artCmd)
    Flowable<BaseResp<RespArt>> getArtDetails(@Field("access_token") String access_token,
                                              @Field("id") int id);

    /** 首页-搜索商品 */
    String searchCmd = "goods/index";
    /**
     * Combines a free-form filter map with a fixed page field. Map values must not be null. A page
     * key placed in the map would make page appear twice in the body.
     */
    @FormUrlEncoded
    @POST(searchCmd)
    Flowable<BaseResp<RespSearchData>> getIndexSearchGoodsList(@Field("access_token") String access_token,
                                                               @FieldMap Map<String, Object> param,
                                                               @Field("page") int page);

    /** 拼团订单列表 */
    String groupBuyOrderCmd = "order/pin";
    /**
     * Two overloads post to the same path. This one sends status; the one below leaves it out, so
     * the server sees no status key at all rather than a sentinel value. Both always send
     * is_start, page and pageSize as ints.
     */
    @FormUrlEncoded
    @POST(groupBuyOrderCmd)
    Flowable<BaseResp<List<RespGroupBuyOrder>>> getGroupBuyOrderList(@Field("access_token") String access_token,
                                                                     @Field("is_start") int is_start,
                                                                     @Field("status") int status,
                                                                     @Field("page") int page,
                                                                     @Field("pageSize") int pageSize);

    /** 拼团订单列表 */
    @FormUrlEncoded
    @POST(groupBuyOrderCmd)
    Flowable<BaseResp<List<RespGroupBuyOrder>>> getGroupBuyOrderList(@Field("access_token") String access_token,
                                                                     @Field("is_start") int is_start,
                                                                     @Field("page") int page,
                                                                     @Field("pageSize") int pageSize);

    /** 拼团--立即开团-获取商品 -- 拼好货 */
    String getGroupBuyGoodsCmd = "pin/getgoods";
    /**
     * po_id and address_id are ints and are always sent. The reply data is not bound to a model,
     * since the payload is typed Object.
     */
    @FormUrlEncoded
    @POST(getGroupBuyGoodsCmd)
    Flowable<BaseResp<Object>> getGroupBuyGoods(@Field("access_token") String access_token,
                                                @Field("po_id") int po_id,
                                                @Field("address_id") int address_id);

    /** 拼团--参团-新商品 */
    String getGroupBuyOtherGoodsNewCmd = "pin/getelsegoods";
    /**
     * Posts to the same path that getGroupBuyOtherGoods further down reaches through a second
     * constant. This variant sends only po_id, while that one adds goods_id, gg_id and address_id.
     */
    @FormUrlEncoded
    @POST(getGroupBuyOtherGoodsNewCmd)
    Flowable<BaseResp<Object>> getGroupBuyOtherGoodsNew(@Field("access_token") String access_token,
                                                        @Field("po_id") int po_id);



    /** 订单列表 */
    String orderCmd = "order/index";
    /**
     * The overload below drops status but keeps order_type, page and pageSize, which are always
     * sent as ints. Leaving status out is done by choosing that overload, not by passing a special
     * value.
     */
    @FormUrlEncoded
    @POST(orderCmd)
    Flowable<BaseResp<List<RespOrder>>> getOrderList(@Field("access_token") String access_token,
                                                     @Field("status") int status,
                                                     @Field("order_type") int order_type,
                                                     @Field("page") int page,
                                                     @Field("pageSize") int pageSize);

    /** 订单列表 */
    @FormUrlEncoded
    @POST(orderCmd)
    Flowable<BaseResp<List<RespOrder>>> getOrderList(@Field("access_token") String access_token,
                                                     @Field("order_type") int order_type,
                                                     @Field("page") int page,
                                                     @Field("pageSize") int pageSize);

    /** 商品详情 */
    String goodsDetailCmd = "goods/detail";
            /**
             * The second overload omits gg_id, so a caller with no gg_id sends no such key instead
             * of a placeholder number. Both overloads send id and type.
             */
            @FormUrlEncoded
            @POST(goodsDetailCmd)
    Flowable<BaseResp<RespGoodsDetails>> getGoodsDetails(@Field("access_token") String access_token,
                                                         @Field("id") int id,
                                                         @Field("gg_id") int gg_id,
                                                         @Field("type") int type);

    /** 商品详情 */
    @FormUrlEncoded
    @POST(goodsDetailCmd)
    Flowable<BaseResp<RespGoodsDetails>> getGoodsDetails(@Field("access_token") String access_token,
                                                         @Field("id") int id,
                                                         @Field("type") int type);

    /** 收藏商品 */
    String collectGoodsCmd = "collect/collect";
    /**
     * Sends goods_id under its own key; deleteCollect further down uses the key id instead.
     */
    @FormUrlEncoded
    @POST(collectGoodsCmd)
    Flowable<BaseResp<Object>> postCollectGoods(@Field("access_token") String access_token,
                                                @Field("goods_id") int goods_id);

    /** 加入购物车 */
    String addCartCmd = "cart/addcart";
    /**
     * Two overloads. The second omits gg_id and otherwise sends goods_id and number the same way.
     * number is an int, so it is always sent, even as 0.
     */
    @FormUrlEncoded
    @POST(addCartCmd)
    Flowable<BaseResp<Object>> postAddCart(@Field("access_token") String access_token,
                                           @Field("goods_id") int goods_id,
                                           @Field("gg_id") int gg_id,
                                           @Field("number") int number);

    /** 加入购物车 */
    @FormUrlEncoded
    @POST(addCartCmd)
    Flowable<BaseResp<Object>> postAddCart(@Field("access_token") String access_token,
                                           @Field("goods_id") int goods_id,
                                           @Field("number") int number);

    /** 商品详情-拼团列表 */
    String goodsPinListCmd = "goods/pinlist";
    /**
     * Paged with page and pageSize. goods_id and gg_id are both required ints here, and this path
     * has no overload without gg_id.
     */
    @FormUrlEncoded
    @POST(goodsPinListCmd)
    Flowable<BaseResp<List<RespPinOrder>>> getGoodsDetailsPinList(@Field("access_token") String access_token,
                                                                  @Field("goods_id") int goods_id,
                                                                  @Field("gg_id") int gg_id,
                                                                  @Field("page") int page,
                                                                  @Field("pageSize") int pageSize);

    /** 店铺详情 */
    String shopCmd = "store/detail";
    /**
     * Sends id and type, both ints, and reads the reply as RespShopDetails.
     */
    @FormUrlEncoded
    @POST(shopCmd)
    Flowable<BaseResp<RespShopDetails>> getShopDetails(@Field("access_token") String access_token,
                                                       @Field("id") int id,
                                                       @Field("type") int type);

    /** 下单 - 确认订单量 */
    String orderConfirmCmd = "order/directorderconfirm";
    /**
     * The first overload omits address_id and the second adds it. With int ids there is no null,
     * so choosing the shorter overload is the only way to leave the key out.
     */
    @FormUrlEncoded
    @POST(orderConfirmCmd)
    Flowable<BaseResp<RespConfirmOrder>> postOrderConfirm(@Field("access_token") String access_token,
                                                          @Field("goods_id") int goods_id,
                                                          @Field("gg_id") int gg_id,
                                                          @Field("number") int number);

    /** 下单 - 确认订单 */
    @FormUrlEncoded
    @POST(orderConfirmCmd)
    Flowable<BaseResp<RespConfirmOrder>> postOrderConfirm(@Field("access_token") String access_token,
                                                          @Field("goods_id") int goods_id,
                                                          @Field("gg_id") int gg_id,
                                                          @Field("number") int number,
                                                          @Field("address_id") int address_id);

    /** 点击去支付 */
    String orderSubmitCmd = "order/directorderadd";
    /**
     * Three methods share this path. This one sends pay_pass and does not bind the payload.
     * postOrderSubmitPayAlipay and postOrderSubmitPayWx send the same fields minus pay_pass and
     * convert the data into RespPayAlipay or RespPayWxData. The reply is always mapped to the
     * chosen overload's type whatever pay_way was sent, so the caller must keep pay_way and the
     * overload consistent.
     */
    @FormUrlEncoded
    @POST(orderSubmitCmd)
    Flowable<BaseResp<Object>> postOrderSubmit(@Field("access_token") String access_token,
                                               @Field("goods_id") int goods_id,
                                               @Field("number") int number,
                                               @Field("is_score") int is_score,
                                               @Field("address_id") int address_id,
                                               @Field("pay_way") String pay_way,
                                               @Field("gg_id") int gg_id,
                                               @Field("beizhu") String beizhu,
                                               @Field("pay_pass") String pay_pass);

    /** 下单 - 支付-支付宝 */
    @FormUrlEncoded
    @POST(orderSubmitCmd)
    Flowable<BaseResp<RespPayAlipay>> postOrderSubmitPayAlipay(@Field("access_token") String access_token,
                                                               @Field("goods_id") int goods_id,
                                                               @Field("number") int number,
                                                               @Field("is_score") int is_score,
                                                               @Field("address_id") int address_id,
                                                               @Field("pay_way") String pay_way,
                                                               @Field("gg_id") int gg_id,
                                                               @Field("beizhu") String beizhu);

    /** 下单 - 支付-微信 */
    @FormUrlEncoded
    @POST(orderSubmitCmd)
    Flowable<BaseResp<RespPayWxData>> postOrderSubmitPayWx(@Field("access_token") String access_token,
                                                           @Field("goods_id") int goods_id,
                                                           @Field("number") int number,
                                                           @Field("is_score") int is_score,
                                                           @Field("address_id") int address_id,
                                                           @Field("pay_way") String pay_way,
                                                           @Field("gg_id") int gg_id,
                                                           @Field("beizhu") String beizhu);

    /** 获取支付方式 */
    String payWayCmd = "order/payway";
    /**
     * type is a String and is omitted when null. The reply becomes a list of RespPayWay.
     */
    @FormUrlEncoded
    @POST(payWayCmd)
    Flowable<BaseResp<List<RespPayWay>>> getPayWayList(@Field("access_token") String access_token,
                                                       @Field("type") String type);

    /** 删除订单 */
    String deleteOrderCmd = "order/delorder";
    /**
     * Sends the int id of the order to remove and binds no payload.
     */
    @FormUrlEncoded
    @POST(deleteOrderCmd)
    Flowable<BaseResp<Object>> postDeleteOrder(@Field("access_token") String access_token,
                                               @Field("id") int id);

    /** 物流 */
    String checkExpressCmd = "order/express";
    /**
     * Sends an int id and reads the reply as RespExpressRoot.
     */
    @FormUrlEncoded
    @POST(checkExpressCmd)
    Flowable<BaseResp<RespExpressRoot>> postCheckExpress(@Field("access_token") String access_token,
                                                     @Field("id") int id);

    /** 修改订单状态 */
    String changeOrderStateCmd = "order/changeorderstate";
    /**
     * Sends status before id in the body. Both are ints, so any status number is passed through
     * unchecked by this layer.
     */
    @FormUrlEncoded
    @POST(changeOrderStateCmd)
    Flowable<BaseResp<Object>> postChangeOrderState(@Field("access_token") String access_token,
                                                    @Field("status") int status,
                                                    @Field("id") int id);

    /** 提醒发货 */
    String remindOrderCmd = "order/remind";
    /**
     * Sends only the int id and binds no payload.
     */
    @FormUrlEncoded
    @POST(remindOrderCmd)
    Flowable<BaseResp<Object>> postRemindOrder(@Field("access_token") String access_token,
                                               @Field("id") int id);

    /** 获取订单详情 */
    String orderDetailsCmd = "order/orderinfo";
    /**
     * Sends an int id and reads the reply as RespOrderDetails.
     */
    @FormUrlEncoded
    @POST(orderDetailsCmd)
    Flowable<BaseResp<RespOrderDetails>> getOrderDetails(@Field("access_token") String access_token,
                                                         @Field("id") int id);

    /** 待支付订单去支付 */
    String orderToPayCmd = "order/topay";
    /**
     * The first overload includes pay_pass and binds no payload. orderToPayAliPay below omits
     * pay_pass and converts the data into RespPayAlipay. Both send id and pay_way to the same
     * path.
     */
    @FormUrlEncoded
    @POST(orderToPayCmd)
    Flowable<BaseResp<Object>> orderToPay(@Field("access_token") String access_token,
                                          @Field("id") int id,
                                          @Field("pay_way") String pay_way,
                                          @Field("pay_pass") String pay_pass);

    /** 待支付订单去支付 */
    @FormUrlEncoded
    @POST(orderToPayCmd)
    Flowable<BaseResp<RespPayAlipay>> orderToPayAliPay(@Field("access_token") String access_token,
                                                       @Field("id") int id,
                                                       @Field("pay_way") String pay_way);


    /** 预售 - 下单 - 确认订单量 */
    String preSaleOrderConfirmCmd = "order/bookorderconfirm";
    /**
     * Same two-overload pattern as postOrderConfirm, on the presale path. The second overload adds
     * address_id, and both read RespConfirmOrder.
     */
    @FormUrlEncoded
    @POST(preSaleOrderConfirmCmd)
    Flowable<BaseResp<RespConfirmOrder>> postPreSaleOrderConfirm(@Field("access_token") String access_token,
                                                                 @Field("goods_id") int goods_id,
                                                                 @Field("gg_id") int gg_id,
                                                                 @Field("number") int number);

    /** 预售 - 下单 - 确认订单 */
    @FormUrlEncoded
    @POST(preSaleOrderConfirmCmd)
    Flowable<BaseResp<RespConfirmOrder>> postPreSaleOrderConfirm(@Field("access_token") String access_token,
                                                                 @Field("goods_id") int goods_id,
                                                                 @Field("gg_id") int gg_id,
                                                                 @Field("number") int number,
                                                                 @Field("address_id") int address_id);

    /** 预售 - 点击去支付 */
    String preSaleOrderSubmitCmd = "order/bookorderadd";
    /**
     * Sends the same nine fields as postOrderSubmit, on the presale path. Its Alipay and Wx
     * variants come after the two discount payment methods below. Those discount methods name
     * discountOrderSubmitCmd before it is declared further down; this compiles because an
     * annotation value may refer to a constant declared anywhere in the interface.
     */
    @FormUrlEncoded
    @POST(preSaleOrderSubmitCmd)
    Flowable<BaseResp<Object>> postPreSaleOrderSubmit(@Field("access_token") String access_token,
                                               @Field("goods_id") int goods_id,
                                               @Field("number") int number,
                                               @Field("is_score") int is_score,
                                               @Field("address_id") int address_id,
                                               @Field("pay_way") String pay_way,
                                               @Field("gg_id") int gg_id,
                                               @Field("beizhu") String beizhu,
                                               @Field("pay_pass") String pay_pass);

    /** 折扣专区-支付-支付宝 */
    @FormUrlEncoded
    @POST(discountOrderSubmitCmd)
    Flowable<BaseResp<RespPayAlipay>> discountOrderSubmitPayAlipay(@Field("access_token") String access_token,
                                                                   @Field("goods_id") int goods_id,
                                                                   @Field("number") int number,
                                                                   @Field("is_score") int is_score,
                                                                   @Field("address_id") int address_id,
                                                                   @Field("pay_way") String pay_way,
                                                                   @Field("gg_id") int gg_id,
                                                                   @Field("beizhu") String beizhu);

    /** 折扣专区-支付-微信 */
    @FormUrlEncoded
    @POST(discountOrderSubmitCmd)
    Flowable<BaseResp<RespPayWxData>> discountOrderSubmitPayWx(@Field("access_token") String access_token,
                                                               @Field("goods_id") int goods_id,
                                                               @Field("number") int number,
                                                               @Field("is_score") int is_score,
                                                               @Field("address_id") int address_id,
                                                               @Field("pay_way") String pay_way,
                                                               @Field("gg_id") int gg_id,
                                                               @Field("beizhu") String beizhu);

    /** 预售 - 支付-支付宝 */
    @FormUrlEncoded
    @POST(preSaleOrderSubmitCmd)
    Flowable<BaseResp<RespPayAlipay>> postPreSaleOrderSubmitPayAlipay(@Field("access_token") String access_token,
                                                                      @Field("goods_id") int goods_id,
                                                                      @Field("number") int number,
                                                                      @Field("is_score") int is_score,
                                                                      @Field("address_id") int address_id,
                                                                      @Field("pay_way") String pay_way,
                                                                      @Field("gg_id") int gg_id,
                                                                      @Field("beizhu") String beizhu);

    /** 预售 - 支付-微信 */
    @FormUrlEncoded
    @POST(preSaleOrderSubmitCmd)
    Flowable<BaseResp<RespPayWxData>> postPreSaleOrderSubmitPayWx(@Field("access_token") String access_token,
                                                                  @Field("goods_id") int goods_id,
                                                                  @Field("number") int number,
                                                                  @Field("is_score") int is_score,
                                                                  @Field("address_id") int address_id,
                                                                  @Field("pay_way") String pay_way,
                                                                  @Field("gg_id") int gg_id,
                                                                  @Field("beizhu") String beizhu);


    /** 折扣专区-商品列表 */
    String discountCmd = "goods/discount";
    /**
     * Posts only the token and converts the data into a list of RespGoods.
     */
    @FormUrlEncoded
    @POST(discountCmd)
    Flowable<BaseResp<List<RespGoods>>> getDiscountZoneGoodsList(@Field("access_token") String access_token);

    /** 折扣专区-下单 */
    String discountOrderConfirmCmd = "order/zkorderconfirm";
    /**
     * Same overload pair as the other confirm calls: the second adds address_id, and the first
     * leaves the key out entirely.
     */
    @FormUrlEncoded
    @POST(discountOrderConfirmCmd)
    Flowable<BaseResp<RespConfirmOrder>> postDiscountOrderConfirm(@Field("access_token") String access_token,
                                                                  @Field("goods_id") int goods_id,
                                                                  @Field("gg_id") int gg_id,
                                                                  @Field("number") int number);

    /** 折扣专区-下单 */
    @FormUrlEncoded
    @POST(discountOrderConfirmCmd)
    Flowable<BaseResp<RespConfirmOrder>> postDiscountOrderConfirm(@Field("access_token") String access_token,
                                                                  @Field("goods_id") int goods_id,
                                                                  @Field("gg_id") int gg_id,
                                                                  @Field("number") int number,
                                                                  @Field("address_id") int address_id);


    /** 折扣专区-确认下单 */
    String discountOrderSubmitCmd = "order/addorderzk";
    /**
     * The discount Alipay and Wx methods above already use this constant, so changing the path
     * moves all three calls. This variant sends pay_pass and binds no payload.
     */
    @FormUrlEncoded
    @POST(discountOrderSubmitCmd)
    Flowable<BaseResp<Object>> postDiscountOrderSubmit(@Field("access_token") String access_token,
                                                       @Field("goods_id") int goods_id,
                                                       @Field("number") int number,
                                                       @Field("is_score") int is_score,
                                                       @Field("address_id") int address_id,
                                                       @Field("pay_way") String pay_way,
                                                       @Field("gg_id") int gg_id,
                                                       @Field("beizhu") String beizhu,
                                                       @Field("pay_pass") String pay_pass);

    /** 特色专区-商品列表 */
    String specialZoneCmd = "goods/specialty";
    /**
     * Sends an int id and a page number and reads the reply as RespSpecialZone.
     */
    @FormUrlEncoded
    @POST(specialZoneCmd)
    Flowable<BaseResp<RespSpecialZone>> getSpecialtyZoneGoodsList(@Field("access_token") String access_token,
                                                                  @Field("id") int id,
                                                                  @Field("page") int page);

    /** 特色专区-我的最新拼团 */
    String recentPinCmd = "goods/recentpin";
    /**
     * Paged by page and pageSize for one goods_id and gg_id pair. All four are ints, so all are
     * always sent.
     */
    @FormUrlEncoded
    @POST(recentPinCmd)
    Flowable<BaseResp<List<RespGoods>>> getRecentListList(@Field("access_token") String access_token,
                                                          @Field("goods_id") int goods_id,
                                                          @Field("gg_id") int gg_id,
                                                          @Field("page") int page,
                                                          @Field("pageSize") int pageSize);

    /** 学院列表 */
    String collegeCmd = "study/index";
    /**
     * Posts only the token and converts the data into a list of RespCollege.
     */
    @FormUrlEncoded
    @POST(collegeCmd)
    Flowable<BaseResp<List<RespCollege>>> getCollegeList(@Field("access_token") String access_token);

    /** 学院详情 */
    String collegeDetailsCmd = "study/detail";
    /**
     * Returns a single RespCollege, the same type that getCollegeList returns as list elements.
     */
    @FormUrlEncoded
    @POST(collegeDetailsCmd)
    Flowable<BaseResp<RespCollege>> getCollegeDetails(@Field("access_token") String access_token,
                                                             @Field("id") int id);


    /** 获取退拼点 */
    String refundGoodsRateCmd = "pin/returngoodsper";
    /**
     * Posts only the token and reads the reply as RespRefundGoodsRate.
     */
    @FormUrlEncoded
    @POST(refundGoodsRateCmd)
    Flowable<BaseResp<RespRefundGoodsRate>> getRefundGoodsRate(@Field("access_token") String access_token);

    /** 拼团 - 退货 */
    String refundGoodsCmd = "pin/returngoods";
    /**
     * Reads its reply as the same RespRefundGoodsRate type that getRefundGoodsRate uses, posting
     * only po_id.
     */
    @FormUrlEncoded
    @POST(refundGoodsCmd)
    Flowable<BaseResp<RespRefundGoodsRate>> postRefundGoods(@Field("access_token") String access_token,
                                                            @Field("po_id") int po_id);

    /** 首页-最新拼团--拼团列表 */
    String newPinCmd = "common/newpin";
    /**
     * Posts only the token and reads the reply as RespNewPin.
     */
    @FormUrlEncoded
    @POST(newPinCmd)
    Flowable<BaseResp<RespNewPin>> getNewPinList(@Field("access_token") String access_token);

    /** 首页-拼团列表 */
    String pinListCmd = "pin/pinlist";
    /**
     * Sends po_id and converts the data into a list of RespPinResult.
     */
    @FormUrlEncoded
    @POST(pinListCmd)
    Flowable<BaseResp<List<RespPinResult>>> getPinList(@Field("access_token") String access_token,
                                                       @Field("po_id") int po_id);


    /** 拼团 - 立即开团 */
    String createGroupBuyCmd = "pin/start";
    /**
     * pay_pass is sent as a plain form string next to goods_id and gg_id. A null pay_pass drops
     * the key.
     */
    @FormUrlEncoded
    @POST(createGroupBuyCmd)
    Flowable<BaseResp<RespGroupBuyGoodsDetails>> postCreateGroupBuy(@Field("access_token") String access_token,
                                                                    @Field("goods_id") int goods_id,
                                                                    @Field("gg_id") int gg_id,
                                                                    @Field("pay_pass") String pay_pass);

    /** 拼团 - 立即参团 */
    String joinGroupBuyCmd = "pin/join";
    /**
     * Sends po_id and pay_pass and reads the same RespGroupBuyGoodsDetails payload as
     * postCreateGroupBuy.
     */
    @FormUrlEncoded
    @POST(joinGroupBuyCmd)
    Flowable<BaseResp<RespGroupBuyGoodsDetails>> postJoinGroupBuy(@Field("access_token") String access_token,
                                                                  @Field("po_id") int po_id,
                                                                  @Field("pay_pass") String pay_pass);

    /** 拼团 - 自动参团 */
    String autojoinCmd = "pin/autojoin";
    /**
     * Posts only the token and reads the reply as RespMemInfo.
     */
    @FormUrlEncoded
    @POST(autojoinCmd)
    Flowable<BaseResp<RespMemInfo>> autoJoinGroupBuy(@Field("access_token") String access_token);

    /** 拼团 - 参团-新商品 */
    String getGroupBuyOtherGoodsCmd = "pin/getelsegoods";
    /**
     * This constant holds the same path as getGroupBuyOtherGoodsNewCmd. This variant adds
     * goods_id, gg_id and address_id, all ints and always sent.
     */
    @FormUrlEncoded
    @POST(getGroupBuyOtherGoodsCmd)
    Flowable<BaseResp<Object>> getGroupBuyOtherGoods(@Field("access_token") String access_token,
                                                     @Field("po_id") int po_id,
                                                     @Field("goods_id") int goods_id,
                                                     @Field("gg_id") int gg_id,
                                                     @Field("address_id") int address_id);

    /** 拼团 - 拼团详情 */
    String groupBuyGoodsDetailCmd = "goods/joinpin";
    /**
     * Sends po_id and reads the reply as RespGroupBuyGoodsDetails, the same type that the start
     * and join calls return.
     */
    @FormUrlEncoded
    @POST(groupBuyGoodsDetailCmd)
    Flowable<BaseResp<RespGroupBuyGoodsDetails>> getGroupBuyGoodsDetails(@Field("access_token") String access_token,
                                                                    @Field("po_id") int po_id);

    /** 拼团 - 其他商品列表 */
    String groupBuyOtherGoodsListCmd = "pin/elsegoods";
    /**
     * Sends only po_id and reads the reply as RespGroupBuyElseGoods.
     */
    @FormUrlEncoded
    @POST(groupBuyOtherGoodsListCmd)
    Flowable<BaseResp<RespGroupBuyElseGoods>> getGroupBuyOtherGoodsList(@Field("access_token") String access_token,
                                                                        @Field("po_id") int po_id);


    /** 公告 */
    String noticeCmd = "index/adv";
    /**
     * Paged by page alone. No pageSize key is sent, so the page length is whatever the server
     * applies.
     */
    @FormUrlEncoded
    @POST(noticeCmd)
    Flowable<BaseResp<List<RespNotice>>> getNoticeData(@Field("access_token") String access_token,
                                                       @Field("page") int page);

    /** 公告详情 */
    String noticeDetailsCmd = "index/advdetail";
    /**
     * Sends one int id. getPlatNoticeList just below uses a literal path instead of a constant and
     * sends no access_token, only page and pageSize.
     */
    @FormUrlEncoded
    @POST(noticeDetailsCmd)
    Flowable<BaseResp<RespNotice>> getNoticeDetails(@Field("access_token") String access_token,
                                                    @Field("id") int id);


    /** 平台公告 */
    @FormUrlEncoded
    @POST("mine/getPlatNoticeList")
    Flowable<BaseResp<List<RespNotice>>> getPlatNoticeList(@Field("page") int page,
                                                           @Field("pageSize") int pageSize);

    /** 充值 */
    String bhPeasreChargeCmd = "mem/recharge";
    /**
     * Three overloads post money and pay_way to this path and differ only in payload type: Object,
     * RespPayWxData and RespPayAlipay. The declared type decides how the reply is converted, so
     * the pay_way passed has to match the overload chosen.
     */
    @FormUrlEncoded
    @POST(bhPeasreChargeCmd)
    Flowable<BaseResp<Object>> postBHPeasRecharge(@Field("access_token") String access_token,
                                                  @Field("money") String money,
                                                  @Field("pay_way") String pay_way);

    /** 充值-微信 */
    @FormUrlEncoded
    @POST(bhPeasreChargeCmd)
    Flowable<BaseResp<RespPayWxData>> postBHPeasRechargeWx(@Field("access_token") String access_token,
                                                           @Field("money") String money,
                                                           @Field("pay_way") String pay_way);

    /** 充值-支付宝 */
    @FormUrlEncoded
    @POST(bhPeasreChargeCmd)
    Flowable<BaseResp<RespPayAlipay>> postBHPeasRechargeAlipay(@Field("access_token") String access_token,
                                                               @Field("money") String money,
                                                               @Field("pay_way") String pay_way);

    /** 提现类型 */
    String balanceWithdrawalTypeCmd = "mem/withdrawaltype";
    /**
     * Posts only the token and converts the data into a list of RespWithDrawType.
     */
    @FormUrlEncoded
    @POST(balanceWithdrawalTypeCmd)
    Flowable<BaseResp<List<RespWithDrawType>>> postBalanceWithdrawalType(@Field("access_token") String access_token);

    /** 余额提现 */
    String balanceWithdrawalCmd = "mem/withdrawal";
    /**
     * The second overload adds bank_id. Every field after the token is a String and is dropped
     * when null, and the caller picks the overload by whether a bank_id key should be sent.
     */
    @FormUrlEncoded
    @POST(balanceWithdrawalCmd)
    Flowable<BaseResp<Object>> postBalanceWithdrawal(@Field("access_token") String access_token,
                                              @Field("money") String money,
                                              @Field("type") String type);

    /** 余额提现 */
    @FormUrlEncoded
    @POST(balanceWithdrawalCmd)
    Flowable<BaseResp<Object>> postBalanceWithdrawal(@Field("access_token") String access_token,
                                                     @Field("money") String money,
                                                     @Field("type") String type,
                                                     @Field("bank_id") String bank_id);

    /** 帮币提现 */
    String BHJWithdrawalCmd = "mem/jinwithdrawal";
    /**
     * type is an int here, whereas postBalanceWithdrawal takes it as a String. Both reach the wire
     * as text, so 2 and "2" produce the same body.
     */
    @FormUrlEncoded
    @POST(BHJWithdrawalCmd)
    Flowable<BaseResp<Object>> postBHJWithdrawal(@Field("access_token") String access_token,
                                                     @Field("money") String money,
                                                     @Field("type") int type);

    /** 拼团 - 拼团首页 */
    String bhIndexCmd = "pin/index";
    /**
     * Sends a page number and reads the reply as RespBHIndexData.
     */
    @FormUrlEncoded
    @POST(bhIndexCmd)
    Flowable<BaseResp<RespBHIndexData>> getBHIndexData(@Field("access_token") String access_token,
                                                       @Field("page") int page);

    /** 拼团 - 拼团排行 */
    String rankCmd = "pin/rank";
    /**
     * The second overload adds an int last. type is a String, so a null type is omitted from both.
     */
    @FormUrlEncoded
    @POST(rankCmd)
    Flowable<BaseResp<List<RespRank>>> getRankList(@Field("access_token") String access_token,
                                                 @Field("type") String type);

    /** 拼团 - 拼团排行 */
    @FormUrlEncoded
    @POST(rankCmd)
    Flowable<BaseResp<List<RespRank>>> getRankList(@Field("access_token") String access_token,
                                                   @Field("type") String type,
                                                   @Field("last") int last);

    /** 商家收入 */
    String shopIncomeCmd = "mem/storeaccount";
    /**
     * Paged by page and pageSize, both ints, and reads the reply as RespShopIncomeData.
     */
    @FormUrlEncoded
    @POST(shopIncomeCmd)
    Flowable<BaseResp<RespShopIncomeData>> getShopIncomeList(@Field("access_token") String access_token,
                                                             @Field("page") int page,
                                                             @Field("pageSize") int pageSize);

    /** 商家订单 */
    String shopOrderCmd = "order/store";
    /**
     * A filter map plus fixed page and pageSize fields. A map entry named page or pageSize would
     * duplicate those keys. A null value in the map throws when the request is built, before
     * anything is sent.
     */
    @FormUrlEncoded
    @POST(shopOrderCmd)
    Flowable<BaseResp<List<RespShopOrder>>> getShopOrderList(@Field("access_token") String access_token,
                                                             @FieldMap Map<String, Object> param,
                                                             @Field("page") int page,
                                                             @Field("pageSize") int pageSize);

    /** 商品分类 */
    String cateGoryCmd = "category/index";
    /**
     * Posts only the token and converts the data into a list of RespCateGory.
     */
    @FormUrlEncoded
    @POST(cateGoryCmd)
    Flowable<BaseResp<List<RespCateGory>>> getCateGoryList(@Field("access_token") String access_token);

    /** 商品一级分类 */
    String categoryFirstCmd = "category/first";
    /**
     * Sends id and page, both ints, and reads the reply as RespFirstCateData.
     */
    @FormUrlEncoded
    @POST(categoryFirstCmd)
    Flowable<BaseResp<RespFirstCateData>> getFirstSortGoodsList(@Field("access_token") String access_token,
                                                                @Field("id") int id,
                                                                @Field("page") int page);

    /** 购物车列表 */
    String cartListCmd = "cart/index";
    /**
     * id is a String here, unlike most id fields in this interface, so a null id is omitted from
     * the body.
     */
    @FormUrlEncoded
    @POST(cartListCmd)
    Flowable<BaseResp<RespCart>> getCartListData(@Field("access_token") String access_token,
                                                 @Field("id") String id);
    /** 视频列表 */
    String videoCmd = "video/index";
    /**
     * Sends type and page, both ints, and reads the reply as RespLive.
     */
    @FormUrlEncoded
    @POST(videoCmd)
    Flowable<BaseResp<RespLive>> getLiveAndVideo(@Field("access_token") String access_token,
                                                   @Field("type") int type,
                                                   @Field("page") int page);

    /** 视频详情 */
    String videoDetailsCmd = "video/videodetail";
    /**
     * Sends an int id and reads the reply as RespVideoDetails.
     */
    @FormUrlEncoded
    @POST(videoDetailsCmd)
    Flowable<BaseResp<RespVideoDetails>> getVideoDetails(@Field("access_token") String access_token,
                                                     @Field("id") int id);

    /** 购物车 - 下单 - 确认订单量 */
    String cartConfirmOrderCmd = "cart/account";
    /**
     * The second overload adds add_id. That key differs from the address_id used by the direct,
     * presale and discount confirm calls, so the two spellings must not be merged. id is a String.
     */
    @FormUrlEncoded
    @POST(cartConfirmOrderCmd)
    Flowable<BaseResp<RespConfirmOrder>> postCartConfirmOrder(@Field("access_token") String access_token,
                                                              @Field("id") String id);

    /** 购物车 - 下单 - 确认订单 */
    @FormUrlEncoded
    @POST(cartConfirmOrderCmd)
    Flowable<BaseResp<RespConfirmOrder>> postCartConfirmOrder(@Field("access_token") String access_token,
                                                              @Field("id") String id,
                                                              @Field("add_id") int add_id);

    /** 购物车 - 点击去支付 */
    String cartConfirmOrderToPayCmd = "order/addorder";
    /**
     * Three methods share this path, with pay_way placed before is_score unlike the direct-order
     * calls. This one sends pay_pass and binds no payload, while the Alipay and Wx variants below
     * omit pay_pass and convert the data into their own types. cart_id is a String in whatever
     * format the caller builds.
     */
    @FormUrlEncoded
    @POST(cartConfirmOrderToPayCmd)
    Flowable<BaseResp<Object>> postCartConfirmOrderToPay(@Field("access_token") String access_token,
                                                         @Field("cart_id") String cart_id,
                                                         @Field("address_id") int address_id,
                                                         @Field("pay_way") String pay_way,
                                                         @Field("is_score") int is_score,
                                                         @Field("beizhu") String beizhu,
                                                         @Field("pay_pass") String pay_pass);

    /** 购物车 - 支付-支付宝 */
    @FormUrlEncoded
    @POST(cartConfirmOrderToPayCmd)
    Flowable<BaseResp<RespPayAlipay>> postCartOrderSubmitPayAlipay(@Field("access_token") String access_token,
                                                                    @Field("cart_id") String cart_id,
                                                                    @Field("address_id") int address_id,
                                                                    @Field("pay_way") String pay_way,
                                                                    @Field("is_score") int is_score,
                                                                    @Field("beizhu") String beizhu);

    /** 购物车 - 支付-微信 */
    @FormUrlEncoded
    @POST(cartConfirmOrderToPayCmd)
    Flowable<BaseResp<RespPayWxData>> postCartOrderSubmitPayWx(@Field("access_token") String access_token,
                                                               @Field("cart_id") String cart_id,
                                                               @Field("address_id") int address_id,
                                                               @Field("pay_way") String pay_way,
                                                               @Field("is_score") int is_score,
                                                               @Field("beizhu") String beizhu);

    /** 删除购物车 */
    String deleteCartCmd = "cart/del";
    /**
     * id is a String, matching the String id that getCartListData and postCartConfirmOrder take.
     */
    @FormUrlEncoded
    @POST(deleteCartCmd)
    Flowable<BaseResp<Object>> postDeleteCartData(@Field("access_token") String access_token,
                                                  @Field("id") String id);

    /** 收藏列表 */
    String collectListCmd = "collect/index";
    /**
     * Paged by page and pageSize and converts the data into a list of RespGoods.
     */
    @FormUrlEncoded
    @POST(collectListCmd)
    Flowable<BaseResp<List<RespGoods>>> getCollectionGoodsList(@Field("access_token") String access_token,
                                                               @Field("page") int page,
                                                               @Field("pageSize") int pageSize);

    /** 删除收藏 */
    String deleteCollectCmd = "collect/del";
    /**
     * Sends an int under the key id, not goods_id as postCollectGoods does, so the two calls
     * expect different identifiers.
     */
    @FormUrlEncoded
    @POST(deleteCollectCmd)
    Flowable<BaseResp<Object>> deleteCollect(@Field("access_token") String access_token,
                                                  @Field("id") int id);
}
