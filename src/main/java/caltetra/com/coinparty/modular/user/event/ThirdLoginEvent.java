/*
 * Event for the outcome of a third-party authorisation. Each constructor sets stateEvent plus at
 * most one payload, so a newly built event never carries both errorMsg and chatBean.
 */
package caltetra.com.coinparty.modular.user.event;

import caltetra.com.coinparty.modular.user.bean.WeChatBean;

/**
 * Result of a third-party authorisation: stateEvent 2 failed, 3 succeeded with chatBean, 4 failed
 * with errorMsg.
 */
public class ThirdLoginEvent {
    public int stateEvent;
    public String errorMsg;
    public WeChatBean chatBean;

    public ThirdLoginEvent(int stateEvent) {
        this.stateEvent = stateEvent;
    }

    public ThirdLoginEvent(int stateEvent, String errorMsg) {
        this.stateEvent = stateEvent;
        this.errorMsg = errorMsg;
    }

    public ThirdLoginEvent(int stateEvent, WeChatBean chatBean) {
        this.stateEvent = stateEvent;
        this.chatBean = chatBean;
    }
}
