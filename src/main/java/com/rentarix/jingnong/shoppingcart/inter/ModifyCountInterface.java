/*
 * Callback for deleting one child item, located by group and child position.
 */
package com.rentarix.jingnong.shoppingcart.inter;

/**
 * 设置删除的接口，对删除操作进行监听
 *
 *
 *
 */

public interface ModifyCountInterface {

   public void childDelete(int groupPosition,int childPosition);



}
