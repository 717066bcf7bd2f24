/*
 * Callback that receives the keyword when a search is triggered.
 */
package com.rentarix.jingnong.homepage.home_searchview.custom;

public interface IOnSearchClickListener {

    void OnSearchClick(String keyword);

}
