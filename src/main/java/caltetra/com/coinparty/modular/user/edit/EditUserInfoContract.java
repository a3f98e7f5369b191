package caltetra.com.coinparty.modular.user.edit;

import java.io.File;

import caltetra.com.coinparty.common.mvp.IBaseView;

/**
 * Saving the user's nickname and avatar: the picked avatar is uploaded first, then the changed
 * fields are saved together.
 */
public interface EditUserInfoContract {

    interface IEditUserInfo {
        /**
         * 上传头像图片
         */
        void updateUserProcessPortrait(File file);

        /**
         * 保存昵称、头像，null 表示该项未改
         */
        void updateUserPerfectInfo(String nickName, String portraitUrl);
    }

    interface EditUserInfoView extends IBaseView {
        void updateUserProcessPortraitSuccessful(String portraitUrl);

        void updateUserPerfectInfoSuccessful(String nickName, String portraitUrl);
    }
}
