/*
 * Stand-in for the image browser's settings (the EChat SDK's image browser, which no registry
 * serves): the screen orientations it can be shown in.
 */
package com.landaria.imagebrowser.model;

public class ImageBrowserConfig {

    public enum ScreenOrientationType {
        ScreenOrientation_Portrait,
        Screenorientation_Landscape,
        Screenorientation_Default
    }
}
