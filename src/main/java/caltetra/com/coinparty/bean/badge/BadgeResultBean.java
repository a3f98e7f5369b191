/*
 * Holds three badge lists split by category, each made of BadgeItemBean entries.
 */
package caltetra.com.coinparty.bean.badge;

import java.util.List;

public class BadgeResultBean {

    public List<BadgeItemBean> normalList; // 普通徽章
    public List<BadgeItemBean> grabList; // 抓取徽章
    public List<BadgeItemBean> pushList; // 推币徽章

}
