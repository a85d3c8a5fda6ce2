// Stand-in for RadioGroupPlus (worker8.com.github.radiogroupplus), not served by Maven Central: only the view type this app's layouts name.
package worker8.com.github.radiogroupplus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/** A LinearLayout that acts as a RadioGroup for the RadioButtons nested anywhere inside it. */
public class RadioGroupPlus extends LinearLayout {
    private final List<RadioButton> buttons = new ArrayList<>();

    public RadioGroupPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collect(this);
    }

    private void collect(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            buttons.add(button);
            button.setOnCheckedChangeListener(this::onChecked);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i));
        }
    }

    private void onChecked(CompoundButton checked, boolean isChecked) {
        if (!isChecked) return;
        for (RadioButton button : buttons) {
            if (button != checked) button.setChecked(false);
        }
    }
}
