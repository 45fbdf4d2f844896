/*
 * Keeps the signed-in user's profile in one private SharedPreferences file through a lazily
 * created, process-wide single instance. Each stored field has a save and a get method on its own
 * key; saves commit synchronously, and getters return 0 or null when the key is absent.
 * saveUserInfo() copies a login response into most of these keys one at a time, and clear()
 * empties the whole file.
 */
package com.talvedex.transit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvovio.network_library.bean.LoginBean;

public class SharedPreferencesUtil {
    /**
     * Holds the context from the first getInstance() call for the life of the process; contexts
     * passed to later calls are ignored.
     */
    private Context context;
    private static SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Looked up once in getSharePerferences() and cached, so later reads skip the lookup.
     */
    private SharedPreferences userInfoSpf;
    //本地数据保存字段
    private final String SPF_USERINFO = "SPF_USERINFO";
    private final String ID = "ID";
    private final String USER_ID = "USER_ID";
    private final String WX_ID = "WX_ID";
    private final String NICKNAME = "NICKNAME";
    private final String HEAD_URL = "HEAD_URL";
    private final String SEX = "SEX";
    private final String PHONE = "PHONE";
    private final String USERNAME = "USERNAME";
    private final String PASSWORD = "PASSWORD";
    private final String BALANCE = "BALANCE";
    private final String DAYPRICE = "DAYPRICE";

    private final String GPOWER = "GPOWER";
    private final String GCOIN = "GCOIN";
    private final String INTEGRAL = "INTEGRAL";
    private final String STATUS = "STATUS";
    private final String ALIPAYNAME = "ALIPAYNAME";
    private final String ALIPAYID = "ALIPAYID";
    private final String HEAD_DECORATE = "HEAD_DECORATE";
    private final String INVITE_CODE = "INVITE_CODE";
    private final String PARENTID = "PARENTID";
    private final String TOKEN = "TOKEN";
    private final String ISVIP = "ISVIP";
    private final String PAYPASS = "PAYPASS";
    private final String ISMASTER = "ISMASTER";
    private final String CURR_MONTH_MONEY = "CURR_MONTH_MONEY";
    private final String FNICKNAME = "FNICKNAME";
    private final String FHEADIMGURL = "FHEADIMGURL";
    private final String NEWMESSAGENUMBER = "NEWMESSAGENUMBER";
    private final String BANKCARD = "BANKCARD";
    /**
     * Its stored name is lower case, unlike the other keys; only the exact value matters when
     * reading back.
     */
    private final String VOUCHER_COUNT = "voucher_count";

