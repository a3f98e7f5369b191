/*
 * Describes one VIP privilege shown through a web page: its display type, button position and
 * level, plus a dialog callback carried with it.
 */
package caltetra.com.coinparty.modular.user.bean;

import java.io.Serializable;

import caltetra.com.coinparty.base.ComDlgMMBack;

public class VipPrivilegeWebBean implements Serializable {
    public String title;
    public String content;
    public String url;
    public int type; //类型  1 => url跳转   2 => url弹窗    3 => url弹窗且按钮可点击
    public String buttonPos; //按钮位置
    public int level; //贵宾等级
    public boolean effectClick;//是否可以点击领取
    public ComDlgMMBack dlgMMBack;
}
