/*
 * Stand-in for the image browser's page listener (the EChat SDK's image browser, which no
 * registry serves).
 */
package com.landaria.imagebrowser.listeners;

public interface OnPageChangeListener {

    void onPageSelected(int position);
}
