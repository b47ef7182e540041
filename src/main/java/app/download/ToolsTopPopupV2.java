/*
 * Same popup setup as ToolsTopPopup but with the second tools layout: white background, elevation
 * of 20 pixels on Lollipop and later, wrap-content size, focusable and outside-touchable.
 */
package app.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norvimex.videodownloader.R;

/**
 * 顶部功能选项菜单
 */
public class ToolsTopPopupV2 extends PopupWindow {
    public final View contentView;

    @SuppressLint("InflateParams")
    public ToolsTopPopupV2(Context context) {
        super(context);

        contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_window_tools_top_2, null);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        //需设置一个质感阴影
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation, which casts the shadow, exists only from Lollipop, so older versions show
            // the popup flat.
            setElevation(20);
        }

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setContentView(contentView);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Looks up views inside the inflated content only, valid as soon as the constructor returns.
     */
    public View findView(int id) {
        return contentView.findViewById(id);
    }
}
