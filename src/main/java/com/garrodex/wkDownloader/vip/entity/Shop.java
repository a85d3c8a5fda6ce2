package com.garrodex.wkDownloader.vip.entity;

/** A VIP product: money is the price shown ("25"), discount_price the struck-through former price in cents. */
public class Shop {
    private int id;
    private String name;
    private String description;
    /**
     * Text, shown as sent; toString gives "name ￥25" for money "25".
     */
    private String money;
    /**
     * In cents: 3000 is ￥30.00.
     */
    private int discount_price;
    private String fakaLink;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getMoney() {
        return money;
    }

    public int getDiscount_price() {
        return discount_price;
    }

    public String getFakaLink() {
        return fakaLink;
    }

    @Override
    public String toString() {
        return name + " ￥" + money;
    }
}
