/*
 * Event wrapping one CollectionCoinBean in a public field, handed over through the constructor
 * unchanged.
 */
package caltetra.com.coinparty.main.home.event;

import caltetra.com.coinparty.bean.collectioncoin.CollectionCoinBean;

public class CollectionCoinBeanEvent {
    public CollectionCoinBean mCollectionCoinBean;

    public CollectionCoinBeanEvent(CollectionCoinBean collectionCoinBean) {
        this.mCollectionCoinBean = collectionCoinBean;
    }
}
