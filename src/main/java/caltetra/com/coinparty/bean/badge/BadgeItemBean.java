/*
 * Describes one badge with lit and unlit images, ordering, condition and ownership fields, and
 * builds its display name from a localized format resource.
 */
package caltetra.com.coinparty.bean.badge;

import android.content.Context;

import caltetra.com.coinparty.R;

public class BadgeItemBean {
    public String badgeName;// 名字
    public String pic;
    public String description;// 获取途径
    public String photo;// 图片
    public String bfPhoto;// 没有点亮

    public String bfPic;
    public String bfTitlePic;// 没有点亮
    public String titlePic;// 勋章消璇名词以内

    public long rule;
    public int level;// 勋章

    public int subType; // 13 点亮变亮 9 火龙果
    public int badgeType;// 0是推币勋章， 1是抓取 2是其他勋章
    public long have;
    public int sort;  // 排序
    public int badgeCondition; // 1需要充值到达 2需要升级点数 3 需要充值积分 4 需要注册小时
    /**
     * BadgeSubItemBean and BadgeWrapBean treat flag == 1 as the badge to show or to count as
     * obtained.
     */
    public int flag;
    public long receiveTime;
    public String jumpUrl;

    /**
     * Level 0 returns the bare name; any other level formats badge_name_level with the name and
     * level, e.g. level 3 passes (badgeName, 3).
     */
    public String getBadgeName(Context context) {
        if (level == 0) {
            return badgeName;
        } else {
            return context.getString(R.string.badge_name_level, badgeName, level);
        }
    }


}
