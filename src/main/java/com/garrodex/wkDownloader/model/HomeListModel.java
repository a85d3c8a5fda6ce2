package com.garrodex.wkDownloader.model;

/**
 * One tile of the home grid: icon URL, name (also the key the click dispatches on), subtitle, background,
 * name colour, "more" image and whether it is marked as new.
 */
public class HomeListModel {
    private final String iocn;
    private final String name;
    private final String subName;
    private final int colour;
    private final int textColor;
    private final int more;
    private final boolean newFun;

    /**
     * All seven values are fixed here and a tile cannot change afterwards; a different tile needs
     * a new model. The name also drives the click, so it must match what the click handler
     * expects.
     */
    public HomeListModel(String iocn, String name, String subName, int colour, int textColor, int more, boolean newFun) {
        this.iocn = iocn;
        this.name = name;
        this.subName = subName;
        this.colour = colour;
        this.textColor = textColor;
        this.more = more;
        this.newFun = newFun;
    }

    public String getIocn() {
        return iocn;
    }

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    public int getColour() {
        return colour;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getMore() {
        return more;
    }

    public boolean getNewFun() {
        return newFun;
    }
}
