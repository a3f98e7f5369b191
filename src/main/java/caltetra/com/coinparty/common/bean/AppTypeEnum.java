/*
 * Integer codes for app variants. TIANTIANKAIXIN_ZHUAWAWA and WECHAT_MINI_SYSTEM_TYPE both equal
 * 1, so comparing by value cannot tell those two apart.
 */
package caltetra.com.coinparty.common.bean;

public class AppTypeEnum {

    public static final int TIANTIANKAIXIN_ZHUAWAWA = 1;//天天开心抓娃娃
    public static final int WECHAT_MINI_SYSTEM_TYPE = 1;
    public static final int YIYUAN_ZHUAWAWA = 0;//一元抓娃娃
    public static final int PANGMAO_ZHUAWAWA = 3;//胖猫抓娃娃
    public static final int HUAZHUANGPIN_WAWAJI = 4;//化装品娃娃机
    public static final int BIYESHENG_ZHUAWAWA = 5;//毕业生抓娃娃
    public static final int HUAZHUANGPIN_ZHUAWAWA = 6;//化装品抓娃娃


}
