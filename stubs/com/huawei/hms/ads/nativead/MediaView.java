package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the HMS ads kit's media view: it shows the image of a native ad.
 */
public class MediaView extends ImageView {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(Drawable mediaContent) {
        setImageDrawable(mediaContent);
    }
}
