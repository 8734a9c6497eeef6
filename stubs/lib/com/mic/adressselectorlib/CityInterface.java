// Stand-in for adressselectorlib: an item the AddressSelector lists.
package com.mic.adressselectorlib;

public interface CityInterface {
    String getCityName();
}
