package com.rentarix.jingnong.shoppingcart.bean;

/**
 * One goods line of a shop's group in the cart.
 */
public class ChildsBean {
}
