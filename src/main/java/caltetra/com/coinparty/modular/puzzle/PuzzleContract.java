/*
 * Defines the MVP contract for puzzle data: IPuzzle requests puzzle info and box rewards per room
 * type, and IPuzzleView gets the matching success callbacks, with the reward call carrying the
 * clicked item and its Dialog along.
 */
package caltetra.com.coinparty.modular.puzzle;

import android.app.Dialog;

import caltetra.com.coinparty.bean.PuzzleItemBean;
import caltetra.com.coinparty.bean.PuzzleWrapBean;
import caltetra.com.coinparty.common.mvp.IBaseView;

public interface PuzzleContract {
    interface IPuzzle {
        void getPuzzleInfo(int roomType);//获取拼图信息
        void getPuzzleReward(int roomType, PuzzleItemBean data, Dialog dialog);//获取拼图奖励
    }
    interface IPuzzleView extends IBaseView {
        void getPuzzleInfoSuccess(int roomType, PuzzleWrapBean puzzleItemBean);//获取拼图信息
        void getPuzzleRewardSuccess(int roomType, PuzzleItemBean data, int coinNum, Dialog dialog);//获取拼图奖励
    }
}
