/*
 * Puzzle state for a room; showPuzzle is true only while lessMs is positive and winningModels is
 * non-empty.
 */
package caltetra.com.coinparty.bean;

import java.util.List;

import caltetra.com.coinparty.common.utils.ListUtils;

public class PuzzleRoomBean {
    public List<PuzzleRoomRewardBean> winningModels;
    public long lessMs;

    public boolean showPuzzle() {
        return lessMs > 0 && !ListUtils.isEmpty(winningModels);
    }
}