    private SharedPreferencesUtil(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance on the first call only; the check and the assignment are not
     * synchronized.
     */
    public static SharedPreferencesUtil getInstance(Context context) {
        if (sharedPreferencesUtil == null) {
            sharedPreferencesUtil = new SharedPreferencesUtil(context);
        }
        return sharedPreferencesUtil;
    }

    /**
     * Every save and get goes through here, so the file name and MODE_PRIVATE are fixed in one
     * place.
     */
    private SharedPreferences getSharePerferences() {
        if (userInfoSpf == null) {
            userInfoSpf = context.getSharedPreferences(SPF_USERINFO, Context.MODE_PRIVATE);
        }
        return userInfoSpf;
    }


    public void saveId(int id) {
        // commit() writes to disk on the calling thread before returning; its boolean result is
        // not checked, so a failed write goes unnoticed.
        getSharePerferences().edit().putInt(ID, id).commit();
    }

    public int getId() {
        // Returns 0 both when nothing was saved and when 0 was saved; callers cannot tell the two
        // apart.
        return getSharePerferences().getInt(ID, 0);
    }


    public void saveWXId(String wxId) {
        getSharePerferences().edit().putString(WX_ID, wxId).commit();
    }

    public String getWXId() {
        // Returns null when the key was never saved or was removed by saving null.
        return getSharePerferences().getString(WX_ID, null);
    }

    public void saveNickName(String nickName) {
        getSharePerferences().edit().putString(NICKNAME, nickName).commit();
    }

    public String getNickName() {
        return getSharePerferences().getString(NICKNAME, null);
    }

    public void saveHeadUrl(String headUrl) {
        getSharePerferences().edit().putString(HEAD_URL, headUrl).commit();
    }

    public String getHeadUrl() {
        return getSharePerferences().getString(HEAD_URL, null);
    }

    public void saveSEX(int sex) {
        // Saved with putInt, so it must be read with getInt; reading an int key as a string throws
        // ClassCastException.
        getSharePerferences().edit().putInt(SEX, sex).commit();
    }

    public int getSEX() {
        return getSharePerferences().getInt(SEX, 0);
    }

    public void savePhone(String phone) {
        getSharePerferences().edit().putString(PHONE, phone).commit();
    }

    public String getPhone() {
        return getSharePerferences().getString(PHONE, null);
    }

    public void saveUserName(String userName) {
        getSharePerferences().edit().putString(USERNAME, userName).commit();
    }

    public String getUserName() {
        return getSharePerferences().getString(USERNAME, null);
    }

    public void savePassWord(String passWord) {
        getSharePerferences().edit().putString(PASSWORD, passWord).commit();
    }

    public String getPassWord() {
        return getSharePerferences().getString(PASSWORD, null);
    }

    public void saveUserId(String userId) {
        getSharePerferences().edit().putString(USER_ID, userId).commit();
    }

    public String getUserId() {
        return getSharePerferences().getString(USER_ID, null);
    }

    public void saveBalance(String balance) {
        getSharePerferences().edit().putString(BALANCE, balance).commit();
    }

    public String getBalance() {
        return getSharePerferences().getString(BALANCE, null);
    }

    public void saveDayprice(String dayprice) {
        getSharePerferences().edit().putString(DAYPRICE, dayprice).commit();
    }

    public String getDayprice() {
        return getSharePerferences().getString(DAYPRICE, null);
    }

    public void saveGpower(String gpower) {
        getSharePerferences().edit().putString(GPOWER, gpower).commit();
    }

    public String getGpower() {
        return getSharePerferences().getString(GPOWER, null);
    }

    public void saveGcoin(String gcoin) {
        getSharePerferences().edit().putString(GCOIN, gcoin).commit();
    }

    public String getGcoin() {
        return getSharePerferences().getString(GCOIN, null);
    }

    public void saveIntegral(String integral) {
        getSharePerferences().edit().putString(INTEGRAL, integral).commit();
    }

    public String getIntegral() {
        return getSharePerferences().getString(INTEGRAL, null);
    }

    public void saveStatus(int status) {
        getSharePerferences().edit().putInt(STATUS, status).commit();
    }

    public int getStatus() {
        return getSharePerferences().getInt(STATUS, 0);
    }

    public void savealipayName(String alipayName) {
        getSharePerferences().edit().putString(ALIPAYNAME, alipayName).commit();
    }

    public String getalipayName() {
        return getSharePerferences().getString(ALIPAYNAME, null);
    }

    public void savealipayId(String alipayId) {
        getSharePerferences().edit().putString(ALIPAYID, alipayId).commit();
    }

    public String getalipayId() {
        return getSharePerferences().getString(ALIPAYID, null);
    }

    public void saveHeadDecorate(String headDecorate) {
        getSharePerferences().edit().putString(HEAD_DECORATE, headDecorate).commit();
    }

    public String getheadDecorate() {
        return getSharePerferences().getString(HEAD_DECORATE, null);
    }

    public void saveInviteCode(String inviteCode) {
        getSharePerferences().edit().putString(INVITE_CODE, inviteCode).commit();
    }

    public String getInviteCode() {
        return getSharePerferences().getString(INVITE_CODE, null);
    }

    public void saveParentId(int parentId) {
        getSharePerferences().edit().putInt(PARENTID, parentId).commit();
    }

    public int getParentId() {
        return getSharePerferences().getInt(PARENTID, 0);
    }

    public void saveToken(String token) {
        getSharePerferences().edit().putString(TOKEN, token).commit();
    }

    public String getToken() {
        return getSharePerferences().getString(TOKEN, null);
    }

    public void saveIsVIP(int isVip) {
        getSharePerferences().edit().putInt(ISVIP, isVip).commit();
    }

    public int getIsVIP() {
        // Returns 0 until a value is saved, so a new install reads the same as a stored 0.
        return getSharePerferences().getInt(ISVIP, 0);
    }

    public void savePayPass(String payPass) {
        getSharePerferences().edit().putString(PAYPASS, payPass).commit();
    }

    public String getPayPass() {
        return getSharePerferences().getString(PAYPASS, null);
    }

    public void saveIsMaster(int isMaster) {
        getSharePerferences().edit().putInt(ISMASTER, isMaster).commit();
    }

    public int getIsMaster() {
        return getSharePerferences().getInt(ISMASTER, 0);
    }

    public void saveCurrMonthMoney(String currMonthMoney) {
        getSharePerferences().edit().putString(CURR_MONTH_MONEY, currMonthMoney).commit();
    }

    public String getCurrMonthMoney() {
        return getSharePerferences().getString(CURR_MONTH_MONEY, null);
    }

    public void saveFNickName(String fNickName) {
        getSharePerferences().edit().putString(FNICKNAME, fNickName).commit();
    }

    public String getFNickName() {
        return getSharePerferences().getString(FNICKNAME, null);
    }

    public void saveFHeadImgUrl(String fHeadImgUrl) {
        getSharePerferences().edit().putString(FHEADIMGURL, fHeadImgUrl).commit();
    }

    public String getFHeadImgUrl() {
        return getSharePerferences().getString(FHEADIMGURL, null);
    }

    public void saveNewMessageNumber(int newMessageNumber) {
        getSharePerferences().edit().putInt(NEWMESSAGENUMBER, newMessageNumber).commit();
    }

    public int getNewMessageNumber() {
        // Defaults to 0; saveUserInfo() never writes this key, so the count survives a new login
        // until it is saved again or clear() runs.
        return getSharePerferences().getInt(NEWMESSAGENUMBER, 0);
    }


    public void saveBankCard(String bankCard) {
        getSharePerferences().edit().putString(BANKCARD, bankCard).commit();
    }

    public String getBankCard() {
        return getSharePerferences().getString(BANKCARD, null);
    }
    public void saveVoucherCount(int voucherCount) {
        getSharePerferences().edit().putInt(VOUCHER_COUNT, voucherCount).commit();
    }

    public int getVoucherCount() {
        return getSharePerferences().getInt(VOUCHER_COUNT, 0);
    }
    /**
     * Each call below commits separately, so a full save is 29 synchronous writes, and a crash
     * partway leaves a mix of new and old values. Any string getter on the bean that returns null
     * removes that key instead of storing a value. CURR_MONTH_MONEY and NEWMESSAGENUMBER are not
     * written here, so earlier values remain. bean must not be null.
     */
    public void saveUserInfo(LoginBean bean) {
        // The int and string getters must match the types of the save methods, because each key is
        // later read back with the same type.
        saveId(bean.getId());
        saveWXId(bean.getOpenid());
        saveNickName(bean.getNickname());
        saveHeadUrl(bean.getHeadimgurl());
        saveSEX(bean.getSex());
        savePhone(bean.getPhone());
        saveUserName(bean.getUsername());
        // the login and payment passwords are not kept on the device (null removes an old copy)
        savePassWord(null);
        saveUserId(bean.getUser_id());
        saveBalance(bean.getBalance());
        saveDayprice(bean.getDayprice());
        saveGpower(bean.getGpower());
        saveGcoin(bean.getGcoin());
        saveIntegral(bean.getIntegral());
        saveStatus(bean.getStatus());
        savealipayName(bean.getAlipay_name());
        savealipayId(bean.getAlipay_id());
        saveHeadDecorate(bean.getHead_decorate());
        saveInviteCode(bean.getInvite_code());
        saveParentId(bean.getParentid());
        saveToken(bean.getToken());
        saveIsVIP(bean.getIsvip());
        savePayPass(null);
        saveIsMaster(bean.getIsmaster());
        saveFNickName(bean.getFnickname());
        saveFHeadImgUrl(bean.getFheadimgurl());
        saveBankCard(bean.getBank_card());
        saveVoucherCount(bean.getVoucher_count());
    }

    public void clear() {
        // Uses the static instance rather than this; because the constructor is private and only
        // getInstance() creates objects, both are the same object. Every key in the file is
        // removed, including those saveUserInfo() does not write.
        sharedPreferencesUtil.getSharePerferences().edit().clear().commit();

    }

}
