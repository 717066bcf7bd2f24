package com.rentarix.jingnong.mine.bean;

/**
 * One rate record of the vault: the percent and its date.
 */
public class RecordBean {

    private String percent;
    private String time;

    public RecordBean(String percent, String time) {
        this.percent = percent;
        this.time = time;
    }

    public String getPercent() {
        return percent;
    }

    public String getTime() {
        return time;
    }
}
