package com.ralverel.simple.model;

/** A face of the face-code gallery: its picture, its full picture, its name and the code to copy into the game. */
public class PinchFaceModel {
    private final String icon;
    private final String icon2;
    private final String name;
    /**
     * The game code that is copied, not an identifier of this object.
     */
    private final String id;

    /**
     * Every field is final and set only here, so an instance never changes.
     */
    public PinchFaceModel(String icon, String icon2, String name, String id) {
        this.icon = icon;
        this.icon2 = icon2;
        this.name = name;
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon2() {
        return icon2;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
