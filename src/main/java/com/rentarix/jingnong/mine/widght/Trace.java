package com.rentarix.jingnong.mine.widght;

/**
 * One node of a logistics timeline: type 0 is the newest node, 1 an older one.
 */
public class Trace {

    private int type;
    private String time;
    private String text;

    public Trace(int type, String time, String text) {
        this.type = type;
        this.time = time;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getText() {
        return text;
    }
}
