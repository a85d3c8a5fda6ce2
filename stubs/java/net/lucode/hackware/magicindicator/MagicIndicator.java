// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by Maven Central: only the view type this app's layouts name.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {
    /**
     * Draws no tabs or indicator, unlike MagicIndicator; a plain FrameLayout.
     */
    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
