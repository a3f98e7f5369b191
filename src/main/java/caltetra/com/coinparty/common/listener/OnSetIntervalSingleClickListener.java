/*
 * Passes a click on to onSingleClick unless it comes within the interval, 800 ms by default, of
 * the last accepted click.
 */
package caltetra.com.coinparty.common.listener;

import android.view.View;

//单击
public abstract class OnSetIntervalSingleClickListener implements View.OnClickListener{
	private static final String TAG = "OnSingleClickListener";
	private  int mInterval = 800;
	public long lastClickTime ;
	
	public OnSetIntervalSingleClickListener() {
	}

	public OnSetIntervalSingleClickListener(int interval) {
		mInterval = interval;
	}

	@Override
	public void onClick(View v) {
		if (!isFastDoubleClick()) {
			onSingleClick(v);
		}
	}
	
	public  boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// Dropped clicks leave lastClickTime alone: after an accepted click at 1000 ms, clicks at
		// 1500 and 1700 are dropped and one at 1800 passes.
		if ( 0 < timeD && timeD < mInterval) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
	protected abstract void  onSingleClick(View v);
}
