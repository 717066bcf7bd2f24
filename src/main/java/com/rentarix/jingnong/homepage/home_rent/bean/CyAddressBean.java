/*
 * Wraps one address string, set once in the constructor and read through getAddress.
 */
package com.rentarix.jingnong.homepage.home_rent.bean;

public class CyAddressBean {

    private String address;

    public CyAddressBean(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
