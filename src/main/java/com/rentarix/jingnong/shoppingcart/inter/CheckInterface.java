package com.rentarix.jingnong.shoppingcart.inter;

/**
 * 进行全选的判断
 *
 *
 *
 */

public interface CheckInterface {

    //CheckBox----------选中与没有选中-----------
    /** 复选框接口 
     * @param groupPosition  组元素的位置
     * @param childPosition  子元素的位置
     * @param isChecked  子元素的选中与否
     */
    public void checkChild(int groupPosition, int childPosition, boolean isChecked);


    /** 复选框接口
     * @param groupPosition 组元素的位置
     * @param ischecked 组元素的选中与否的词语
     */
    public void checkGroup(int groupPosition, boolean ischecked);
}
