/*
 * Wraps the app's remote calls behind one process-wide object, so screens get a ready-to-subscribe
 * Flowable instead of calling the network interface themselves. Each public request method takes
 * the same three steps. It fetches the ApiServer from RetrofitClient, calls the ApiServer method
 * of the same name with its arguments unchanged and in the same order, and maps the emitted value
 * through a new ModelHandler to the declared payload type. The result then goes through
 * _handleAfter, which moves subscription work onto the io scheduler and delivery onto the Android
 * main thread. The class keeps no state beyond its lazily created singleton, so tokens, paging and
 * payment choices travel only in the arguments.
 */
package com.bradetro.mle_buy.data.network;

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
import com.bradetro.mle_buy.data.network.handler.ModelHandler;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Instances come only from getInstance, because the constructor is private and the single object
 * lives in the nested holder class at the bottom.
 */
public class ApiManager {

    /**
     * Kept private so that ApiManagerInner's static field is the only place an ApiManager is ever
     * constructed.
     */
    private ApiManager() {
    }

    /**
     * Returns the instance held by ApiManagerInner. The JVM initializes that nested class on first
     * access, so the object is built lazily, exactly once, and without explicit locking even if
     * several threads call this at the same moment.
     */
    public static ApiManager getInstance() {
        return ApiManagerInner.mInstance;
    }

    /**
     * Asks RetrofitClient for the API interface on each request instead of storing it in a field,
     * so every new request uses whatever RetrofitClient returns at that moment.
     */
    private ApiServer _getApiServer() {
        return RetrofitClient.getInstance().getApiServer();
    }

