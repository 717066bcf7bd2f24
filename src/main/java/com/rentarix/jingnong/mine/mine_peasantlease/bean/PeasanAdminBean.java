package com.rentarix.jingnong.mine.mine_peasantlease.bean;

import com.rentarix.jingnong.homepage.home_rent.bean.DongTaiAdminBean;

/**
 * A post of the merchant's own shop: the rent shop's post (time, text, pictures).
 */
public class PeasanAdminBean extends DongTaiAdminBean {
}
