/*
 * Holds one search site's settings as read from JSON through the Gson field names, plus four
 * unannotated fields that hold selection and the outcome of the latest search. Setters for the
 * JSON-named fields return this so calls can be chained; the selection and search-outcome setters
 * return void. The search activity's callbacks set the end time and success flag on the site they
 * receive. Sites sort in ascending id order.
 */
package com.garrodex.wkDownloader.searchMagnet;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class SiteModel implements Comparable<SiteModel>{

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("info")
    private String info;
    @SerializedName("state")
    private boolean state;
    @SerializedName("time")
    private String time;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("request")
    private RequestModel request;
    @SerializedName("expressionModel")
    private ExpressionModel expressionModel;

    private boolean isSelect;
    private long searchStartTime;
    /**
     * Written by the search activity's callbacks with System.currentTimeMillis() when this site
     * finishes, whether it succeeded or failed.
     */
    private long searchEndTime;
    private boolean isSucceed;

    public SiteModel() {
    }

    /**
     * Leaves state false and both time strings null; the other constructor differs only by also
     * taking state.
     */
    public SiteModel(int id, String name, String info,
                     RequestModel request, ExpressionModel expressionModel) {
        this.id = id;
        this.name = name;
        this.info = info;
        this.request = request;
        this.expressionModel = expressionModel;
    }

    public SiteModel(int id, boolean state, String name, String info,
                     RequestModel request, ExpressionModel expressionModel) {
        this.id = id;
        this.state = state;
        this.name = name;
        this.info = info;
        this.request = request;
        this.expressionModel = expressionModel;
    }

    public int getId() {
        return id;
    }

    public SiteModel setId(int id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public SiteModel setName(String name) {
        this.name = name;
        return this;
    }

    public String getInfo() {
        return info;
    }

    public SiteModel setInfo(String info) {
        this.info = info;
        return this;
    }

    public boolean isState() {
        return state;
    }

    public SiteModel setState(boolean state) {
        this.state = state;
        return this;
    }

    public String getTime() {
        return time;
    }

    public SiteModel setTime(String time) {
        this.time = time;
        return this;
    }

    /**
     * Falls back to time when updateTime is null or empty, so a site whose updateTime is "" and
     * time is "T" reports "T". A null result needs both fields to be null.
     */
    public String getUpdateTime() {
        if (TextUtils.isEmpty(updateTime))
            return time;
        return updateTime;
    }

    public SiteModel setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public long getSearchStartTime() {
        return searchStartTime;
    }

    public void setSearchStartTime(long searchStartTime) {
        this.searchStartTime = searchStartTime;
    }

    public long getSearchEndTime() {
        return searchEndTime;
    }

    public void setSearchEndTime(long searchEndTime) {
        this.searchEndTime = searchEndTime;
    }

    public boolean isSucceed() {
        return isSucceed;
    }

    public void setSucceed(boolean succeed) {
        isSucceed = succeed;
    }

    public RequestModel getRequest() {
        return request;
    }

    public SiteModel setRequest(RequestModel request) {
        this.request = request;
        return this;
    }

    public ExpressionModel getExpressionModel() {
        return expressionModel;
    }

    public SiteModel setExpressionModel(ExpressionModel expressionModel) {
        this.expressionModel = expressionModel;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Orders by ascending id: ids 3 and 5 give 3 - 5 = -2, so the site with id 3 sorts first.
     */
    @Override
    public int compareTo(SiteModel model) {
        return getId()-model.getId();
    }

    /**
     * Lists only the configuration fields and isSelect; the search start and end times and the
     * success flag are left out.
     */
    @Override
    public String toString() {
        return "SiteModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", info='" + info + '\'' +
                ", state=" + state +
                ", time='" + time + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", request=" + request +
                ", expressionModel=" + expressionModel +
                ", isSelect=" + isSelect +
                '}';
    }
}
