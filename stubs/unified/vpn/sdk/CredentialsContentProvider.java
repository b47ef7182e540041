package unified.vpn.sdk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the VPN SDK's credentials provider (the SDK is not served): answers the calls of
 * {@link CredentialsLoader} from the credentials source set on it. The reply carries the
 * "response" or the "exception"; there is no reply while no source is set.
 */
public class CredentialsContentProvider extends ContentProvider {
    @Nullable
    private static volatile Credentials.Source source;

    /** null leaves the provider with no source. */
    public static void setSource(@Nullable Credentials.Source credentialsSource) {
        source = credentialsSource;
    }

    @NonNull
    public static Uri contentUri(@NonNull Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".credentials");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        Credentials.Source current = source;
        if (current == null) {
            return null;
        }
        Bundle params = extras == null ? Bundle.EMPTY : extras;
        Bundle reply = new Bundle();
        try {
            switch (method) {
                case "load_credentials":
                case "get_credentials":
                    reply.putParcelable("response", current.load(params, method.equals("get_credentials")));
                    break;
                case "preload_credentials":
                    current.preload(params);
                    break;
                case "cancel_credentials":
                    current.cancel();
                    break;
                case "reporting_params":
                    return current.reportingParams(params);
                default:
                    return super.call(method, arg, extras);
            }
        } catch (Exception e) {
            reply.putSerializable("exception", e);
        }
        return reply;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }
}