    /**
     * Applies the threading that every request shares. subscribeOn(io) runs the subscription, and
     * with it the upstream call, on the io pool. unsubscribeOn(io) sends cancellation upstream on
     * that pool too, so disposing from the UI does not run teardown on the main thread.
     * observeOn(mainThread) delivers items, errors and completion on the Android main thread, so
     * subscribers may update views directly. The method is public and generic, so any Flowable can
     * be passed through it.
     */
    public <T> Flowable<T> _handleAfter(Flowable<T> flowable) {
        // Operators placed before this call, such as the ModelHandler map, run upstream of the
        // switch to the main thread. Operators a caller appends after the returned Flowable run on
        // the main thread, so slow work added there would stall the UI.
        return flowable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //----------------------------密码登录----------------------------
    public Flowable<RespUser> loginByPwd(String mobile, String password, String device_id) {
        // The three strings go to ApiServer.loginByPwd positionally and are neither checked nor
        // trimmed here, so empty or null values reach the request as the caller passed them. If
        // the ModelHandler map throws, RxJava turns that into onError, which the subscriber
        // receives on the main thread like any network failure.
        Flowable<RespUser> flowable =
                _getApiServer()
                        .loginByPwd(mobile, password, device_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------获取验证码----------------------------
    public Flowable<Object> getCaptcha(String mobile, String type, String appkey) {
        // The payload is typed as Object, so a caller that only needs to know whether the request
        // succeeded can ignore the item and react to onNext versus onError.
        Flowable<Object> flowable =
                _getApiServer()
                        .getCaptcha(mobile, type, appkey)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------注册----------------------------
    public Flowable<RespUser> register(String real_name, String mobile, String password, String recommend, String type, String code) {
        // All six arguments are Strings and are forwarded in declaration order. Swapping two at a
        // call site, for example mobile and code, still compiles, so the order must be checked
        // against ApiServer.register by hand.
        Flowable<RespUser> flowable =
                _getApiServer()
                        .register(real_name, mobile, password, recommend, type, code)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------找回密码----------------------------
    public Flowable<Object> findPass(String mobile, String password, String password_confirm, String code) {
        // Both password and password_confirm are sent as given, and this method does not compare
        // them. Any equality check has to happen before the call or on the receiving side.
        Flowable<Object> flowable =
                _getApiServer()
                        .findPass(mobile, password, password_confirm, code)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }


    //-----------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------
    //-------------------------------------首页部分--------------------------------------
    //------------------------------------------------------------------------------------
    // 获取文章详情
    public Flowable<RespArt> getArtDetails(String access_token, int id) {
        // The access token comes first here, as in almost every method below. The int id goes out
        // unchanged, so zero or a negative id is sent as is.
        Flowable<RespArt> flowable =
                _getApiServer()
                        .getArtDetails(access_token, id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------上传图片----------------------------
    public Flowable<RespUploadFile> postUploadPic(List<MultipartBody.Part> list) {
        // This is the only request without an access token. The multipart parts are built by the
        // caller and handed over as the same list, and an empty list is forwarded without a check.
        Flowable<RespUploadFile> flowable =
                _getApiServer()
                        .postUploadPic(list)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------首页数据----------------------------
    public Flowable<RespIndexData> getIndexData(String access_token) {
        // A single-argument request. The whole mapped result arrives as one RespIndexData item, so
        // a subscriber gets at most one onNext followed by completion or an error.
        Flowable<RespIndexData> flowable =
                _getApiServer()
                        .getIndexData(access_token)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }


    //----------------------------获取消息列表----------------------------
    public Flowable<List<RespNotice>> getNoticeData(String access_token, int page) {
        // The page number passes through untouched, and no paging state is kept here. The caller
        // must track which page to ask for next and decide what an empty List means.
        Flowable<List<RespNotice>> flowable =
                _getApiServer()
                        .getNoticeData(access_token, page)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------获取消息详情----------------------------
    public Flowable<RespNotice> getNoticeDetails(String access_token, int messageId) {
        // Same shape as the list call above, but messageId selects a single RespNotice instead of
        // a page of them.
        Flowable<RespNotice> flowable =
                _getApiServer()
                        .getNoticeDetails(access_token, messageId)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------特产专区----------------------------
    public Flowable<RespSpecialZone> getSpecialtyZoneGoodsList(String access_token, int page, int type) {
        // page and type are both ints in adjacent positions. A call written as (token, type, page)
        // compiles and silently requests the wrong page, so the order is page first, then type.
        Flowable<RespSpecialZone> flowable =
                _getApiServer()
                        .getSpecialtyZoneGoodsList(access_token, page, type)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------分类列表----------------------------
    public Flowable<List<RespCateGory>> getCateGoryList(String access_token) {
        // Returns the whole category list as one List item. Nothing is cached here, so each
        // subscription issues a fresh request.
        Flowable<List<RespCateGory>> flowable =
                _getApiServer()
                        .getCateGoryList(access_token)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------商品搜索----------------------------
    public Flowable<RespSearchData> getIndexSearchGoodsList(String access_token, Map<String, Object> params, int page) {
        // The params map is passed on as the same reference, and page travels beside it as a
        // separate argument. How the map's keys turn into request fields is decided by
        // ApiServer.getIndexSearchGoodsList.
        Flowable<RespSearchData> flowable =
                _getApiServer()
                        .getIndexSearchGoodsList(access_token, params, page)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------商品分类列表----------------------------
    public Flowable<RespFirstCateData> getFirstSortGoodsList(String access_token, int categoryId, int page) {
        // categoryId then page. Both are ints, so a call with the two swapped compiles but asks
        // for a different category.
        Flowable<RespFirstCateData> flowable =
                _getApiServer()
                        .getFirstSortGoodsList(access_token, categoryId, page)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------获取爆款商品列表---------------------------
    public Flowable<List<RespGoods>> getDiscountZoneGoodsList(String access_token) {
        // Takes only the token and yields the list in one emission. There is no paging argument,
        // unlike most other list calls here.
        Flowable<List<RespGoods>> flowable =
                _getApiServer()
                        .getDiscountZoneGoodsList(access_token)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------获取商品详情页面数据----------------------------
    public Flowable<RespGoodsDetails> getGoodsDetails(String access_token, int goodsId, int storeId) {
        // This three-argument form and the four-argument one below call different ApiServer
        // overloads. Java picks between them by argument count, so adding flashSaleId is what
        // switches the request.
        Flowable<RespGoodsDetails> flowable =
                _getApiServer()
                        .getGoodsDetails(access_token, goodsId, storeId)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------获取商品详情页面数据----------------------------
    public Flowable<RespGoodsDetails> getGoodsDetails(String access_token, int goodsId, int storeId, int flashSaleId) {
        // Same as the overload above, but flashSaleId is forwarded as a fourth int to the matching
        // four-argument ApiServer method.
        Flowable<RespGoodsDetails> flowable =
                _getApiServer()
                        .getGoodsDetails(access_token, goodsId, storeId, flashSaleId)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------购物车添加商品----------------------------
    public Flowable<Object> postAddCart(String access_token, int goodsId, int storeId, int number) {
        // Sends goodsId, storeId and number in that order. Because the three-argument overload
        // below also takes ints, postAddCart(token, 12, 3) resolves there and means goods 12 with
        // number 3, not store 3.
        Flowable<Object> flowable =
                _getApiServer()
                        .postAddCart(access_token, goodsId, storeId, number)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------购物车添加商品----------------------------
    public Flowable<Object> postAddCart(String access_token, int goodsId, int number) {
        // The storeless form. Its second int is the quantity, so a caller that passes a store id
        // here by mistake sends that id as the number of items.
        Flowable<Object> flowable =
                _getApiServer()
                        .postAddCart(access_token, goodsId, number)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }


    //----------------------------订单确认----------------------------
    public Flowable<RespConfirmOrder> postOrderConfirm(String access_token, int goodsId,
                                                       int goodsNumber, int attrId) {
        // The four-argument confirm request. It differs from the next overload only by omitting
        // paySupportType, and both return a RespConfirmOrder.
        Flowable<RespConfirmOrder> flowable =
                _getApiServer()
                        .postOrderConfirm(access_token, goodsId, goodsNumber, attrId)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------订单确认----------------------------
    public Flowable<RespConfirmOrder> postOrderConfirm(String access_token, int goodsId,
                                                       int goodsNumber, int attrId, int paySupportType) {
        // Adds paySupportType as the last int and calls the five-argument ApiServer overload.
        // Otherwise it is identical to the form above.
        Flowable<RespConfirmOrder> flowable =
                _getApiServer()
                        .postOrderConfirm(access_token, goodsId, goodsNumber, attrId, paySupportType)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------商品立即购买提交订单----------------------------
    public Flowable<Object> postOrderSubmit(String access_token, int addressId, int goodsId,
                                            int goodsNumber, int attrId,
                                            String orderMessage, int paySupportType, String shopAccount,
                                            String receiptAccount) {
        // The submit variant that also carries receiptAccount and yields a plain Object. The
        // Alipay and WeChat variants below take one argument fewer and return payment-specific
        // models instead.
        Flowable<Object> flowable =
                _getApiServer()
                        .postOrderSubmit(access_token, addressId, goodsId, goodsNumber,
                                attrId, orderMessage, paySupportType, shopAccount, receiptAccount)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------商品立即购买提交订单 支付宝支付----------------------------
    public Flowable<RespPayAlipay> postOrderSubmitPayAlipay(String access_token, int addressId, int goodsId,
                                                            int goodsNumber, int attrId,
                                                            String orderMessage, int paySupportType, String shopAccount) {
        // Takes the same first eight arguments as postOrderSubmit, leaving out receiptAccount, and
        // maps the reply to RespPayAlipay, which the caller receives on the main thread.
        Flowable<RespPayAlipay> flowable =
                _getApiServer()
                        .postOrderSubmitPayAlipay(access_token, addressId, goodsId, goodsNumber,
                                attrId, orderMessage, paySupportType, shopAccount)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }


    //----------------------------商品立即购买提交订单 微信支付----------------------------
    public Flowable<RespPayWxData> postOrderSubmitPayWx(String access_token, int addressId, int goodsId,
                                                        int goodsNumber, int attrId,
                                                        String orderMessage, int paySupportType, String shopAccount) {
        // Mirrors the Alipay variant argument for argument but targets
        // ApiServer.postOrderSubmitPayWx and yields RespPayWxData.
        Flowable<RespPayWxData> flowable =
                _getApiServer()
                        .postOrderSubmitPayWx(access_token, addressId, goodsId, goodsNumber,
                                attrId, orderMessage, paySupportType, shopAccount)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------预售订单确认----------------------------
    public Flowable<RespConfirmOrder> postPreSaleOrderConfirm(String access_token, int goodsId,
                                                              int goodsNumber, int attrId) {
        // The pre-sale counterpart of postOrderConfirm. Its parameters and return type are the
        // same, and only the ApiServer method differs.
        Flowable<RespConfirmOrder> flowable =
                _getApiServer()
                        .postPreSaleOrderConfirm(access_token, goodsId, goodsNumber, attrId)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }


    //----------------------------预售订单确认----------------------------
    public Flowable<RespConfirmOrder> postPreSaleOrderConfirm(String access_token, int goodsId,
                                                              int goodsNumber, int attrId, int paySupportType) {
        // The paySupportType overload of the pre-sale confirm. The extra int is appended last, as
        // in the regular confirm overload.
        Flowable<RespConfirmOrder> flowable =
                _getApiServer()
                        .postPreSaleOrderConfirm(access_token, goodsId, goodsNumber, attrId, paySupportType)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------预售商品立即购买提交订单 微信支付----------------------------
    public Flowable<RespPayWxData> postPreSaleOrderSubmitPayWx(String access_token, int addressId, int goodsId,
                                                               int goodsNumber, int attrId,
                                                               String orderMessage, int paySupportType, String shopAccount) {
        // Forwards eight arguments in the same positions as postOrderSubmitPayWx, against the
        // pre-sale endpoint method.
        Flowable<RespPayWxData> flowable =
                _getApiServer()
                        .postPreSaleOrderSubmitPayWx(access_token, addressId, goodsId, goodsNumber,
                                attrId, orderMessage, paySupportType, shopAccount)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------预售商品立即购买提交订单 支付宝支付----------------------------
    public Flowable<RespPayAlipay> postPreSaleOrderSubmitPayAlipay(String access_token, int addressId, int goodsId,
                                                                   int goodsNumber, int attrId,
                                                                   String orderMessage, int paySupportType, String shopAccount) {
        // Same argument order as the other Alipay submits. The ApiServer call is split across two
        // lines, but nothing is reordered.
        Flowable<RespPayAlipay> flowable =
                _getApiServer()
                        .postPreSaleOrderSubmitPayAlipay(access_token, addressId, goodsId, goodsNumber, attrId, orderMessage,
                                paySupportType, shopAccount)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }


    //----------------------------预售商品立即购买提交订单----------------------------
    public Flowable<Object> postPreSaleOrderSubmit(String access_token, int addressId, int goodsId,
                                                   int goodsNumber, int attrId,
                                                   String orderMessage, int paySupportType, String shopAccount,
                                                   String receiptAccount) {
        // The pre-sale plain submit. Like postOrderSubmit, it is the variant that carries
        // receiptAccount as its ninth argument and emits an Object.
        Flowable<Object> flowable =
                _getApiServer()
                        .postPreSaleOrderSubmit(access_token, addressId, goodsId, goodsNumber,
                                attrId, orderMessage, paySupportType, shopAccount, receiptAccount)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------获取爆款商品订单确认----------------------------
    public Flowable<RespConfirmOrder> postDiscountOrderConfirm(String access_token, int goodsId,
                                                               int goodsNumber, int attrId) {
        // The discount-zone confirm request. It takes the same four values as the regular and
        // pre-sale confirms, so callers choose the flow by choosing the method.
        Flowable<RespConfirmOrder> flowable =
                _getApiServer()
                        .postDiscountOrderConfirm(access_token, goodsId, goodsNumber, attrId)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------获取爆款商品订单确认----------------------------
    public Flowable<RespConfirmOrder> postDiscountOrderConfirm(String access_token, int goodsId,
                                                               int goodsNumber, int attrId, int paySupportType) {
        // Appends paySupportType and calls the five-argument ApiServer overload, matching the
        // other confirm pairs.
        Flowable<RespConfirmOrder> flowable =
                _getApiServer()
                        .postDiscountOrderConfirm(access_token, goodsId, goodsNumber, attrId, paySupportType)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------爆款商品立即购买提交订单----------------------------
    public Flowable<Object> postDiscountOrderSubmit(String access_token, int addressId, int goodsId,
                                                    int goodsNumber, int attrId,
                                                    String orderMessage, int paySupportType, String shopAccount,
                                                    String receiptAccount) {
        // The nine-argument discount submit with receiptAccount. Its payload type is Object, so
        // callers only see success or error without a typed model.
        Flowable<Object> flowable =
                _getApiServer()
                        .postDiscountOrderSubmit(access_token, addressId, goodsId, goodsNumber,
                                attrId, orderMessage, paySupportType, shopAccount, receiptAccount)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------爆款商品立即购买提交订单 微信支付----------------------------
    public Flowable<RespPayWxData> discountOrderSubmitPayWx(String access_token, int addressId, int goodsId,
                                                            int goodsNumber, int attrId,
                                                            String orderMessage, int paySupportType, String shopAccount) {
        // This name drops the post prefix the sibling methods use, but the wiring is identical:
        // eight arguments forwarded, and the result mapped to RespPayWxData.
        Flowable<RespPayWxData> flowable =
                _getApiServer()
                        .discountOrderSubmitPayWx(access_token, addressId, goodsId, goodsNumber, attrId, orderMessage,
                                paySupportType, shopAccount)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------爆款商品立即购买提交订单 支付宝支付----------------------------
    public Flowable<RespPayAlipay> discountOrderSubmitPayAlipay(String access_token, int addressId, int goodsId,
                                                                int goodsNumber, int attrId,
                                                                String orderMessage, int paySupportType, String shopAccount) {
        // Discount-zone Alipay submit, yielding RespPayAlipay. The parameter order matches the
        // regular and pre-sale Alipay submits exactly.
        Flowable<RespPayAlipay> flowable =
                _getApiServer()
                        .discountOrderSubmitPayAlipay(access_token, addressId, goodsId, goodsNumber,
                                attrId, orderMessage, paySupportType, shopAccount)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------获取团购商品详情----------------------------
    public Flowable<RespGroupBuyGoodsDetails> getGroupBuyGoodsDetails(String token, int id) {
        // The token parameter is named token here rather than access_token, but it occupies the
        // same first position and is forwarded the same way.
        Flowable<RespGroupBuyGoodsDetails> flowable =
                _getApiServer()
                        .getGroupBuyGoodsDetails(token, id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------创建团购----------------------------
    public Flowable<RespGroupBuyGoodsDetails> postCreateGroupBuy(String access_token, int spec_id, int number, String remark) {
        // Creating a group buy yields the same RespGroupBuyGoodsDetails type as fetching one, so
        // the caller can reuse the details handling on the result.
        Flowable<RespGroupBuyGoodsDetails> flowable =
                _getApiServer()
                        .postCreateGroupBuy(access_token, spec_id, number, remark)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------参加团购----------------------------
    public Flowable<RespGroupBuyGoodsDetails> postJoinGroupBuy(String access_token, int spec_id, String remark) {
        // Like the create request but without a number argument. Only spec_id and remark follow
        // the token.
        Flowable<RespGroupBuyGoodsDetails> flowable =
                _getApiServer()
                        .postJoinGroupBuy(access_token, spec_id, remark)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------收藏商品----------------------------
    public Flowable<Object> postCollectGoods(String access_token, int goods_id) {
        // Takes a single goods id. The matching removal is deleteCollect further down, which takes
        // the same kind of id.
        Flowable<Object> flowable =
                _getApiServer()
                        .postCollectGoods(access_token, goods_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }


    //----------------------------最近下架/浏览记录----------------------------
    public Flowable<List<RespGoods>> getRecentListList(String access_token, int page, int keywords, int end_time, int goods_id) {
        // page, keywords, end_time and goods_id are all ints and are forwarded positionally.
        // Passing them out of order compiles without a warning.
        Flowable<List<RespGoods>> flowable =
                _getApiServer()
                        .getRecentListList(access_token, page, keywords, end_time, goods_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------店铺详情----------------------------
    public Flowable<RespShopDetails> getShopDetails(String access_token, int id, int page) {
        // id then page. The shop record and its paged content come back as one RespShopDetails
        // item per request.
        Flowable<RespShopDetails> flowable =
                _getApiServer()
                        .getShopDetails(access_token, id, page)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------订单列表----------------------------
    public Flowable<List<RespOrder>> getOrderList(String access_token, int type, int page, int pageSize, int keywords) {
        // The five-argument form, with pageSize between page and keywords. Dropping pageSize
        // selects the overload below, which has one int fewer.
        Flowable<List<RespOrder>> flowable =
                _getApiServer()
                        .getOrderList(access_token, type, page, pageSize, keywords)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------搜索订单信息----------------------------
    public Flowable<List<RespOrder>> getOrderList(String access_token, int type, int page, int keywords) {
        // getOrderList(t, 1, 2, 0) resolves here by argument count, meaning type 1, page 2 and
        // keywords 0. With a fifth int, the third value becomes page and the fourth pageSize.
        Flowable<List<RespOrder>> flowable =
                _getApiServer()
                        .getOrderList(access_token, type, page, keywords)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------改变订单状态----------------------------
    public Flowable<Object> postChangeOrderState(String access_token, int order_id, int order_status) {
        // Both ids are ints, and order_status is the new status value sent for order_id. Nothing
        // here checks which transitions are allowed.
        Flowable<Object> flowable =
                _getApiServer()
                        .postChangeOrderState(access_token, order_id, order_status)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------删除订单----------------------------
    public Flowable<Object> postDeleteOrder(String access_token, int order_id) {
        // Only the order id is sent. The Object payload lets the caller react to success versus
        // failure.
        Flowable<Object> flowable =
                _getApiServer()
                        .postDeleteOrder(access_token, order_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------提醒发货----------------------------
    public Flowable<Object> postRemindOrder(String access_token, int order_id) {
        // Same shape as the delete call, targeting ApiServer.postRemindOrder with the order id.
        Flowable<Object> flowable =
                _getApiServer()
                        .postRemindOrder(access_token, order_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------查看物流----------------------------
    public Flowable<RespExpressRoot> postCheckExpress(String access_token, int order_id) {
        // Returns the mapped RespExpressRoot for one order id, delivered once on the main thread.
        Flowable<RespExpressRoot> flowable =
                _getApiServer()
                        .postCheckExpress(access_token, order_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------支付方式列表----------------------------
    public Flowable<List<RespPayWay>> getPayWayList(String token, String withdraw_url) {
        // withdraw_url is a String forwarded next to the token. The list of RespPayWay items comes
        // back in one emission.
        Flowable<List<RespPayWay>> flowable =
                _getApiServer()
                        .getPayWayList(token, withdraw_url)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------去支付----------------------------
    public Flowable<Object> orderToPay(String token, int pay_points, String pay_pass, String out_trade_no) {
        // pay_points is an int while pay_pass and out_trade_no are Strings. All three pass through
        // unchanged, so the caller is responsible for their values.
        Flowable<Object> flowable =
                _getApiServer()
                        .orderToPay(token, pay_points, pay_pass, out_trade_no)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------去支付宝支付----------------------------
    public Flowable<RespPayAlipay> orderToPayAliPay(String token, int amount, String out_trade_no) {
        // amount is an int, and out_trade_no is forwarded as given. The reply is mapped to the
        // same RespPayAlipay model the order-submit Alipay calls use.
        Flowable<RespPayAlipay> flowable =
                _getApiServer()
                        .orderToPayAliPay(token, amount, out_trade_no)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------订单详情----------------------------
    public Flowable<RespOrderDetails> getOrderDetails(String token, int id) {
        // Looks up one order by int id and maps the result to RespOrderDetails.
        Flowable<RespOrderDetails> flowable =
                _getApiServer()
                        .getOrderDetails(token, id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------------
    //----------------------------------
    //---------团购部分
    //----------------------------------
    //----------------------------------
    //----------------------------------

    public Flowable<List<RespGroupBuyOrder>> getGroupBuyOrderList(String token, int limit, int page, int order_status, int type) {
        // The five-argument form, which includes order_status between page and type. Note that
        // limit comes before page, unlike most list calls here.
        Flowable<List<RespGroupBuyOrder>> flowable =
                _getApiServer()
                        .getGroupBuyOrderList(token, limit, page, order_status, type)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    /**
     * The overload without order_status. Its three ints are limit, page and type, so it is chosen
     * whenever the caller passes no status.
     */
    public Flowable<List<RespGroupBuyOrder>> getGroupBuyOrderList(String token, int limit, int page, int type) {
        // Calls the four-argument ApiServer method with the same positional order as this method's
        // parameters.
        Flowable<List<RespGroupBuyOrder>> flowable =
                _getApiServer()
                        .getGroupBuyOrderList(token, limit, page, type)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //-----------------订单退款--------------
    public Flowable<RespRefundGoodsRate> getRefundGoodsRate(String token) {
        // Takes only the token and emits a single RespRefundGoodsRate.
        Flowable<RespRefundGoodsRate> flowable =
                _getApiServer()
                        .getRefundGoodsRate(token)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //-----------------退款退货--------------
    public Flowable<RespRefundGoodsRate> postRefundGoods(String token, int order_id) {
        // Produces the same RespRefundGoodsRate type as getRefundGoodsRate, but for the order id
        // passed here.
        Flowable<RespRefundGoodsRate> flowable =
                _getApiServer()
                        .postRefundGoods(token, order_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //---------------------团购头部四个商品类型-------------------
    public Flowable<RespGroupBuyElseGoods> getGroupBuyOtherGoodsList(String token, int idx) {
        // idx is a single int index forwarded as is. The result is mapped to
        // RespGroupBuyElseGoods.
        Flowable<RespGroupBuyElseGoods> flowable =
                _getApiServer()
                        .getGroupBuyOtherGoodsList(token, idx)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //---------------------团购商品不同类型列表-------------------
    public Flowable<Object> getGroupBuyOtherGoods(String token, int cate_id, int idx, int limit, int sort) {
        // Four ints follow the token: cate_id, idx, limit and sort. The payload is Object, so the
        // caller must inspect or cast what ModelHandler emits.
        Flowable<Object> flowable =
                _getApiServer()
                        .getGroupBuyOtherGoods(token, cate_id, idx, limit, sort)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //---------------------团购商品不同类型列表-------------------
    public Flowable<Object> getGroupBuyOtherGoodsNew(String token, int idx) {
        // A reduced form taking only idx. It is a separate ApiServer method, not an overload of
        // the call above.
        Flowable<Object> flowable =
                _getApiServer()
                        .getGroupBuyOtherGoodsNew(token, idx)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //---------------------每个商品对应的活动列表-------------------
    public Flowable<Object> getGroupBuyGoods(String token, int cate_id, int idx) {
        // cate_id then idx, with an Object payload like the other untyped group-buy list calls.
        Flowable<Object> flowable =
                _getApiServer()
                        .getGroupBuyGoods(token, cate_id, idx)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //--------------------查看新拼团-----------------------------
    public Flowable<List<RespPinResult>> getPinList(String token, int limit) {
        // Only a limit is sent, with no page argument. Each item in the emitted List is a
        // RespPinResult.
        Flowable<List<RespPinResult>> flowable =
                _getApiServer()
                        .getPinList(token, limit)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //--------------------商品详情下面的拼团列表-------------------
    public Flowable<List<RespPinOrder>> getGoodsDetailsPinList(String token, int id, int status, int current_page, int size) {
        // id, status, current_page and size are all ints forwarded in order. current_page and size
        // together control the slice of RespPinOrder items returned.
        Flowable<List<RespPinOrder>> flowable =
                _getApiServer()
                        .getGoodsDetailsPinList(token, id, status, current_page, size)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //--------------------查看购物车-------------------
    public Flowable<RespCart> getCartListData(String token, String path) {
        // path is a String passed straight through. Nothing here builds or checks it.
        Flowable<RespCart> flowable =
                _getApiServer()
                        .getCartListData(token, path)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //--------------------删除购物车-------------------
    public Flowable<Object> postDeleteCartData(String token, String rec_id) {
        // rec_id is a String rather than an int, so the caller decides its format, for example a
        // single id or several joined together.
        Flowable<Object> flowable =
                _getApiServer()
                        .postDeleteCartData(token, rec_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //--------------------购物车订单-------------------
    public Flowable<RespConfirmOrder> postCartConfirmOrder(String token, String path, int is_score) {
        // The overload that sends is_score. Leaving is_score out selects the two-argument
        // ApiServer method below instead.
        Flowable<RespConfirmOrder> flowable =
                _getApiServer()
                        .postCartConfirmOrder(token, path, is_score)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //--------------------购物车订单取消积分-------------------
    public Flowable<RespConfirmOrder> postCartConfirmOrder(String token, String path) {
        // Omits is_score entirely rather than sending a default value. The difference from the
        // overload above lies only in which ApiServer method runs.
        Flowable<RespConfirmOrder> flowable =
                _getApiServer()
                        .postCartConfirmOrder(token, path)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //--------------------确认订单提交-------------------
    public Flowable<Object> postCartConfirmOrderToPay(String access_token, String cart_id, int address_id,
                                                      String goods_message, int is_score,
                                                      String shopAccounts, String receiptAccounts) {
        // Seven arguments are forwarded in order: token, cart_id, address_id, goods_message,
        // is_score, shopAccounts and receiptAccounts. This is the cart variant that carries
        // receiptAccounts and emits an Object.
        Flowable<Object> flowable =
                _getApiServer()
                        .postCartConfirmOrderToPay(access_token, cart_id, address_id, goods_message, is_score, shopAccounts, receiptAccounts)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //--------------------购物车确认订单提交 微信支付-------------------
    public Flowable<RespPayWxData> postCartOrderSubmitPayWx(String access_token, String cart_id, int address_id,
                                                            String goods_message, int is_score,
                                                            String shopAccounts) {
        // Same arguments as the cart submit above without receiptAccounts. The reply is mapped to
        // RespPayWxData.
        Flowable<RespPayWxData> flowable =
                _getApiServer()
                        .postCartOrderSubmitPayWx(access_token, cart_id, address_id, goods_message, is_score, shopAccounts)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //--------------------购物车确认订单提交 支付宝支付-------------------
    public Flowable<RespPayAlipay> postCartOrderSubmitPayAlipay(String access_token, String cart_id, int address_id,
                                                                String goods_message, int is_score,
                                                                String shopAccounts) {
        // Identical argument list to the WeChat cart submit. Only the ApiServer method and the
        // RespPayAlipay result type differ.
        Flowable<RespPayAlipay> flowable =
                _getApiServer()
                        .postCartOrderSubmitPayAlipay(access_token, cart_id, address_id, goods_message, is_score, shopAccounts)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    /**
     * A type int selects what is fetched, and the result is mapped to RespBHIndexData.
     */
    public Flowable<RespBHIndexData> getBHIndexData(String access_token, int type) {
        // Forwards access_token and type unchanged, like the other single-int lookups.
        Flowable<RespBHIndexData> flowable =
                _getApiServer()
                        .getBHIndexData(access_token, type)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }


    //----------------------------自动拼团----------------------------
    public Flowable<RespMemInfo> autoJoinGroupBuy(String token) {
        // The only argument is the token. The result is mapped to RespMemInfo rather than a
        // group-buy details model.
        Flowable<RespMemInfo> flowable =
                _getApiServer()
                        .autoJoinGroupBuy(token)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------会员排行榜----------------------------
    public Flowable<List<RespRank>> getRankList(String token, String key, int size) {
        // key is a String and size an int. This overload sends size, and the one below omits it.
        Flowable<List<RespRank>> flowable =
                _getApiServer()
                        .getRankList(token, key, size)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------会员排行榜----------------------------
    public Flowable<List<RespRank>> getRankList(String token, String key) {
        // The two-argument form. Java picks it when no size is given, and it calls a separate
        // ApiServer overload.
        Flowable<List<RespRank>> flowable =
                _getApiServer()
                        .getRankList(token, key)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------最近拼团----------------------------
    public Flowable<RespNewPin> getNewPinList(String token) {
        // Takes the token alone and yields a single RespNewPin, not a List.
        Flowable<RespNewPin> flowable =
                _getApiServer()
                        .getNewPinList(token)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------直播视频列表----------------------------
    public Flowable<RespLive> getLiveAndVideo(String access_token, int page, int cate_id) {
        // page then cate_id. Both are ints, so their order matters at the call site.
        Flowable<RespLive> flowable =
                _getApiServer()
                        .getLiveAndVideo(access_token, page, cate_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------直播视频详情----------------------------
    public Flowable<RespVideoDetails> getVideoDetails(String access_token, int id) {
        // Looks up one video by int id and maps the result to RespVideoDetails.
        Flowable<RespVideoDetails> flowable =
                _getApiServer()
                        .getVideoDetails(access_token, id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------我的中心信息----------------------------
    public Flowable<RespMine> getMineData(String access_token) {
        // A token-only request whose reply becomes one RespMine item.
        Flowable<RespMine> flowable =
                _getApiServer()
                        .getMineData(access_token)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------设置中心信息----------------------------
    public Flowable<RespUser> getSetData(String access_token) {
        // Yields a RespUser, the same model that loginByPwd and register emit, so the same
        // handling code can consume it.
        Flowable<RespUser> flowable =
                _getApiServer()
                        .getSetData(access_token)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------检查App版本更新----------------------------
    public Flowable<RespAppVersionRoot> postCheckAppVersion(String access_token) {
        // A POST-named request that takes only the token and emits RespAppVersionRoot.
        Flowable<RespAppVersionRoot> flowable =
                _getApiServer()
                        .postCheckAppVersion(access_token)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------修改头像----------------------------
    public Flowable<Object> postSetAvatar(String access_token, String head_pic) {
        // head_pic is a String forwarded as given. This method does no upload; postUploadPic is
        // the method that sends multipart data.
        Flowable<Object> flowable =
                _getApiServer()
                        .postSetAvatar(access_token, head_pic)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------修改昵称----------------------------
    public Flowable<Object> postSetName(String access_token, String nickname) {
        // nickname passes through untrimmed, and an empty string is sent as is.
        Flowable<Object> flowable =
                _getApiServer()
                        .postSetName(access_token, nickname)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------修改登录密码----------------------------
    public Flowable<Object> postSetPass(String access_token, String password) {
        // A single password String follows the token. There is no confirmation field, unlike
        // findPass.
        Flowable<Object> flowable =
                _getApiServer()
                        .postSetPass(access_token, password)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------验证手机号----------------------------
    public Flowable<Object> postVerMobile(String access_token, String mobile, String code) {
        // Takes mobile and code, the same parameters as postSetMobile below, but calls a different
        // ApiServer method.
        Flowable<Object> flowable =
                _getApiServer()
                        .postVerMobile(access_token, mobile, code)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------提交新手机号保存----------------------------
    public Flowable<Object> postSetMobile(String access_token, String mobile, String code) {
        // Identical signature to postVerMobile. Only the ApiServer method differs, so mixing the
        // two up at a call site still compiles.
        Flowable<Object> flowable =
                _getApiServer()
                        .postSetMobile(access_token, mobile, code)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------设置支付密码----------------------------
    public Flowable<Object> postSetPayPass(String access_token, String old_password, String new_password, String verify_password) {
        // Three password Strings are sent in order: old, new and verify. None of them are compared
        // here.
        Flowable<Object> flowable =
                _getApiServer()
                        .postSetPayPass(access_token, old_password, new_password, verify_password)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------地址列表----------------------------
    public Flowable<List<RespAddress>> getAddressList(String access_token) {
        // The token alone brings back the whole List of RespAddress in one emission.
        Flowable<List<RespAddress>> flowable =
                _getApiServer()
                        .getAddressList(access_token)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------地址详情----------------------------
    public Flowable<RespAddress> getAddressDetails(String access_token, int address_id) {
        // One address by int id, mapped to a single RespAddress.
        Flowable<RespAddress> flowable =
                _getApiServer()
                        .getAddressDetails(access_token, address_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------设置默认地址----------------------------
    public Flowable<Object> setDefaultAddress(String access_token, int address_id) {
        // The name lacks the post prefix, but the pattern is the same: the address id is forwarded
        // and an Object is emitted.
        Flowable<Object> flowable =
                _getApiServer()
                        .setDefaultAddress(access_token, address_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------删除地址----------------------------
    public Flowable<Object> postDeleteAddress(String access_token, int address_id) {
        // Only the address id is sent, with the same shape as setDefaultAddress.
        Flowable<Object> flowable =
                _getApiServer()
                        .postDeleteAddress(access_token, address_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------添加收货地址----------------------------
    public Flowable<Object> postAddAddress(String access_token, int country, int province, int city, String address, String consignee, String mobile, int is_default) {
        // Carries country, province and city as ints, plus address, consignee, mobile and
        // is_default. All eight values are forwarded in declaration order.
        Flowable<Object> flowable =
                _getApiServer()
                        .postAddAddress(access_token, country, province, city, address, consignee, mobile, is_default)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------修改收货地址----------------------------
    public Flowable<Object> postAddressChange(String access_token, int address_id, int country, int province, String address, String consignee, String mobile, int is_default, int district) {
        // Its parameter list differs from postAddAddress: address_id comes first, there is no city
        // argument, and district is the last int. Arguments cannot be copied between the two calls
        // position for position.
        Flowable<Object> flowable =
                _getApiServer()
                        .postAddressChange(access_token, address_id, country, province, address, consignee, mobile, is_default, district)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------设置常住地----------------------------
    public Flowable<Object> postSetPlaceOfDomicile(String access_token, int district_id) {
        // A single district_id int follows the token.
        Flowable<Object> flowable =
                _getApiServer()
                        .postSetPlaceOfDomicile(access_token, district_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------获取省份----------------------------
    public Flowable<List<RespAddressCode>> getProvince(String access_token) {
        // A token-only request for the top-level List of RespAddressCode.
        Flowable<List<RespAddressCode>> flowable =
                _getApiServer()
                        .getProvince(access_token)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------获取省份的下级----------------------------
    public Flowable<List<RespAddressCode>> getNextArea(String access_token, int id) {
        // Takes an int id and returns a List of the same RespAddressCode type as getProvince, so
        // results from either call can feed the same picker code.
        Flowable<List<RespAddressCode>> flowable =
                _getApiServer()
                        .getNextArea(access_token, id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------Bh豆余额充值----------------------------
    public Flowable<Object> postBHPeasRecharge(String access_token, String amount, String pay_code) {
        // amount is a String, not a number, so formatting and decimal places are left to the
        // caller. pay_code is forwarded alongside it.
        Flowable<Object> flowable =
                _getApiServer()
                        .postBHPeasRecharge(access_token, amount, pay_code)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------微信支付充值----------------------------
    public Flowable<RespPayWxData> postBHPeasRechargeWx(String access_token, String amount, String pay_code) {
        // Same three Strings as postBHPeasRecharge, but the reply is mapped to RespPayWxData for
        // the WeChat flow.
        Flowable<RespPayWxData> flowable =
                _getApiServer()
                        .postBHPeasRechargeWx(access_token, amount, pay_code)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------支付宝支付充值----------------------------
    public Flowable<RespPayAlipay> postBHPeasRechargeAlipay(String access_token, String amount, String pay_code) {
        // Same three Strings again, with the reply mapped to RespPayAlipay. The three recharge
        // calls differ only in endpoint and return type.
        Flowable<RespPayAlipay> flowable =
                _getApiServer()
                        .postBHPeasRechargeAlipay(access_token, amount, pay_code)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------钱包详情----------------------------
    public Flowable<RespWalletData> getWalletDetails(String access_token, int type, int page) {
        // type then page, both ints. The result is a RespWalletData rather than a bare List.
        Flowable<RespWalletData> flowable =
                _getApiServer()
                        .getWalletDetails(access_token, type, page)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------我的信息（根据等级）----------------------------
    public Flowable<RespTeamFans> getTeamFans(String access_token, String level, int add_time, int page) {
        // level is a String while add_time and page are ints. All three are forwarded unchanged
        // after the token.
        Flowable<RespTeamFans> flowable =
                _getApiServer()
                        .getTeamFans(access_token, level, add_time, page)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------粉丝——详情----------------------------
    public Flowable<RespFansInfo> getFansInfo(String access_token, int id) {
        // Looks up one record by int id and maps the result to RespFansInfo.
        Flowable<RespFansInfo> flowable =
                _getApiServer()
                        .getFansInfo(access_token, id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------孚惠豆转为E币----------------------------
    public Flowable<Object> postFhToEBuy(String access_token, String number) {
        // number is a String, so the amount is sent in whatever textual form the caller chooses.
        Flowable<Object> flowable =
                _getApiServer()
                        .postFhToEBuy(access_token, number)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------佣金提现类型----------------------------
    public Flowable<List<RespWithDrawType>> postBalanceWithdrawalType(String access_token) {
        // Named post but takes only the token. It emits the List of RespWithDrawType entries.
        Flowable<List<RespWithDrawType>> flowable =
                _getApiServer()
                        .postBalanceWithdrawalType(access_token)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------佣金提现----------------------------
    public Flowable<Object> postBalanceWithdrawal(String access_token, String money, String cat_id) {
        // money and cat_id are both Strings. This three-argument form omits bank_id and resolves
        // to the matching ApiServer overload.
        Flowable<Object> flowable =
                _getApiServer()
                        .postBalanceWithdrawal(access_token, money, cat_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------佣金提现----------------------------
    public Flowable<Object> postBalanceWithdrawal(String access_token, String money, String cat_id,
                                                  String bank_id) {
        // The four-argument overload adds bank_id. Since all four arguments are Strings, swapping
        // cat_id and bank_id compiles without complaint.
        Flowable<Object> flowable =
                _getApiServer()
                        .postBalanceWithdrawal(access_token, money, cat_id, bank_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------惠豆券提现----------------------------
    public Flowable<Object> postBHJWithdrawal(String access_token, String money, int cat_id) {
        // Unlike postBalanceWithdrawal, cat_id here is an int, while money is still a String.
        Flowable<Object> flowable =
                _getApiServer()
                        .postBHJWithdrawal(access_token, money, cat_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------孚惠豆转为余额----------------------------
    public Flowable<Object> postBhPeasToBalance(String access_token, String number) {
        // Same shape as postFhToEBuy, with a String number after the token, but aimed at a
        // different ApiServer method.
        Flowable<Object> flowable =
                _getApiServer()
                        .postBhPeasToBalance(access_token, number)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------绑定支付宝----------------------------
    public Flowable<Object> postBindAlipay(String access_token, String alipay, String alipay_name, String mobile, String code) {
        // Four Strings follow the token in the order alipay, alipay_name, mobile, code. They are
        // not checked here.
        Flowable<Object> flowable =
                _getApiServer()
                        .postBindAlipay(access_token, alipay, alipay_name, mobile, code)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------绑定微信----------------------------
    public Flowable<Object> postBindWx(String access_token, String openid, String wx_nickname, String wx_pic_url) {
        // openid, wx_nickname and wx_pic_url are forwarded as given.
        Flowable<Object> flowable =
                _getApiServer()
                        .postBindWx(access_token, openid, wx_nickname, wx_pic_url)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------已绑定银行卡列表----------------------------
    public Flowable<List<RespBank>> getBindBankList(String access_token) {
        // The token alone brings back the List of RespBank.
        Flowable<List<RespBank>> flowable =
                _getApiServer()
                        .getBindBankList(access_token)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------删除银行卡----------------------------
    public Flowable<Object> postDeleteBank(String access_token, int id) {
        // Removes by int id and emits an Object to signal the outcome.
        Flowable<Object> flowable =
                _getApiServer()
                        .postDeleteBank(access_token, id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------绑定银行卡----------------------------
    public Flowable<Object> postBindBank(String access_token, String bank_card, String bank_name, String bank_branch, String real_name, String mobile, String code) {
        // Six Strings follow the token, in the order bank_card, bank_name, bank_branch, real_name,
        // mobile, code. The order must match ApiServer.postBindBank exactly.
        Flowable<Object> flowable =
                _getApiServer()
                        .postBindBank(access_token, bank_card, bank_name, bank_branch, real_name, mobile, code)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------学院列表----------------------------
    public Flowable<List<RespCollege>> getCollegeList(String access_token) {
        // A token-only list request. Its items share the RespCollege type with the details call
        // below.
        Flowable<List<RespCollege>> flowable =
                _getApiServer()
                        .getCollegeList(access_token)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------学院详情----------------------------
    public Flowable<RespCollege> getCollegeDetails(String access_token, int id) {
        // Looks up one entry by int id, producing the same RespCollege type used in the list.
        Flowable<RespCollege> flowable =
                _getApiServer()
                        .getCollegeDetails(access_token, id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------我的店铺--收益----------------------------
    public Flowable<RespShopIncomeData> getShopIncomeList(String access_token, int status, int page) {
        // status then page, with the result wrapped in RespShopIncomeData.
        Flowable<RespShopIncomeData> flowable =
                _getApiServer()
                        .getShopIncomeList(access_token, status, page)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------我的店铺--订单----------------------------
    public Flowable<List<RespShopOrder>> getShopOrderList(String access_token, Map<String, Object> params, int status, int page) {
        // Like getIndexSearchGoodsList, a params map is passed on as the same reference, but here
        // status and page follow it as separate ints.
        Flowable<List<RespShopOrder>> flowable =
                _getApiServer()
                        .getShopOrderList(access_token, params, status, page)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------我的-收藏-店铺 商品列表----------------------------
    public Flowable<List<RespGoods>> getCollectionGoodsList(String access_token, int status, int page) {
        // status then page. Each emitted List holds RespGoods, the same model as the other goods
        // lists.
        Flowable<List<RespGoods>> flowable =
                _getApiServer()
                        .getCollectionGoodsList(access_token, status, page)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------我的-收藏-店铺-取消收藏----------------------------
    public Flowable<Object> deleteCollect(String access_token, int goods_id) {
        // Takes the goods id just like postCollectGoods, the call that adds the entry, and emits
        // an Object.
        Flowable<Object> flowable =
                _getApiServer()
                        .deleteCollect(access_token, goods_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------成为vip----------------------------
    public Flowable<RespVipIndex> getVipList(String access_token) {
        // Token-only. The result is mapped to RespVipIndex.
        Flowable<RespVipIndex> flowable =
                _getApiServer()
                        .getVipList(access_token)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------申请实体店----------------------------
    public Flowable<Object> postShopApply(String access_token, Map<String, Object> map) {
        // The whole application form travels in the map, which is forwarded as the same reference
        // without being read here.
        Flowable<Object> flowable =
                _getApiServer()
                        .postShopApply(access_token, map)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------地区选择----------------------------
    public Flowable<List<RespArea>> getShopArea(String access_token) {
        // Token-only, yielding the List of RespArea.
        Flowable<List<RespArea>> flowable =
                _getApiServer()
                        .getShopArea(access_token)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------被拒后店铺信息----------------------------
    public Flowable<RespStore> getRefuseStoreDetails(String access_token, String store_id) {
        // store_id is a String here, unlike the int ids most other lookups take.
        Flowable<RespStore> flowable =
                _getApiServer()
                        .getRefuseStoreDetails(access_token, store_id)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }

    //----------------------------邀请码----------------------------
    public Flowable<RespShareUrl> getShareUrl(String access_token) {
        // Token-only, emitting a single RespShareUrl.
        Flowable<RespShareUrl> flowable =
                _getApiServer()
                        .getShareUrl(access_token)
                        .map(new ModelHandler<>());
        return _handleAfter(flowable);
    }


    /**
     * The holder idiom: this class is loaded, and its field initialized, only when getInstance
     * first reads mInstance.
     */
    private static class ApiManagerInner {
        /**
         * Final and static, so the JVM's class initialization guarantees that every thread sees
         * the same fully constructed ApiManager.
         */
        private static final ApiManager mInstance = new ApiManager();
    }
}
