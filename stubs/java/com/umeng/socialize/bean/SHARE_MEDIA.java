/*
 * Plain stand-in for Umeng share (com.umeng.umsdk:share-core, a share service; not served
 * here): the share platforms.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
