// Stand-in for BlurView (eightbitlab.com.blurview), not served by Maven Central: only the view type this app's layouts name.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    /**
     * Never blurs, unlike BlurView; a plain FrameLayout.
     */
    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
