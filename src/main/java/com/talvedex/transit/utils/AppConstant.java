package com.talvedex.transit.utils;

/**
 * Shared constants: SDK keys, the Weibo scope, payment result codes (0 success, 1 undone,
 * negatives for fail, cancel, unknown and network error) and payment types 1 to 3.
 */
public class AppConstant {

	public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";

	public static final String REDIRECT_URL = "http://www.sina.com.cn/";

	/**
	 * Weibo scope as one comma-separated string; each concatenated part must keep its trailing
	 * comma.
	 */
	public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			+ "follow_app_official_microblog," + "invitation_write";
	// 微信appid
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	// 微信 appsecret
	public static final String WX_APP_Secret = "YOUR_WX_APP_SECRET";
	// qq appid
	public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

	/** 支付结果 成功 */
	public static final int PAY_RESULT_SUCCESS = 0;
	/** 支付结果 未完成 */
	public static final int PAY_RESULT_UNDONE = 1;
	/** 支付结果 失败 */
	public static final int PAY_RESULT_FAIL = -1;
	/** 支付结果 取消 */
	public static final int PAY_RESULT_CANCEL = -2;
	/** 支付结果 未知 */
	public static final int PAY_RESULT_UNKNOW = -3;
	/** 支付结果 网络异常 */
	public static final int PAY_RESULT_NETERROR = -4;

	/** 支付方式 支付宝 */
	public static final int PAY_TYPE_ALI = 1;
	/** 支付方式 微信 */
	public static final int PAY_TYPE_WX = 2;
	/** 支付方式 银联 */
	public static final int PAY_TYPE_UNION = 3;

}
