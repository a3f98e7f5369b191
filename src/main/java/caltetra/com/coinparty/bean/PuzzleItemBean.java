/*
 * One puzzle exchange rule: a box with its level, coin amount, gift rewards and the list of
 * required models. getConditionText turns those requirements into one confirmation sentence.
 */
package caltetra.com.coinparty.bean;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.puzzle.PuzzleUtils;

public class PuzzleItemBean {

    /**
     * boxLevel : 1    //1普通,2.稀有,3.史诗,4.传说
     * boxName : 徽章兑换大奖
     * coinNum : 2000
     * configId : 7
     * giftModels : [{"giftName":"F币","giftPrice":5,"goodsNumber":64800,"rewardType":1},{"giftName":"F币","giftPrice":5,"goodsNumber":64800,"rewardType":1},{"giftName":"F币","giftPrice":5,"goodsNumber":64800,"rewardType":1},{"giftName":"F币","giftPrice":5,"goodsNumber":64800,"rewardType":1},{"giftName":"F币","giftPrice":5,"goodsNumber":64800,"rewardType":1}]
     * modelList : [{"num":4,"type":5},{"num":4,"type":2}]
     * refBoxId : 8
     */
    public long configId;
    public String boxName;
    public List<GoCustomerTaskRewardBean> giftModels;
    public int boxLevel; //1普通,2.稀有,3.史诗,4.传说
    public long refBoxId;
    public String coinNum;
    public List<PuzzleRoomRewardBean> modelList;

    /**
     * modelList must not be null. Each entry adds the display name from
     * PuzzleUtils.getPuzzleShowBean (passed both the caller's type and the entry's type), "x", the
     * count and the puzzle_ge_unit text. "、" goes before every entry except the first, because the
     * builder is still empty only then. With the example models {4, type 5} and {4, type 2}, the
     * result is name5 x4 unit, "、", name2 x4 unit, all filled into puzzle_exchange_confirm.
     */
    public String getConditionText(Context context, int type) {
        StringBuilder conditionString = new StringBuilder();
        for (PuzzleRoomRewardBean puzzleRoomRewardBean : modelList) {
            if (!TextUtils.isEmpty(conditionString)) {
                conditionString.append("、");
            }
            conditionString.append(PuzzleUtils.getPuzzleShowBean(context, type, puzzleRoomRewardBean.type).name).append("x").append(puzzleRoomRewardBean.num).append(context.getString(R.string.puzzle_ge_unit));
        }
        return context.getString(R.string.puzzle_exchange_confirm, conditionString.toString());
    }
}
