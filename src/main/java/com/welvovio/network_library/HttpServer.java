/*
 * Maps each app-level API action to one asynchronous HTTP call, so callers pass plain values or a
 * prepared request object plus a typed GsonCallBack and never build URLs themselves. Methods that
 * take raw values such as a token, phone number or type first wrap them in a small request object.
 * Methods that take a request object forward it unchanged. Every method except deleteMessage goes
 * through HttpUtils.HttpPost, which serializes the request to JSON with Gson and later parses the
 * reply into the response class named here, so each method pairs a response class with the
 * matching callback type; deleteMessage uses HttpUtils.HttpGet instead. The only shared state is
 * the Context from the constructor, and the methods need no particular call order among
 * themselves.
 */
package com.welvovio.network_library;

import android.content.Context;

import com.welvovio.network_library.request.AdReq;
import com.welvovio.network_library.request.AdShareFabulousReq;
import com.welvovio.network_library.request.Apply2MasterReq;
import com.welvovio.network_library.request.BinDingReq;
import com.welvovio.network_library.request.CodeLoginReq;
import com.welvovio.network_library.request.EvaluateReq;
import com.welvovio.network_library.request.ForgetPasswordReq;
import com.welvovio.network_library.request.MasterReq;
import com.welvovio.network_library.request.ModifyHeadDecorateReq;
import com.welvovio.network_library.request.ModifyUserInfoReq;
import com.welvovio.network_library.request.NewClassroomReq;
import com.welvovio.network_library.request.PayInfoReq;
import com.welvovio.network_library.request.PhoneLoginReq;
import com.welvovio.network_library.request.PhoneReq;
import com.welvovio.network_library.request.ReceiptReq;
import com.welvovio.network_library.request.RegisterReq;
import com.welvovio.network_library.request.ReleaseAdvertReq;
import com.welvovio.network_library.request.ReleaseWorkOrderReq;
import com.welvovio.network_library.request.RuleReq;
import com.welvovio.network_library.request.SearchCardReq;
import com.welvovio.network_library.request.ShareOrderReq;
import com.welvovio.network_library.request.SuperiorInfoReq;
import com.welvovio.network_library.request.TokenReq;
import com.welvovio.network_library.request.TokenTypeReq;
import com.welvovio.network_library.request.TypeReq;
import com.welvovio.network_library.request.UploadVoucherReq;
import com.welvovio.network_library.request.WXLoginReq;
import com.welvovio.network_library.respons.AdResp;
import com.welvovio.network_library.respons.Apply2MasterResp;
import com.welvovio.network_library.respons.BannerResp;
import com.welvovio.network_library.respons.BaseRespons;
import com.welvovio.network_library.respons.BindWxResp;
import com.welvovio.network_library.respons.CardResp;
import com.welvovio.network_library.respons.EvaluateLableResp;
import com.welvovio.network_library.respons.EvaluateResp;
import com.welvovio.network_library.respons.FabulousResp;
import com.welvovio.network_library.respons.ForgetPasswordResp;
import com.welvovio.network_library.respons.HeadDecorateResp;
import com.welvovio.network_library.respons.HomeOpenServiceResp;
import com.welvovio.network_library.respons.HomeResp;
import com.welvovio.network_library.respons.LoginOutResp;
import com.welvovio.network_library.respons.LoginResp;
import com.welvovio.network_library.respons.MasterResp;
import com.welvovio.network_library.respons.ModifyHeadDecorateResp;
import com.welvovio.network_library.respons.ModifyUserInfoResp;
import com.welvovio.network_library.respons.MoreCardResp;
import com.welvovio.network_library.respons.MyIntegralResp;
import com.welvovio.network_library.respons.MyQRCodeResp;
import com.welvovio.network_library.respons.NewClassroomResp;
import com.welvovio.network_library.respons.PayInfoResp;
import com.welvovio.network_library.respons.PlatResp;
import com.welvovio.network_library.respons.ReceiptResp;
import com.welvovio.network_library.respons.RegisterResp;
import com.welvovio.network_library.respons.ReleaseAdvertResp;
import com.welvovio.network_library.respons.ReleaseWorkOrderResp;
import com.welvovio.network_library.respons.RuleResp;
import com.welvovio.network_library.respons.ShareOrderResp;
import com.welvovio.network_library.respons.SuperiorInfoResp;
import com.welvovio.network_library.respons.TradingHallResp;
import com.welvovio.network_library.respons.UpVoucherResp;
import com.welvovio.network_library.respons.UserInfoResp;
import com.welvovio.network_library.respons.UserProfitResp;
import com.welvovio.network_library.respons.VerificationCodeResp;
import com.welvovio.network_library.respons.VersionUpdateResp;
import com.welvovio.network_library.respons.WorkTypeResp;

