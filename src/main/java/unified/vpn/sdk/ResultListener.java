/*
 * Callback that receives a single non-null result of unspecified type.
 */
package unified.vpn.sdk;

import androidx.annotation.NonNull;

public interface ResultListener {

    void onResult(
            @NonNull Object result
    );
}
