/*
 * A NiceVideoPlayerController overlay that builds two white TextViews in code: a single-line title
 * across the top and a duration label in the bottom end corner, filled by setTitle and setLenght.
 */
package com.bradetro.mle_buy.components;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiao.nicevideoplayer.NiceVideoPlayerController;

import java.util.Locale;

/**
 * 视频播放控制层：顶部显示标题，右下角显示时长(mm:ss)
 */
public class CustomVideoPlayerController extends NiceVideoPlayerController {

    private TextView tvTitle;
    private TextView tvLength;

    public CustomVideoPlayerController(Context context) {
        super(context);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setSingleLine(true);
        // The gravity argument pins the title to the top edge and, below, the length to the bottom
        // end.
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        tvLength = new TextView(context);
        tvLength.setTextColor(Color.WHITE);
        addView(tvLength, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * @param length 时长，毫秒
     */
    public void setLenght(long length) {
        // Integer division drops the leftover milliseconds and minutes are not capped at 59, so
        // 75500 ms shows "01:15" and 3723000 ms shows "62:03".
        long seconds = length / 1000;
        tvLength.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
