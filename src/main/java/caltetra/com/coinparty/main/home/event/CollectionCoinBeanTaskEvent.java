/*
 * Event holding the CollectionCoinBean passed to its constructor, with the same shape as
 * CollectionCoinBeanEvent but a separate type.
 */
package caltetra.com.coinparty.main.home.event;

import caltetra.com.coinparty.bean.collectioncoin.CollectionCoinBean;

public class CollectionCoinBeanTaskEvent {
    public CollectionCoinBean mCollectionCoinBean;

    public CollectionCoinBeanTaskEvent(CollectionCoinBean collectionCoinBean) {
        this.mCollectionCoinBean = collectionCoinBean;
    }
}
