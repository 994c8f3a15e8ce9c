// Stand-in for NiceVideoPlayer's controller base class (library not served by any registry): the view laid over a
// NiceVideoPlayer, which tells it the player it belongs to.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {

    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }
}
