/*
 * Holds the server addresses the networking library uses, as string constants. API endpoints are
 * full literals on one host under its /api/ path, grouped by login, home page, cards, personal
 * data, adverts and sharing. In-app web page links are built by joining the private H5 root with a
 * page file name. Each page link ends in a question mark, so query parameters can be appended
 * straight after it. The class sends nothing itself; it only supplies text for other code to read.
 */
package com.welvovio.network_library;

/**
 * Every field is a static final String set from a literal or from H5 plus a literal, so each is a
 * compile-time constant that the Java compiler copies into any class reading it. After a URL here
 * is changed, classes that use it must be recompiled, or they keep the old text. H5 has to stay
 * declared above the page fields that use it, because naming it by simple name in an earlier
 * static initializer is an illegal forward reference. The class has no state and no methods; it is
 * read only through its static fields.
 */
public class Urls {

    /**
     * 上传文件
     */
    public static final String UPLOAD_IMAGE_FILE = "https://bus.app.example/api/login/upload";
    /**
     * 登录相关
     **/
    public static final String PHONE_LOGIN = "https://bus.app.example/api/login/phone_login";
    //注册
    public static final String REGISTER = "https://bus.app.example/api/login/phone_reg";
    //获取短信验证码
    public static final String REQ_VERIFICATION_CODE = "https://bus.app.example/api/login/sendCode";
    //微信登录
    public static final String WX_LOGIN = "https://bus.app.example/api/login/weixin_login";
    //微信绑定手机号
    public static final String BINDING = "https://bus.app.example/api/login/binding_usermsg";
    //获取新版本号
    public static final String NEW_VERSION = "https://bus.app.example/api/login/get_version";
    //获取注册规则
    public static final String REQRULE = "https://bus.app.example/api/login/rule";
    //获取上级用户信息
    public static final String REQ_SUPERIOR_INFO = "https://bus.app.example/api/login/search_parent";
    //修改资料
    public static final String MODIFY_USERINFO = "https://bus.app.example/api/user/act_user";
    //退出登录
    public static final String LOGIN_OUT = "https://bus.app.example/api/login/logout";
    //忘记密码
    public static final String FORGET_PASSWORD = "https://bus.app.example/api/login/forget_pass";
    //验证码登录
    public static final String CODE_LOGIN = "https://bus.app.example/api/login/code_login";

    /**
     * 首页相关
     **/
    //首页
    public static final String HOME = "https://bus.app.example/api/user/index";

    /**
     * 专家请帖
     **/
    public static final String RECEIPT = "https://bus.app.example/api/user/act_release";

    /**
     *  绿色万能卡
     **/
    //搜索卡
    public static final String SEARCH_CARD = "https://bus.app.example/api/user/search";
    //更多主卡
    public static final String MORE_CARD = "https://bus.app.example/api/user/more_card";

    /**
     * 我的相关
     **/
    //个人信息
    public static final String USERINFO = "https://bus.app.example/api/user/get_user_data";
    //我的积分列表
    public static final String MYINTEGRAL = "https://bus.app.example/api/order/my_goods";
    //新课堂
    public static final String NEWCLASSROOM = "https://bus.app.example/api/user/np_video";
    //申请大师
    public static final String APPLY2MASTER = "https://bus.app.example/api/user/bemaster";
    //专家列表
    public static final String MASTER = "https://bus.app.example/api/user/release_lists";
    //交易大厅
    public static final String TRADINGHALL = "https://bus.app.example/api/user/tran_lists";
    //获取支付的信息
    public static final String REQPAYINFO = "https://bus.app.example/api/user/pay_order";
    //获取支付方式的平台列表
    public static final String REQ_PLAT = "https://bus.app.example/api/user/get_plat";
    //获取用户收益
    public static final String REQ_USER_PROFIT = "https://bus.app.example/api/user/get_user_profit";
    //获取个人收益的项目列表
    public static final String REQ_WORKLIST = "https://bus.app.example/api/user/get_worklist";
    //获取轮播图片列表
    public static final String BANNER = "https://bus.app.example/api/user/get_banner";
    //上传凭证
    public static final String UPLOAD_VOUCHER = "https://bus.app.example/api/user/upload_voucher";
    //首页后台开启的的服务
    public static final String HOME_OPEN_SERVICE = "https://bus.app.example/api/user/get_index_frame";
    //发布工单
    public static final String RELEASE_WORKORDER = "https://bus.app.example/api/user/release_help";

    //发布广告
    public static final String RELEASE_ADVERT = "https://bus.app.example/api/user/release_advert";
    //广告列表
    public static final String ADLIST = "https://bus.app.example/api/user/advert_list";
    //广告点赞和分享
    public static final String AD_SHARE_FABULOUS = "https://bus.app.example/api/user/advert_act";
    /**
     *  H5页面根地址
     */
    private static final String H5 = "https://bus.app.example/bus/html/";

    //绑定微信
    public static final String BIND_WX = "https://bus.app.example/api/user/weixin_bind";
    /**
     * H5链接
     **/
    /*************************** 首页 ********************************/
    //消息
    public static final String H5_MESSAGE = H5 + "messages.html?";

