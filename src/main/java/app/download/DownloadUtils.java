/*
 * Small download helpers: a keyword check on URLs, readable file sizes, backslash removal, a
 * process-wide TLS socket factory and dialog styling. Only the site check uses instance state; the
 * static helpers need no setup and no call order.
 */
package app.download;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.appcompat.R;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class DownloadUtils {
    /**
     * Filled in the constructor; public and mutable, so entries added later take part in the next
     * check.
     */
    public ArrayList<String> supportedSites;

    public DownloadUtils() {
        supportedSites = new ArrayList<>();

        supportedSites.add("twitter");
        supportedSites.add("vimeo");
        supportedSites.add("dailymotion");
    }

    /**
     * True if any keyword occurs anywhere in the URL, query included, so ?ref=vimeo matches too;
     * an empty list gives false, and a null URL throws.
     */
    public boolean isSupportedSite(String url) {
        boolean isSupported = false;

        for (String supportedSite : supportedSites) {
            if (url.contains(supportedSite)) {
                isSupported = true;
            }
        }

        return isSupported;
    }

    /**
     * Sets a TLS context of the platform's own trust managers as the process-wide default socket
     * factory; certificate chains and host names are checked as the platform checks them.
     */
    public static void disableSslVerification() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new java.security.SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (KeyManagementException | NoSuchAlgorithmException exception) {
            // On failure the trace is only printed and the default factory stays unchanged.
            exception.printStackTrace();
        }
    }

    /**
     * 格式化文件大小
     * @param fileSize 文件大小（单位：字节）
     * @return 格式化的文件大小（单位：字节、KB、MB、GB、TB）
     */
    public static String formatFileSize(long fileSize) {
        double kb = (double) fileSize / 1024;
        double mb = kb / 1024;
        double gb = mb / 1024;
        double tb = gb / 1024;

        //格式化两位小数的数字
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        String resultSize;
        // Units need a value strictly above 1: 1024 bytes gives kb 1.0 and prints 1024.00 Bytes,
        // while 1536 gives 1.50 KB; negative sizes land in Bytes.
        if (tb > 1) {
            resultSize = decimalFormat.format(tb) + " TB";
        } else if (gb > 1) {
            resultSize = decimalFormat.format(gb) + " GB";
        } else if (mb > 1) {
            resultSize = decimalFormat.format(mb) + " MB";
        } else if (kb > 1) {
            resultSize = decimalFormat.format(kb) + " KB";
        } else {
            resultSize = decimalFormat.format((double) fileSize) + " Bytes";
        }

        return resultSize;
    }


    /**
     * 移除字符串中的反斜杠
     * @param str 需要处理的字符串
     * @return 处理完成后的字符串（未转义的字符串）
     */
    public static String removeBackslashes(String str) {
        // The pattern matches one backslash, so every backslash is removed: a\/b becomes a/b.
        return str.replaceAll("\\\\", "");
    }

    /**
     * 美化 AlertDialog
     * @param context 当前上下文
     * @param alertDialog 被美化的 AlertDialog
     */
    public static void styleDialog(Context context, Dialog alertDialog) {
        ImageView imageView;
        TypedValue textColorRedTypedValue = new TypedValue();
        // Resolving references leaves the final colour in data, which is used below as the icon
        // tint.
        context.getTheme().resolveAttribute(R.attr.colorError, textColorRedTypedValue, true);
        int colorError = textColorRedTypedValue.data;

        //修改图标颜色为错误色
        imageView = alertDialog.findViewById(android.R.id.icon);
        // No icon view means no tint; the window lookup after it throws NullPointerException when
        // the dialog has no window.
        if (imageView != null) {
            imageView.setColorFilter(colorError, PorterDuff.Mode.SRC_IN);
        }

        //修改窗口的位置为水平居中
        Objects.requireNonNull(alertDialog.getWindow()).setGravity(Gravity.CENTER_HORIZONTAL);
    }
}
