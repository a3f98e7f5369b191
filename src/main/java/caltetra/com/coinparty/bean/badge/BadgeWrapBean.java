/*
 * Groups badge sub-items under a category type and a title resource, and flattens a list of such
 * groups into the badges already obtained.
 */
package caltetra.com.coinparty.bean.badge;

import java.util.ArrayList;
import java.util.List;

public class BadgeWrapBean {

    public List<BadgeSubItemBean> subItemBeans;
    public int titleRes; // 标题
    public int type;

    /**
     * Category values for type, numbered like the 0/1/2 split of badgeType in BadgeItemBean.
     */
    public static final int BADGE_TYPE_COIN_PUSHER = 0;
    public static final int BADGE_TYPE_CRANE_MACHINE = 1;
    public static final int BADGE_TYPE_OTHER = 2;

    /**
     * subItemBeans stays null here and must be set before getGotList walks this group.
     */
    public BadgeWrapBean(int type, int titleRes) {
        this.titleRes = titleRes;
        this.type = type;
    }

    /**
     * Walks every group, sub-item and item in order and keeps each item with flag 1, so the result
     * keeps list order and holds an item twice if it appears in two sub-items.
     */
    public static List<BadgeItemBean> getGotList(List<BadgeWrapBean> beans) {
        List<BadgeItemBean> result = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            BadgeWrapBean bean = beans.get(i);
            for (int j = 0; j < bean.subItemBeans.size(); j++) {
                BadgeSubItemBean subItemBean = bean.subItemBeans.get(j);
                for (int k = 0; k < subItemBean.itemLists.size(); k++) {
                    if (subItemBean.itemLists.get(k).flag == 1) {
                        result.add(subItemBean.itemLists.get(k));
                    }
                }
            }
        }

        return result;
    }


}
