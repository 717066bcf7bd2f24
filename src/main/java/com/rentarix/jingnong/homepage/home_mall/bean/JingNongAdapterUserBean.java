/*
 * Holds one display row: an image resource id, five strings and two int counts, all set by the
 * single constructor and each replaceable afterwards through its setter.
 */
package com.rentarix.jingnong.homepage.home_mall.bean;

public class JingNongAdapterUserBean {
    /**
     * Boxed Integer, so unlike the two counts it can be null, and unboxing a null into an int
     * throws NullPointerException.
     */
    private Integer iamge ;
    private String name;
    private String time;
    private String fenliang;
    private String dex;
    /**
     * zan_count and count are primitives, so they can never be null and the constructor must
     * always receive values for them.
     */
    private  int zan_count;
    private  int count;

    /**
     * All seven values are required and positional; the four middle arguments are all Strings, so
     * swapping two of them still compiles and stores each in the wrong field.
     */
    public JingNongAdapterUserBean(Integer iamge, String name, String time, String fenliang, String dex, int zan_count , int count) {
        this.iamge = iamge;
        this.name = name;
        this.time = time;
        this.fenliang = fenliang;
        this.dex = dex;
        this.zan_count = zan_count;
        this.count = count;
    }

    public Integer getIamge() {
        return iamge;
    }

    public void setIamge(Integer iamge) {
        this.iamge = iamge;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFenliang() {
        return fenliang;
    }

    public void setFenliang(String fenliang) {
        this.fenliang = fenliang;
    }

    public String getDex() {
        return dex;
    }

    public void setDex(String dex) {
        this.dex = dex;
    }

    public int getZan_count() {
        return zan_count;
    }

    public void setZan_count(int zan_count) {
        this.zan_count = zan_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
