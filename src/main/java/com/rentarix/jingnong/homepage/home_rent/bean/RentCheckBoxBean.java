package com.rentarix.jingnong.homepage.home_rent.bean;

/**
 * Whether a goods row is ticked; kept beside the goods list, one per row.
 */
public class RentCheckBoxBean {

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
