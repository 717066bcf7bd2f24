package com.rentarix.jingnong.mine.mine_merchantsshop.fragment;

import com.rentarix.jingnong.homepage.home_rent.fragment.RentShangPinShangJiaFragmet;

/**
 * The shop's goods on sale: the rent merchant's on-shelf list of the shop "shopid".
 */
public class MarketFrgment extends RentShangPinShangJiaFragmet {
}
