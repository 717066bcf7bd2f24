/*
 * Callbacks for tapping a history keyword or its delete icon.
 */
package com.rentarix.jingnong.homepage.home_searchview.custom;

public interface IOnItemClickListener {

    void onItemClick(String keyword);

    void onItemDeleteClick(String keyword);

}
