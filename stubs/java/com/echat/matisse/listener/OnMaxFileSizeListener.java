/*
 * Stand-in for the EChat SDK's media picker listener for a file over the size limit (no registry
 * serves the SDK).
 */
package com.echat.matisse.listener;

public interface OnMaxFileSizeListener {

    void triggerLimit();
}
