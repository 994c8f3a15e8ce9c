// Stand-in for NiceVideoPlayer (library not served by any registry; a video renderer is not rebuilt): a plain view
// that keeps its URL, headers, player type and controller, and plays nothing.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    public static final int TYPE_NATIVE = 1;

    private int mPlayerType = TYPE_NATIVE;
    private String mUrl;
    private Map<String, String> mHeaders;
    private NiceVideoPlayerController mController;
    private boolean mReleased;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
    }

    /**
     * The player type is stored but never read in this stub, whereas the real player uses it to
     * choose which media player it builds.
     */
    public void setPlayerType(int playerType) {
        mPlayerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
        mReleased = false;
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
    }

    public void setController(NiceVideoPlayerController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public String getUrl() {
        return mUrl;
    }

    public NiceVideoPlayerController getController() {
        return mController;
    }

    public boolean isReleased() {
        return mReleased;
    }

    public void release() {
        mReleased = true;
    }
}
