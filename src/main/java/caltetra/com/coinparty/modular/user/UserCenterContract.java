/*
 * Pairs the user center's presenter actions with the view callbacks that receive their results:
 * fetching profile data, updating display effects, redeeming a code and loading red-packet
 * settings.
 */
package caltetra.com.coinparty.modular.user;

import caltetra.com.coinparty.bean.CodeExchangeBean;
import caltetra.com.coinparty.bean.user.UserCenterInfoEntity;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.modular.user.bean.RedPacketConfigBean;

public interface UserCenterContract {

    interface IUserCenter{
        //查询个人中心信息
        void queryUserCenter();

        void userUpdateEffect(String effectLeveRoom,String effectLevePortrait,int effectPortrait);

        void codeExchangeGift(String code);


        void userPacketConfig();
    }

    interface UserCenterView extends IBaseView {

        //填充个人中心
        void fillUserCenterSuccess(UserCenterInfoEntity.DataBean mEntity);

        void fillUserCenterFailed();

        /**
         * effectPortrait echoes the flag passed to userUpdateEffect, and value is the level that
         * flag selected, parsed to an int.
         */
        void userUpdateEffectSuc(int effectPortrait, int value);

        void userPacketConfigSuc(RedPacketConfigBean mApiRes);

        void onCodeExchangeGift(CodeExchangeBean mApiRes);
    }

}
