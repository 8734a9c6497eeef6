// Stand-in for adressselectorlib: an item of the current level was picked; tabPosition is that level's tab.
package com.mic.adressselectorlib;

public interface OnItemClickListener {
    void itemClick(AddressSelector addressSelector, CityInterface city, int tabPosition);
}
