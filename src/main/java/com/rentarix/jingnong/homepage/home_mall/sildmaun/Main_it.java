/*
 * Single-method callback that hands over a map of string keys to string values.
 */
package com.rentarix.jingnong.homepage.home_mall.sildmaun;

import java.util.Map;

public interface Main_it {
    void navigateToHome(Map<String, String> map);
}