/**
 * Each method builds a new HttpUtils around the stored context, so nothing carries over from one
 * request to the next except that context.
 */
public class HttpServer {

    /**
     * The only state this class keeps; it is handed to every HttpUtils created here, which passes
     * it to OkHttpUtil.getDefault for POST and GET calls.
     */
    private Context context;

    public HttpServer(Context context){
        this.context = context;
    }


    /**
     * 删除消息
     */
    public void deleteMessage(String url, int id, GsonCallBack<BaseRespons> back) {
        // The id is appended to url with no separator added, so url must already end where the id
        // belongs: a url ending in "/del/" with id 7 requests a url ending in "/del/7". No body is
        // sent, and the reply is parsed into the generic BaseRespons rather than a dedicated type.
        new HttpUtils(context).HttpGet(url, String.valueOf(id), BaseRespons.class, back);
    }

    /**
     * 验证码登录
     */
    public void codeLogin(String phone, String code, GsonCallBack<LoginResp> back) {
        // Phone and code are sent together in the JSON body; codeLogin, phoneLogin and WXLogin all
        // parse into LoginResp, so one callback type can serve every login path.
        CodeLoginReq codeLoginReq = new CodeLoginReq(phone,code);
        new HttpUtils(context).HttpPost("https://server.example/api/login/code_login",codeLoginReq, LoginResp.class,back);
    }

    /**
     * 密码登录
     */
    public void phoneLogin(String phone, String password, GsonCallBack<LoginResp> back) {
        // The password goes into the JSON body exactly as given; this method does not transform
        // it.
        PhoneLoginReq phoneLoginReq = new PhoneLoginReq(phone,password);
        new HttpUtils(context).HttpPost("https://server.example/api/login/phone_login",phoneLoginReq, LoginResp.class,back);
    }

    /**
     * 微信登录
     */
    public void WXLogin(String code, GsonCallBack<LoginResp> back) {
        // The code string is the request's only input; bindWX sends the same WXLoginReq type to a
        // different endpoint and parses BindWxResp instead.
        WXLoginReq wxLoginReq = new WXLoginReq(code);
        new HttpUtils(context).HttpPost("https://server.example/api/login/weixin_login",wxLoginReq, LoginResp.class,back);
    }

    /**
     * 绑定用户信息
     */
    public void binDing(BinDingReq binDingReq, GsonCallBack<LoginResp> back) {
        // The caller builds BinDingReq; the reply is parsed as LoginResp, the same type the login
        // calls use.
        new HttpUtils(context).HttpPost("https://server.example/api/login/binding_usermsg",binDingReq, LoginResp.class,back);
    }

    /**
     * 发布列表
     */
    public void master(String token, String type, GsonCallBack<MasterResp> back) {
        // Both token and type are strings here, whereas reqPlat and reqBanner pass an int type
        // through TokenTypeReq.
        MasterReq masterReq = new MasterReq(token,type);
        new HttpUtils(context).HttpPost("https://server.example/api/user/release_lists",masterReq, MasterResp.class,back);
    }

    /**
     * 忘记密码
     */
    public void forgetPassword(ForgetPasswordReq forgetPasswordReq, GsonCallBack<ForgetPasswordResp> back) {
        // ForgetPasswordReq is sent unchanged; no token or other field is added by this class.
        new HttpUtils(context).HttpPost("https://server.example/api/login/forget_pass",forgetPasswordReq, ForgetPasswordResp.class,back);
    }

