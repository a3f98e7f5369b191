package caltetra.com.coinparty.main.game.levelroom;

import java.io.Serializable;

import caltetra.com.coinparty.common.bean.BannerBean;

/**
 * The push prize pool: its total, its links, and the week's top user. The room lists show it as
 * a pool banner (filterType 4) or a week ranking banner (filterType 1 to 3).
 */
public class PushPoolBannerBean extends BannerBean {
    public int poolAmount;
    public String jump2PoolLinkUrl;
    public String jump2RankingLinkUrl;
    public RankModelBean rankModel;

    public static class RankModelBean implements Serializable {
        public String userId;
        public String nickName;
        public String portrait;
        public int number;
        public int level;
    }
}
