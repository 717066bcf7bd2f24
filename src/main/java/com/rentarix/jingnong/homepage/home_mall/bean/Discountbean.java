package com.rentarix.jingnong.homepage.home_mall.bean;

/**
 * One discount entry; the channel adapters only keep lists of it.
 */
public class Discountbean {
}
