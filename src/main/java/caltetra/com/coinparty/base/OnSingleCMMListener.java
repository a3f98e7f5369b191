/*
 * Drops clicks that arrive within spaceTime ms of the last accepted click, or 800 ms when
 * spaceTime is zero or less. Only accepted clicks update lastClickTime and reach onMMClick.
 */
package caltetra.com.coinparty.base;

import android.view.View;

public abstract class OnSingleCMMListener implements View.OnClickListener {
    /**最短的点击间隔时间*/
    private static final int SPACE_TIME = 800;
    /**上次点击的时间*/
    public long lastClickTime;

    public int spaceTime;

    public void setSpaceTime(int spaceTime){
        this.spaceTime = spaceTime;
    }

    @Override
    public void onClick(View v) {
        if (!isFastDoubleClick()){
            onMMClick(v);
        }
    }

    /**
     * 判断是否为快速重复点击，否则记录本次点击的时间
     */
    public boolean isFastDoubleClick() {
        long curClickTime = System.currentTimeMillis();
        long timeInterval = (curClickTime - lastClickTime);
        // A zero or negative interval, as when the clock moves back, counts as not fast.
        if (0 < timeInterval && timeInterval < (spaceTime > 0 ? spaceTime : SPACE_TIME)) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }

    protected abstract void onMMClick(View v);

}
