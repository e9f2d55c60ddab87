/*
 * Wraps a Context to answer permission, package and caller questions, delegating mostly to
 * PackageManager and AppOpsManager. Instant-app checks go to InstantAppDetector when the caller is
 * this process, and otherwise look the caller up by UID. Package ownership uses AppOps on KitKat
 * and later and the UID's package list below it.
 */
package app.instantapps;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import util.VersionUtils;

public class PermissionChecker {

    protected final Context context;

    public PermissionChecker(Context context) {
        super();
        this.context = context;
    }
    /**
     * checkCallingOrSelfPermission reports the caller's grant while a Binder call is being
     * handled, and this process's own grant otherwise.
     */
    public int checkSelfPermission(String perm) {
        return context.checkCallingOrSelfPermission(perm);
    }

    @ResultIgnorabilityUnspecified
    public int checkPermission(String perm, String packageName) {
        return context.getPackageManager().checkPermission(perm, packageName);
    }

    @ResultIgnorabilityUnspecified
    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        // Resolves ApplicationInfo with flags 0 and lets PackageManager produce the label; an
        // unknown package throws NameNotFoundException.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    @ResultIgnorabilityUnspecified
    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        String packageName;
        // When the Binder caller's UID equals this process's UID, the answer comes from
        // InstantAppDetector's cached check for this app.
        if(Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppDetector.isInstantApp(this.context);
        } else if(VersionUtils.isAtLeastO() && (packageName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid())) != null) {
            return this.context.getPackageManager().isInstantApp(packageName);
        } else {
            // Reached before Android O or when getNameForUid returns null; the caller then counts
            // as not an instant app.
            return false;
        }
    }

    @TargetApi(19)
    public final boolean checkPackageOwnership(int uid, String packageName) {
        if(VersionUtils.isAtLeastKitKat()) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService("appops");
                if(appOpsManager == null) {
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                } else {
                    // checkPackage throws SecurityException when the package does not belong to
                    // the UID, and the catch turns that into false.
                    appOpsManager.checkPackage(uid, packageName);
                    return true;
                }
            } catch (SecurityException e) {
                return false;
            }
        } else {
            // Below KitKat, ownership means the name appears in the UID's package list; a null
            // name or a null list yields false.
            String[] packages = this.context.getPackageManager().getPackagesForUid(uid);
            if(packageName != null && packages != null) {
                for (int i = 0; i < packages.length; ++i) {
                    if(packageName.equals(packages[i])) {
                        return true;
                    }
                }
            }

            return false;
        }
    }
}
