package caltetra.com.coinparty.modular.update;

import caltetra.com.coinparty.common.mvp.IBaseView;

/**
 * The about screen's update check: the check itself runs through SystemAPI.checkUpdate, so the
 * view needs no more than the base view.
 */
public interface UpdateContract {

    interface UpdateView extends IBaseView {
    }
}
