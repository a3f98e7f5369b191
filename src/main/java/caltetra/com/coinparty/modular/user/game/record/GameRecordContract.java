/*
 * Pairs the request side, a game type and a page number, with the view callbacks that receive
 * either a parsed record page or a failure.
 */
package caltetra.com.coinparty.modular.user.game.record;

import caltetra.com.coinparty.bean.game.record.GameRecordListEntity;
import caltetra.com.coinparty.common.mvp.IBaseView;

/**
 * Pages of one game type's play records.
 */
public interface GameRecordContract {

    interface IGameRecord {
        void getGameRecord(int gameType, int page);
    }

    interface GameRecordView extends IBaseView {
        void fillGameRecordSuccess(GameRecordListEntity gameRecordListEntity);

        void fillGameRecordFailed();
    }
}
