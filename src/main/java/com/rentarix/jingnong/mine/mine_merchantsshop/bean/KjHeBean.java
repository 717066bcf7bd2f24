package com.rentarix.jingnong.mine.mine_merchantsshop.bean;

/**
 * A colour and size combination of the spec screen, its stock and price not
 * entered yet.
 */
public class KjHeBean {

    private String colorname;
    private String sizename;

    public KjHeBean(String colorname, String sizename, String kucun, String jiage) {
        this.colorname = colorname;
        this.sizename = sizename;
    }

    public String getColorname() {
        return colorname;
    }

    public String getSizename() {
        return sizename;
    }
}
