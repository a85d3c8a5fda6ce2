package com.ralverel.simple.adapter;

import java.util.ArrayList;
import java.util.HashMap;

/** The pictures of an avatar album (key img). */
public class AvatarDetailsAdapter extends AvatarTwoAdapter {

    public AvatarDetailsAdapter(ArrayList<HashMap<String, Object>> list) {
        // Same row as AvatarTwoAdapter, but the picture comes from img instead of thumb.
        super(list, "img");
    }
}
