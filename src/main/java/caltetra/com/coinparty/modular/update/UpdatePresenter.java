package caltetra.com.coinparty.modular.update;

import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;

/**
 * Presenter of the about screen, whose update check is run by SystemAPI.checkUpdate.
 */
public class UpdatePresenter extends WrapMvpBasePresenter<UpdateContract.UpdateView> {
}
