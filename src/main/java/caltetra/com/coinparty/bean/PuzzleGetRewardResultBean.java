/*
 * Result of claiming a puzzle reward, holding only the coin amount as text.
 */
package caltetra.com.coinparty.bean;

public class PuzzleGetRewardResultBean {
    public String coinNum; //金币 null,有值为有红包
}