    /**
     * 首页
     */
    public void home(String token, GsonCallBack<HomeResp> back) {
        // This and every other method that takes only a token wrap it in TokenReq; they differ
        // only in endpoint and response class, so adding another token-only call means copying
        // this pattern with a new path and response type.
        TokenReq req = new TokenReq(token);
        new HttpUtils(context).HttpPost("https://server.example/api/user/index",req, HomeResp.class,back);
    }

    /**
     * 交易大厅
     */
    public void tradingHall(String token, GsonCallBack<TradingHallResp> back) {
        TokenReq req = new TokenReq(token);
        new HttpUtils(context).HttpPost("https://server.example/api/user/tran_lists",req, TradingHallResp.class,back);
    }

    /**
     * 广告列表
     */
    public void reqAdList(AdReq adReq, GsonCallBack<AdResp> back) {
        // Paging or filter values, if any, live in the caller-built AdReq; this method adds
        // nothing to it.
        new HttpUtils(context).HttpPost("https://server.example/api/user/advert_list",adReq, AdResp.class,back);
    }

    /**
     * 广告点赞、分享
     */
    public void adShareFabulous(AdShareFabulousReq req, GsonCallBack<FabulousResp> back) {
        // One endpoint serves both the like and the share action, so which one happens is decided
        // by the fields of the AdShareFabulousReq the caller built.
        new HttpUtils(context).HttpPost("https://server.example/api/user/advert_act",req, FabulousResp.class,back);
    }

    /**
     * 我的积分列表
     */
    public void reqMyIntegral(String token, GsonCallBack<MyIntegralResp> back) {
        TokenReq req = new TokenReq(token);
        new HttpUtils(context).HttpPost("https://server.example/api/order/my_goods",req, MyIntegralResp.class,back);
    }

    /**
     * 申请成为上门
     */
    public void apply2Master(Apply2MasterReq req, GsonCallBack<Apply2MasterResp> back) {
        // The application data comes entirely from the caller's Apply2MasterReq; the reply type
        // Apply2MasterResp is fixed here.
        new HttpUtils(context).HttpPost("https://server.example/api/user/bemaster",req, Apply2MasterResp.class,back);
    }

    /**
     * 服务类型
     */
    public void reqWorkList(String token, GsonCallBack<WorkTypeResp> back) {
        TokenReq req = new TokenReq(token);
        new HttpUtils(context).HttpPost("https://server.example/api/user/get_worklist",req, WorkTypeResp.class,back);
    }

    /**
     * 个人收益
     */
    public void reqUserProfit(String token, GsonCallBack<UserProfitResp> back) {
        TokenReq req = new TokenReq(token);
        new HttpUtils(context).HttpPost("https://server.example/api/user/get_user_profit",req, UserProfitResp.class,back);
    }

    /**
     * 平台收益
     */
    public void reqPlat(String token, int type, GsonCallBack<PlatResp> back) {
        // type travels as an int inside TokenTypeReq; this method does not check its range.
        TokenTypeReq typeReq = new TokenTypeReq(token,type);
        new HttpUtils(context).HttpPost("https://server.example/api/user/get_plat",typeReq, PlatResp.class,back);
    }

    /**
     * 广告信息发布
     */
    public void releaseAdvert(ReleaseAdvertReq req, GsonCallBack<ReleaseAdvertResp> back) {
        new HttpUtils(context).HttpPost("https://server.example/api/user/release_advert",req, ReleaseAdvertResp.class,back);
    }

    /**
     * 获取banner
     */
    public void reqBanner(String token, int type, GsonCallBack<BannerResp> back){
        // Uses the two-argument TokenTypeReq constructor, so no uid is set; the overload below
        // reaches the same endpoint with a uid.
        TokenTypeReq typeReq = new TokenTypeReq(token,type);
        new HttpUtils(context).HttpPost("https://server.example/api/user/get_banner",typeReq, BannerResp.class,back);
    }

