/*
 * Shows a single-choice list dialog straight away and returns a handle for marking the current
 * choice. The caller passes the item labels and a click listener, then calls setSelectPosition to
 * check the active item.
 */
package com.tools.aplayer.widget;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/** A list of choices (speeds, picture sizes) with the current one marked. */
public class PlayerMenuDialog {
    private final AlertDialog dialog;

    private PlayerMenuDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static PlayerMenuDialog showDialog(Activity activity, List<String> items, DialogInterface.OnClickListener listener) {
        // Passing -1 shows the list with nothing checked; the listener receives the tapped item's
        // index.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items.toArray(new String[0]), -1, listener)
                .show();
        return new PlayerMenuDialog(dialog);
    }

    public void setSelectPosition(int position) {
        // Needs the dialog already shown, which showDialog guarantees, so its list view exists; it
        // checks the item at the given index.
        dialog.getListView().setItemChecked(position, true);
    }
}
