/*
 * Wraps the jaredrummler colour picker dialog behind a same-named class. The nested Builder
 * forwards each setting to the library's own builder. create() builds the library dialog and wraps
 * it, and the wrapper then forwards the listener and show calls. A caller must go through
 * newBuilder() and create(), because the constructor is private.
 */
package com.ralverel.simple.widget;

import androidx.fragment.app.FragmentManager;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * The colour picker: jaredrummler's dialog, built and shown through this class.
 */
public class ColorPickerDialog {
    /**
     * The library dialog that every call on this wrapper is forwarded to.
     */
    private final com.jaredrummler.android.colorpicker.ColorPickerDialog dialog;

    /**
     * Private, so instances only come from Builder.create().
     */
    private ColorPickerDialog(com.jaredrummler.android.colorpicker.ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Set the listener before the user can pick a colour, so the choice is delivered.
     */
    public void setColorPickerDialogListener(ColorPickerDialogListener listener) {
        dialog.setColorPickerDialogListener(listener);
    }

    /**
     * Shows the library dialog through the given FragmentManager under the tag.
     */
    public void show(FragmentManager manager, String tag) {
        dialog.show(manager, tag);
    }

    public static class Builder {
        /**
         * One library builder per wrapper builder, collecting every setter's value until create().
         */
        private final com.jaredrummler.android.colorpicker.ColorPickerDialog.Builder builder =
                com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder();

        /**
         * Each setter forwards its value unchanged and returns this, so calls can be chained.
         */
        public Builder setDialogType(int dialogType) {
            builder.setDialogType(dialogType);
            return this;
        }

        public Builder setAllowPresets(boolean allowPresets) {
            builder.setAllowPresets(allowPresets);
            return this;
        }

        public Builder setColor(int color) {
            builder.setColor(color);
            return this;
        }

        public Builder setShowAlphaSlider(boolean showAlphaSlider) {
            builder.setShowAlphaSlider(showAlphaSlider);
            return this;
        }

        /**
         * Each call builds a new library dialog from the values gathered so far.
         */
        public ColorPickerDialog create() {
            return new ColorPickerDialog(builder.create());
        }
    }
}