    /**
     * 获取banner
     */
    public void reqBanner(String token, int type, int uid, GsonCallBack<BannerResp> back){
        // Same endpoint and response class as the overload above; only the extra uid in the
        // request body differs.
        TokenTypeReq typeReq = new TokenTypeReq(token,type,uid);
        new HttpUtils(context).HttpPost("https://server.example/api/user/get_banner",typeReq, BannerResp.class,back);
    }

    /**
     * 找卡
     */
    public void searchCard(SearchCardReq req, GsonCallBack<CardResp> back){
        // Search criteria come from the caller's SearchCardReq; the matches are parsed into
        // CardResp.
        new HttpUtils(context).HttpPost("https://server.example/api/user/search",req, CardResp.class,back);
    }

    /**
     * 修改用户信息
     */
    public void modifyUserInfo(ModifyUserInfoReq req, GsonCallBack<ModifyUserInfoResp> back){
        new HttpUtils(context).HttpPost("https://server.example/api/user/act_user",req, ModifyUserInfoResp.class,back);
    }

    /**
     * 退出登录
     */
    public void loginOut(String token, GsonCallBack<LoginOutResp> back){
        TokenReq req = new TokenReq(token);
        // The token is sent to the logout endpoint; this class holds no login state of its own, so
        // nothing is cleared locally here.
        new HttpUtils(context).HttpPost("https://server.example/api/login/logout",req, LoginOutResp.class,back);
    }

    /**
     * 获取验证码
     */
    public void reqVerificationCode(String phone, GsonCallBack<VerificationCodeResp> back){
        PhoneReq phoneReq = new PhoneReq(phone);
        // Only the phone number is sent, wrapped in PhoneReq; no token is needed, unlike the user
        // endpoints.
        new HttpUtils(context).HttpPost("https://server.example/api/login/sendCode",phoneReq, VerificationCodeResp.class,back);
    }

    /**
     * 首页开通服务功能
     */
    public void reqHomeOpenService(String token, GsonCallBack<HomeOpenServiceResp> back){
        TokenReq req = new TokenReq(token);
        new HttpUtils(context).HttpPost("https://server.example/api/user/get_index_frame",req, HomeOpenServiceResp.class,back);
    }

    /**
     * 我的二维码
     */
    public void reqMyQRCode(String token, GsonCallBack<MyQRCodeResp> back){
        TokenReq req = new TokenReq(token);
        new HttpUtils(context).HttpPost("https://server.example/api/order/an_code",req, MyQRCodeResp.class,back);
    }

    /**
     * 上传凭证
     */
    public void upVoucher(UploadVoucherReq req, GsonCallBack<UpVoucherResp> back){
        // Upload of the voucher data itself is not done here: this posts the caller-built
        // UploadVoucherReq as JSON, while file bytes go through HttpUtils.postFile.
        new HttpUtils(context).HttpPost("https://server.example/api/user/upload_voucher",req, UpVoucherResp.class,back);
    }

    /**
     * 发布工作单
     */
    public void releaseWorkorder(ReleaseWorkOrderReq req, GsonCallBack<ReleaseWorkOrderResp> back){
        new HttpUtils(context).HttpPost("https://server.example/api/user/release_help",req, ReleaseWorkOrderResp.class,back);
    }

    /**
     * 评价标签
     */
    public void reqEvaluateLable(String token, GsonCallBack<EvaluateLableResp> back){
        TokenReq req = new TokenReq(token);
        new HttpUtils(context).HttpPost("https://server.example/api/order/label",req, EvaluateLableResp.class,back);
    }

    /**
     * 注册
     */
    public void register(RegisterReq req, GsonCallBack<RegisterResp> back){
        new HttpUtils(context).HttpPost("https://server.example/api/login/phone_reg",req, RegisterResp.class,back);
    }

    /**
     * 评价
     */
    public void evaluate(EvaluateReq req, GsonCallBack<EvaluateResp> back){
        // The caller-built EvaluateReq is posted as is, and the reply is parsed into EvaluateResp.
        new HttpUtils(context).HttpPost("https://server.example/api/order/operation_order",req, EvaluateResp.class,back);
    }

