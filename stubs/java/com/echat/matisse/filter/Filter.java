/*
 * Stand-in for the EChat SDK's media picker filter (no registry serves the SDK): says whether a
 * picture or video may be picked.
 */
package com.echat.matisse.filter;

public abstract class Filter {

    public abstract boolean accept(String mimeType, int width, int height, long size);
}
