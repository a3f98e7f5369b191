/*
 * Groups the badges of one type and picks which of them to display.
 */
package caltetra.com.coinparty.bean.badge;

import java.util.List;

public class BadgeSubItemBean {
    public int type; // 勋章推币类型

    public List<BadgeItemBean> itemLists;

    /**
     * Scans from the end down to index 1 for the last item with flag 1; index 0 is never tested
     * and is the fallback, so flags [1,0,1,0] give 2 and [1,0,0] give 0. getShowData needs a
     * non-empty list.
     */
    public int getShowIndex() {
        int showNum = 0;
        for (int i = itemLists.size() - 1; i > 0; i--) {
            if (itemLists.get(i).flag == 1) {
                showNum = i;
                break;
            }
        }
        return showNum;
    }

    public BadgeItemBean getShowData() {
        return itemLists.get(getShowIndex());
    }
}
