/*
 * Checks the city and province lookups both ways. An unknown name gives an empty id, an unknown
 * number gives an empty name, and the city table holds 454 entries.
 */
package com.rentarix.jingnong.homepage.home_display.Interfase;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AddCityMessageTest {

    @Test
    public void citiesLookUpBothWays() {
        assertEquals("33", AddCityMessage.getShiId("成都"));
        assertEquals("成都", AddCityMessage.getShiName(33));
        assertEquals("283", AddCityMessage.getShiId("乌海"));
        assertEquals("453", AddCityMessage.getShiId("南川市"));
        // This name is not in the city table, so the id is an empty string and not an exception.
        assertEquals("", AddCityMessage.getShiId("北京市"));
        assertEquals("", AddCityMessage.getShiName(455));
        assertEquals(454, AddCityMessage.AddCity().size());
    }

    @Test
    public void provincesLookUpBothWaysInTheirOwnTable() {
        assertEquals("23", AddCityMessage.getShengId("四川"));
        assertEquals("12", AddCityMessage.getShengId("安徽"));
        assertEquals("香港", AddCityMessage.getShengName(33));
        // Provinces have their own table, so a city name found in the city table gives no province
        // id.
        assertEquals("", AddCityMessage.getShengId("成都"));
        assertEquals("", AddCityMessage.getShengName(0));
    }
}
