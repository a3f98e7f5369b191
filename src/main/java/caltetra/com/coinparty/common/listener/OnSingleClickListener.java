/*
 * Passes a click on to onSingleClick unless it comes less than 800 ms after the last accepted
 * click.
 */
package caltetra.com.coinparty.common.listener;

import android.view.View;

//单击
public abstract class OnSingleClickListener implements View.OnClickListener{
	private static final String TAG = "OnSingleClickListener";
	public long lastClickTime ;
	private static final int SPACE_TIME = 800;
	
	public OnSingleClickListener() {
	}


	@Override
	public void onClick(View v) {
		if (!isFastDoubleClick()) {
			onSingleClick(v);
		}
	}
	
	public  boolean isFastDoubleClick() {
		long currentTimestamp = System.currentTimeMillis();
		// A difference of zero counts as a new click, so two clicks in the same millisecond both
		// pass.
		if (currentTimestamp - lastClickTime < SPACE_TIME && 0 < currentTimestamp-lastClickTime) {
			return true;
		}else{
			lastClickTime = currentTimestamp;
			return false;
		}
	}
	protected abstract void  onSingleClick(View v);
}