    /*************************** 慧眼识薪 ****************************/
    //请出动力大师
    public static final String H5_MASTER = H5 + "search_detail.html?";

    /*************************** 智能大脑 ****************************/
    //关系
    public static final String H5_WORK = H5 + "relation_work.html?";

    /**************************** 绿色交易 ***************************/
    //绿色万能卡交易
    public static final String H5_TRANSACTION_AMOUNT = H5 + "transaction_amount.html?";
    //预约交易
   public static final String H5_YUYUE = H5 + "order_succeed.html?";
   //去支付
   public static final String H5_JUMP_PAY = H5 + "jump_pay.html?";
   //支付成功
   public static final String H5_PAYSUCCESS = H5 + "success_pay.html?";
   //交易明细
    public static final String H5_TRADE_DETAILS = H5 + "green_energy_two.html?";

    /**************************广告中心************************************/
    //广告收益
    public static final String H5_AD_INCOME = H5 + "advertising_income.html?";
    //广告收益详情
    public static final String H5_AD_DETAILS = H5 + "advert_details.html?";
    //查看投放的广告
    public static final String H5_LOOK_PUTIN_AD = H5 + "search_guanggao_put.html?";
    /**************************推广收益************************************/
    //jump to 推广收益（分红）
    public static final String H5_EXTENSION_INCOME = H5 + "tuiguang_income.html?";
    //jump to 今日收益
    public static final String H5_TODAY_INCOME = H5 + "today_income.html?";
    //jump to 分享链接
    public static final String H5_FENHONG = H5 + "fenhong.html?";

    /**************************交易中心************************************/
    //jump to 交易详情
    public static final String H5_TRAN_CORE = H5 + "user/tran_lists.html?";
    /**************************我的收益************************************/
    //累计积分
    public static final String H5_INTEGRAL_INCOME = H5 + "jifen_income.html?";
    //同城收益
    public static final String H5_SAMECITY_INCOME = H5 + "tongcheng_income.html?";

    /**************************绿色电力十积分************************************/
    //绿色电力十积分
    public static final String H5_GREEN_POWER_CION = H5 + "green_currency.html?";
    //绿色能量详情
    public static final String H5_GREEN_ENERGY = H5 + "green_energy_detail.html?";
    //兑换详情
    public static final String H5_EXCHANGE_DETAILS = H5 + "my_integration.html?";
    /**************************积分商城************************************/
    //积分商城
    public static final String H5_MALL = H5 + "commodity_list.html?";

    /**************************积分详情************************************/
    //积分详情
    public static final String H5_INTEGRAL_DETAILS = H5 + "integral_details.html?";
    //商品详情
    public static final String H5_GIFT_DETAILS = H5 + "order/goods_details.html?";

    /************************ 个人中心 **************************************/
    //预约详情
    public static final String H5_MYYUYUE = H5 + "my_yuyue.html?";
    //我的地址
    public static final String H5_MY_ADRESS = H5 + "my_adress.html?";
    //我的订单
    public static final String H5_MYORDER = H5 + "my_order.html?";
    //我的交易
    public static final String H5_MYDEAL = H5 + "my_deal.html?";
    //我的团队
    public static final String H5_MYTEAM = H5 + "my_team.html?";
    //绑定支付宝
    public static final String H5_BINDINGALIPAY = H5 + "alipay_bind.html?";
    //绑定银行卡
    public static final String H5_BINDING_BANKCARD = H5 + "binding_bank_card.html?";
    //充值中心
    public static final String H5_RECHARGE_CENTER = H5 + "rechange_center.html?";
    //修改昵称
    public static final String H5_MODIFYNICKNAME= H5 + "change_nickname.html?";
    //添加地址
    public static final String H5_ADDADRESS = H5 + "shipping_adress.html?";

    /*************************************礼券中心 ***************************/
    public static final String H5_GIFT_DETAIL = H5 + "gift_detail.html?";

    /*************************************设置中心 *******************************/
    public static final String H5_MODIFY_PWD = H5 + "modify_pwd.html?";
    /**
     * As with the other page links, the H5 root ends in a slash and the page name starts without
     * one, so the join yields exactly one separator. A name such as user/tran_lists.html adds a
     * subfolder the same way. Because of the trailing question mark, a caller appends name=value
     * pairs directly; for example token=abc gives .../change_pay_psw.html?token=abc, and any
     * further pair is joined with an ampersand rather than a second question mark.
     */
    public static final String H5_MODIFY_PAY_PWD = H5 + "change_pay_psw.html?";
    /************************************分享内容 ******************************/
    //获取二维码接口
    public static final String MY_QR_CODE = "https://bus.app.example/api/order/an_code";

    //分享的数据
    public static final String SHAREORDER = "https://bus.app.example/api/user/share_order";
    /**
     * 获取个人头像挂件列表
     **/
    public static final String HEAD_DECORATE = "https://bus.app.example/api/order/head_pendant";
    /**
     * 修改当前头像挂件
     **/
    public static final String MODIFY_HEAD_DECORATE = "https://bus.app.example/api/order/set_pendant";

}
