package com.cx.commonlib;

import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CommonUtil {

    /** The app's package name, which is also its FileProvider authority. */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** A money amount as plain text, at most two decimals and no trailing zeros: 25.0 -> "25", 0.1 * 3 -> "0.3". */
    public static String doubleToString(double value) {
        BigDecimal amount = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return amount.signum() == 0 ? "0" : amount.toPlainString();
    }

    /** The installed versionName, e.g. "1.2.0"; "0" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "0";
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}
