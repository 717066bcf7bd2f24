package com.rentarix.jingnong.mine.mine_merchantsshop.bean;

/**
 * A colour or size cell of the spec screen and whether it is the chosen one.
 */
public class SelectColourBean {

    private String colourname;
    private boolean ischeck;

    public SelectColourBean(String colourname, boolean ischeck) {
        this.colourname = colourname;
        this.ischeck = ischeck;
    }

    public String getColourname() {
        return colourname;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
