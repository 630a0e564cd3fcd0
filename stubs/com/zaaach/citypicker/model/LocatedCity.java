// Stand-in for the city picker's LocatedCity: the city the device says it is in (the code argument is not used here).
package com.zaaach.citypicker.model;

public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province);
    }
}
