/*
 * Binds the shared danmu layout to the gem game activity: the constructor casts its context to
 * GemGameAct, then marks the layout landscape with room type 9, inflates its view and wires the
 * base listeners. Both the speak dialog and video completion pass that activity's room ID with the
 * same type 9.
 */
package caltetra.com.coinparty.modular.gemGame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.gemGame.act.GemGameAct;
import caltetra.com.coinparty.modular.grabdoll.view.BaseDanmuLayout;

public class GemDanmuLayout extends BaseDanmuLayout {
    private GemGameAct mContext;

    public GemDanmuLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = (GemGameAct) context;
        initView();
    }

    @Override
    public void onHideSpeakClick() {
        showChatContentDialog(mContext.roomId, 9, mContext.macId);
    }

    private void initView() {
        isLandScape = true;
        gameRoomType = 9;
        LayoutInflater.from(mContext).inflate(R.layout.view_mmgem_mid_layout, this);
        super.initListener();
    }

    public void videoComplete() {
        isVideoComplete = true;
        super.videoComplete(mContext.roomId, 9);
    }
}
