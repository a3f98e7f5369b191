/*
 * Supplies the display data and the two dialogs for exchanging puzzles. getPuzzleShowBean maps a
 * game type and a position to a name and a drawable, taken from two parallel lists. The exchange
 * dialog hands its positive click back to the caller. The success dialog turns a list of rewards
 * into one line of text. Both dialogs are built as a CenterInsideDialogBean and shown through
 * DialogUtils.showCommCenterInsideDialog.
 */
package caltetra.com.coinparty.modular.puzzle;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.GoCustomerTaskRewardBean;
import caltetra.com.coinparty.bean.PuzzleItemBean;
import caltetra.com.coinparty.bean.PuzzleShowBean;
import caltetra.com.coinparty.common.utils.DialogReturnRunnable;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;

public class PuzzleUtils {

    /**
     * Names and drawables are parallel lists read at the same index, so their order must stay in
     * step. Any gameType other than 5 or 6 leaves both lists empty, and the get calls then throw
     * IndexOutOfBoundsException. So does a position below the offset or past the end of the list.
     */
    public static PuzzleShowBean getPuzzleShowBean(Context context, int gameType, int position) {
        PuzzleShowBean puzzleShowBean = new PuzzleShowBean();
        List<String> names = new ArrayList<>();
        List<Integer> res = new ArrayList<>();
        switch (gameType) {
            case 5:
                // Game type 5 positions start at 1: position 1 reads index 0, the first of the
                // seven drawables.
                position -= 1;
                names = Arrays.asList(context.getResources().getStringArray(R.array.coin_push_reward_type));
                res = Arrays.asList(R.drawable.puzzle_push_jp1, R.drawable.puzzle_push_jp2,
                        R.drawable.puzzle_push_jp3, R.drawable.puzzle_push_jpall,
                        R.drawable.puzzle_push_line, R.drawable.puzzle_push_mary,
                        R.drawable.puzzle_push_diediele);
                break;
            case 6:
                // Game type 6 positions start at 2: position 2 reads index 0 (puzzle_weapon_3 with
                // the first comma-separated name), and position 13 reads the last of the twelve.
                position -= 2;
                // The names come from one comma-separated string, so it needs an item at each
                // index the drawable list uses, in the same order.
                names = Arrays.asList(context.getString(R.string.puzzle_devil_condition).split(","));
                res = Arrays.asList(R.drawable.puzzle_weapon_3, R.drawable.puzzle_weapon_2,
                        R.drawable.puzzle_weapon_0, R.drawable.puzzle_weapon_moxuandan,
                        R.drawable.puzzle_weapon_lianhuanbaolie,
                        R.drawable.puzzle_boss_feilong,
                        R.drawable.puzzle_boss_xiuluo, R.drawable.puzzle_boss_sishen,
                        R.drawable.puzzle_boss_kulou,
                        R.drawable.puzzle_boss_yanshi,
                        R.drawable.puzzle_boss_nangua,
                        R.drawable.puzzle_weapon_qumolieyan);
                break;
        }

        puzzleShowBean.name = names.get(position);
        puzzleShowBean.res = res.get(position);
        return puzzleShowBean;
    }

    /**
     * Shows the exchange prompt for one puzzle item. Only the positive button does anything: it
     * passes the dialog to dialogReturnBack, which lets the caller act on the exchange and the
     * dialog. The negative callback is empty.
     */
    public static void showPuzzleExchangeDialog(Context mContext, int gameType, PuzzleItemBean goCustomerTaskRewardBean, DialogReturnRunnable dialogReturnBack) {
        CenterInsideDialogBean bean = new CenterInsideDialogBean(true);
        bean.title = goCustomerTaskRewardBean.boxName;
        bean.contentStr = goCustomerTaskRewardBean.getConditionText(mContext, gameType);
        bean.centerBottomText = "兑换";
        bean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View view) {
                dialogReturnBack.run(dialog);
            }

            @Override
            public void negative(Dialog dialog, View view) {
            }
        };
        DialogUtils.showCommCenterInsideDialog(mContext, bean);
    }

    /**
     * Joins every reward into one text, and an empty list leaves the content blank. Reward type 1
     * reads as the price followed by the points unit, type 0 as the price in the coin-unit format,
     * and any other type as the limited-count text followed by goodsNumber.
     */
    public static void showPuzzleExchangeSuccessDialog(Context mContext, int gameType, String currentTaskId, List<GoCustomerTaskRewardBean> list) {
        StringBuilder builder = new StringBuilder();
        for (GoCustomerTaskRewardBean reward : list) {
            // The separator goes only between entries, never before the first.
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(reward.rewardType == 1 ? reward.giftPrice + mContext.getString(R.string.user_center_integral)
                    : reward.rewardType == 0 ? mContext.getString(R.string.coin_unit, String.valueOf(reward.giftPrice))
                    : GoCustomerTaskRewardBean.getLimitedTaskRewardCountStr(mContext, reward) + reward.goodsNumber);
        }
        CenterInsideDialogBean bean = new CenterInsideDialogBean(true);
        bean.title = "恭喜获得";
        bean.contentStr = builder.toString();
        // No click callback is set for this dialog; closing it relies on btnAutoClose.
        bean.btnAutoClose = true;
        bean.centerBottomText = mContext.getString(R.string.common_know);
        DialogUtils.showCommCenterInsideDialog(mContext, bean);
    }

}
