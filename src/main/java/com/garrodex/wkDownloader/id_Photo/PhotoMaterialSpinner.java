/*
 * A spinner that takes plain strings. setItems wraps them in the platform's simple spinner layouts
 * and replaces the adapter, so a selected position is an index into the array passed.
 */
package com.garrodex.wkDownloader.id_Photo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

/** The 证件照 screen's drop-down of choices (the photo sizes). */
public class PhotoMaterialSpinner extends AppCompatSpinner {

    public PhotoMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(String... items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }
}
