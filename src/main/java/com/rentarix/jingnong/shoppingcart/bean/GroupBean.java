/*
 * Holds one top-level shopping-cart group: its check flag, image string, name and list of
 * ChildsBean children. The constructor and setChild store the given list itself, not a copy, and
 * getChild returns that same list, so changes a caller makes to it show up in the bean.
 */
package com.rentarix.jingnong.shoppingcart.bean;

import java.util.ArrayList;

/**
 * 最大层的数据
 *
 *
 *
 */

public class GroupBean {
   private  boolean ischeck ;
   private  String  iamge;
   private  String   name;
    //孩子的数据
    private  ArrayList<ChildsBean> child ;
    public GroupBean(boolean ischeck, String iamge, String name, ArrayList<ChildsBean> child) {
        this.ischeck=ischeck;
        this.iamge = iamge;
        this.name=name;
        this.child = child;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }


    public String getIamge() {
        return iamge;
    }

    public void setIamge(String iamge) {
        this.iamge = iamge;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<ChildsBean> getChild() {
        return child;
    }

    public void setChild(ArrayList<ChildsBean> child) {
        this.child = child;
    }


}