    /**
     * 最新课堂列表
     */
    public void reqNewClassroomList(NewClassroomReq req, GsonCallBack<NewClassroomResp> back){
        new HttpUtils(context).HttpPost("https://server.example/api/user/np_video",req, NewClassroomResp.class,back);
    }

    /**
     * 头饰列表
     */
    public void reqHeadDecorateList(String token, GsonCallBack<HeadDecorateResp> back){
        TokenReq req = new TokenReq(token);
        new HttpUtils(context).HttpPost("https://server.example/api/order/head_pendant",req, HeadDecorateResp.class,back);
    }

    /**
     * 修改头饰
     */
    public void modifyHeadDecorate(ModifyHeadDecorateReq req, GsonCallBack<ModifyHeadDecorateResp> back){
        new HttpUtils(context).HttpPost("https://server.example/api/order/set_pendant",req, ModifyHeadDecorateResp.class,back);
    }

    /**
     * 获取支付信息
     */
    public void reqPayInfo(PayInfoReq req, GsonCallBack<PayInfoResp> back){
        // The caller-built PayInfoReq is posted, and the reply is parsed into PayInfoResp for the
        // caller to use.
        new HttpUtils(context).HttpPost("https://server.example/api/user/pay_order",req, PayInfoResp.class,back);
    }

    /**
     * 接单
     */
    public void receipt(ReceiptReq req, GsonCallBack<ReceiptResp> back){
        new HttpUtils(context).HttpPost("https://server.example/api/user/act_release",req, ReceiptResp.class,back);
    }

    /**
     * 获取规则协议信息
     */
    public void reqRule(int type, GsonCallBack<RuleResp> back){
        // Besides the login calls, this is one of the few requests built here without a token:
        // only the int type is sent in RuleReq.
        RuleReq req = new RuleReq(type);
        new HttpUtils(context).HttpPost("https://server.example/api/login/rule",req, RuleResp.class,back);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String token, GsonCallBack<UserInfoResp> back){
        TokenReq req = new TokenReq(token);
        new HttpUtils(context).HttpPost("https://server.example/api/user/get_user_data",req, UserInfoResp.class,back);
    }

    /**
     * 获取上级信息
     */
    public void getSuperiorInfo(SuperiorInfoReq req, GsonCallBack<SuperiorInfoResp> back){
        // SuperiorInfoReq is caller-built and posted to a login endpoint, so it carries whatever
        // identifies the superior rather than a token added here.
        new HttpUtils(context).HttpPost("https://server.example/api/login/search_parent",req, SuperiorInfoResp.class,back);
    }

    /**
     * 获取更多卡信息
     */
    public void getMoreCard(String token, GsonCallBack<MoreCardResp> back){
        TokenReq req = new TokenReq(token);
        new HttpUtils(context).HttpPost("https://server.example/api/user/more_card",req, MoreCardResp.class,back);
    }

    /**
     * 分享订单
     */
    public void shareOrder(ShareOrderReq req, GsonCallBack<ShareOrderResp> back){
        new HttpUtils(context).HttpPost("https://server.example/api/user/share_order",req, ShareOrderResp.class,back);
    }

    /**
     * 绑定微信
     */
    public void bindWX(WXLoginReq req, GsonCallBack<BindWxResp> back){
        // Reuses WXLoginReq from WXLogin but targets a bind endpoint and parses BindWxResp, so the
        // same code value can either log in or bind depending on which method is called.
        new HttpUtils(context).HttpPost("https://server.example/api/user/weixin_bind",req, BindWxResp.class,back);
    }

    /**
     * 获取最新版本
     */
    public void getNewVersion(TypeReq req, GsonCallBack<VersionUpdateResp> back){
        // The reply is parsed into VersionUpdateResp; any comparison with the installed version is
        // left to the callback.
        new HttpUtils(context).HttpPost("https://server.example/api/login/get_version",req, VersionUpdateResp.class,back);
    }

}
