/*
 * Puzzle period from begin to end, with its exchange rules and models.
 */
package caltetra.com.coinparty.bean;

import java.util.List;

public class PuzzleWrapBean {
    public long begin;
    public long end;
    public List<PuzzleItemBean> ruleList;
    public List<PuzzleRoomRewardBean> modelList;
}
