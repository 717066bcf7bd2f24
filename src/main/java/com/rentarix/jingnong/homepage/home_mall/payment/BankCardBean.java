package com.rentarix.jingnong.homepage.home_mall.payment;

/**
 * A bank card offered for paying: its logo, bank name, masked number and whether it is chosen.
 */
public class BankCardBean {
    private int image;
    private String bank;
    private String banknumber;
    private boolean flag;

    public BankCardBean(int image, String bank, String banknumber, boolean flag) {
        this.image = image;
        this.bank = bank;
        this.banknumber = banknumber;
        this.flag = flag;
    }

    public int getImage() {
        return image;
    }

    public String getBank() {
        return bank;
    }

    public String getBanknumber() {
        return banknumber;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
