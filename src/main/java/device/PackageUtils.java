package device;

import android.content.pm.PackageManager;

/**
 * A Huawei device is one with Huawei Mobile Services installed.
 */
public final class PackageUtils {
    public static boolean isHuaweiDevice(PackageManager packageManager) {
        try {
            packageManager.getPackageInfo("com.huawei.hwid", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
