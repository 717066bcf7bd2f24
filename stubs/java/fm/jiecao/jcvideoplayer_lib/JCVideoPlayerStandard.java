// Stand-in for the JiaoZi video player view (fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard):
// a plain stand-in that plays nothing, written from this tree's callers only.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** Shows the cover in thumbImageView and the title over it; keeps the URL it is given. */
public class JCVideoPlayerStandard extends FrameLayout {
    public ImageView thumbImageView;
    private final TextView titleView;
    private String url;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** screen is the player's screen mode; this stand-in has only the one. */
    public void setUp(String url, int screen, String title) {
        this.url = url;
        titleView.setText(title);
    }
}
