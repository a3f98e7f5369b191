/*
 * Customer service entry settings with one check that decides whether to show the entry.
 */
package caltetra.com.coinparty.bean;

import android.text.TextUtils;

import caltetra.com.coinparty.common.utils.SystemUtils;

public class HuoKeBean {
    public int qySwitch; //'客服入口企业微信开关',
    public int qyStatus = 1;
    public String huokeUrl;  //'企业微信地址',
    public String qyGift;

    /**
     * True only when qySwitch is 1, qyStatus is 0, huokeUrl is non-empty and SystemUtils.is64bit()
     * returns true. qyStatus starts at 1, so this stays false until the data sets it to 0.
     */
    public boolean showQyWeChat() {
        return qySwitch == 1 && qyStatus == 0 && !TextUtils.isEmpty(huokeUrl) && SystemUtils.is64bit();
    }
 }
