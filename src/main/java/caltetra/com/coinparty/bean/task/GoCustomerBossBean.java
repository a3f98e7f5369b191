/*
 * Groups a boss task's name, image, room type and price range with its list of per-rule progress
 * entries.
 */
package caltetra.com.coinparty.bean.task;

import java.util.List;

public class GoCustomerBossBean {
    public int roomType;
    public int roomPriceMin;
    public int roomPriceMax;
    public String bossTaskName;
    public String bossPicSmall;
    public List<GoCustomerBossTaskBean> ruleDataIdList;
}
