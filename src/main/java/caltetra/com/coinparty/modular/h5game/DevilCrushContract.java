/*
 * Declares the view callbacks and the start and exit requests that the Devil Crush presenter and
 * its screen use to talk to each other.
 */
package caltetra.com.coinparty.modular.h5game;

import caltetra.com.coinparty.common.mvp.IBaseView;

public interface DevilCrushContract {

    interface IDevilCrushView extends IBaseView{

        void startGameSuccess(String result);

        void startGameFailed();

        void exitGameSuccess();

    }

    interface IDevilCrush {

        /**
         *  开始游戏
         */
        void startGame(int type,int roomType);

        /**
         * 退出游戏
         */
        void exitGame(String recordId,int roomType);

    }
}
