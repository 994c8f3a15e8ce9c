/*
 * Stores the signed-in user's session in one private SharedPreferences file, which getSp() opens
 * again on every getter and setter call. isLogin() only checks that a token is stored, and
 * logout() wipes every key except the first-run flag, so the agreement is not shown again after
 * signing out. Setters write with apply(), which updates the in-memory values at once and the disk
 * later.
 */
package com.bradetro.mle_buy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bradetro.mle_buy.MyApplication;

/**
 * The signed-in user's session, kept in SharedPreferences.
 */
public class UserUtils {
    /**
     * These key names are the stored file's format: renaming one loses any value saved under the
     * old name.
     */
    private static final String SP_NAME = "user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_MOBILE = "user_mobile";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_AVATAR = "user_avatar";
    private static final String KEY_USER_INVITE_CODE = "user_invite_code";
    private static final String KEY_PAY_PASS = "pay_pass";
    private static final String KEY_USER_FIRST = "user_first";

    private static SharedPreferences getSp() {
        return MyApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Clears the session; the first-run flag (agreement accepted) stays.
     */
    public static void logout() {
        boolean userFirst = getUserFirst();
        // Within one editor, clear() takes effect before the puts whatever their order, so the
        // flag written here survives; with no flag stored, the value read above is true and stays
        // true.
        getSp().edit().clear().putBoolean(KEY_USER_FIRST, userFirst).apply();
    }

    public static String getToken() {
        return getSp().getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        getSp().edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * 0 when no id has been stored, e.g. after logout().
     */
    public static int getUserId() {
        return getSp().getInt(KEY_USER_ID, 0);
    }

    public static void setUserId(int userId) {
        getSp().edit().putInt(KEY_USER_ID, userId).apply();
    }

    public static String getUserMobile() {
        return getSp().getString(KEY_USER_MOBILE, "");
    }

    public static void setUserMobile(String mobile) {
        getSp().edit().putString(KEY_USER_MOBILE, mobile).apply();
    }

    public static String getUserName() {
        return getSp().getString(KEY_USER_NAME, "");
    }

    public static void setUserName(String name) {
        getSp().edit().putString(KEY_USER_NAME, name).apply();
    }

    public static String getUserAvatar() {
        return getSp().getString(KEY_USER_AVATAR, "");
    }

    public static void setUserAvatar(String avatar) {
        getSp().edit().putString(KEY_USER_AVATAR, avatar).apply();
    }

    public static void setUserInviteCode(String inviteCode) {
        getSp().edit().putString(KEY_USER_INVITE_CODE, inviteCode).apply();
    }

    /**
     * 1 means the user has set a pay password.
     */
    public static int getPayPass() {
        return getSp().getInt(KEY_PAY_PASS, 0);
    }

    public static void setPayPass(int payPass) {
        getSp().edit().putInt(KEY_PAY_PASS, payPass).apply();
    }

    /**
     * True until the user agrees to the service agreement on the splash screen.
     */
    public static boolean getUserFirst() {
        // Defaults to true, so a fresh install, or a file without this key, shows the agreement.
        return getSp().getBoolean(KEY_USER_FIRST, true);
    }

    public static void setUserFirst(boolean userFirst) {
        getSp().edit().putBoolean(KEY_USER_FIRST, userFirst).apply();
    }
}
