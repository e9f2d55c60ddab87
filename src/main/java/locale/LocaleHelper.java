/*
 * Builds a Context whose resources use the given locale, records it through AppContext.setContext,
 * and returns it.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import com.garrinix.util.AppContext;
import com.garrinix.util.FeatureFlags;

import java.util.Locale;

public class LocaleHelper {
    public static Context applyLocale(Context context, Locale locale) {
        Context updatedContext;
        Configuration config=context.getResources().getConfiguration();
        // Both branches set the primary locale. Only this branch also replaces the process-wide
        // default LocaleList and the configuration's locale list with a list holding just this
        // locale.
        if (FeatureFlags.isEnabled()) {
            config.setLocale(locale);
            LocaleList list = new LocaleList(locale);
            LocaleList.setDefault(list);
            config.setLocales(list);
            updatedContext = context.createConfigurationContext(config);
        } else {
            config.setLocale(locale);
            updatedContext = context.createConfigurationContext(config);
        }
        AppContext.setContext(updatedContext);
        return updatedContext;

    }

}
