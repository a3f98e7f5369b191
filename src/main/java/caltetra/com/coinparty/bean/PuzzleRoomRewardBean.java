/*
 * One entry pairing a reward type code with a count.
 */
package caltetra.com.coinparty.bean;

public class PuzzleRoomRewardBean {
    public int type; // 奖励类型；0：白色；1：黄色；2：蓝色；3：绿色；4：紫色；5：红色；6：金色
    public int num;

}
