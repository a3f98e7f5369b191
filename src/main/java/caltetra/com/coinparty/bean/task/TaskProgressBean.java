/*
 * Data holder for one task progress record, with public fields for status, counts, amounts, coin
 * and integrate values.
 */
package caltetra.com.coinparty.bean.task;

public class TaskProgressBean {

	public String progressId;
	public int limitLevel;
	public int status;
	public int configId;
	public int progressNum;
	public String amount;
	public String giftAmount;
	public int alipayGiftAmount;
	public int finishNum;
	public double money;
	public long coin;
	public long integrate;
	public boolean clickShow;

}
