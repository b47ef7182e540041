/*
 * Builds a StringStore from an Android Context and an AppConfig.
 */
package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

public interface StringStoreFactory {
    @NonNull
    StringStore create(@NonNull Context context, @NonNull AppConfig appConfig);
}
