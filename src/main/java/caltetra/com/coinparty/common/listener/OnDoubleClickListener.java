/*
 * Fires onDoubleClick when the same view is clicked twice within 800 ms; a click on a view with a
 * different id only records that id and the time.
 */
package caltetra.com.coinparty.common.listener;

import android.view.View;

//双击
public abstract class OnDoubleClickListener implements View.OnClickListener{
	private static final int SPACE_TIME = 800;
	/**
	 * Per instance, so each listener keeps its own last-click time.
	 */
	private long lastClickTime;
	private int mCurrentID;
	@Override
	public void onClick(View v) {
		if(mCurrentID!=v.getId()){
			mCurrentID = v.getId();
			lastClickTime = System.currentTimeMillis();
		}else {
            if (isFastDoubleClick()) {
                onDoubleClick(v);
            }
        }
	}
	
	private  boolean isFastDoubleClick() {
		long currentTimestamp = System.currentTimeMillis();
		// With a first click at 0 ms, a click at 500 ms fires, while one at 900 ms becomes the new
		// start; a hit does not reset the time.
		if (currentTimestamp - lastClickTime < SPACE_TIME && 0 < currentTimestamp-lastClickTime) {
			return true;
		}else{
			lastClickTime = currentTimestamp;
			return false;
		}
	}
	protected abstract void  onDoubleClick(View v);
}
