/*
 * Finds the package that owns resources and reads string resources by name, returning null instead
 * of throwing when a lookup fails.
 */
package measurement;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.R$string;

public final class ResourceUtils
{
    public static String getAppPackageName(Context context)
    {
        String resourcePackageName;
        try {
            // The package that owns a known Play services string resource is used; if that
            // resource isn't found, the app's own package name is used.
            resourcePackageName = context.getResources().getResourcePackageName(R$string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            resourcePackageName = context.getPackageName();
        }
        return resourcePackageName;
    }

    public static final String getStringResource(String name, Resources resources, String packageName)
    {
        String value = null;
        // getIdentifier returns 0 for an unknown name, which skips the read and yields null; a
        // NotFoundException during the read also yields null.
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier != 0)
            try {
                value = resources.getString(identifier);
            } catch (Resources.NotFoundException e) {
                value = null;
            }
        return value;
    }
}
