/*
 * Holds server-sent switches, level lists and second-based countdowns for two challenge events, a
 * coin party challenge and a devil challenge, plus other event switches, and decides whether each
 * entry point should show. The show checks need a positive show end time, in some cases the
 * matching show switch equal to 1, and a game that UserUtils.isHideGameType does not hide.
 * updateChallengeTime changes the countdowns and inPreview in place, so any show check made after
 * it sees the reduced times. Its argument is subtracted on every call, so passing the same
 * interval twice counts that time twice.
 */
package caltetra.com.coinparty.main.bean;

import java.util.List;

import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.utils.GameAppUtils;

public class MainConfigBase {
    /**
     * Rewritten on every updateChallengeTime call, first from taskStartCountdown and then adjusted
     * by the devil countdown.
     */
    public boolean inPreview;
    /**
     * Remaining coin party challenge time; updateChallengeTime only decrements it while it is
     * positive, and zero or less counts as ended.
     */
    public long challengeTaskEndTime;
    public long challengeTaskEndTimeDevil;//恶魔挑战
    public int vipEffectSwitch;//Vip 回旋镖开始结束动画控制， 1 有 ， 0 无
    /**
     * The show checks need exactly 1 when their flag is set. checkUserLv and updateChallengeTime
     * instead treat 0 with show time left as the case that needs a guarantee dialog or prefers the
     * devil values.
     */
    public int challengeTaskShow;
    public int challengeTaskShowDevil;
    public long challengeTaskShowEndTime;//coin party
    public long challengeTaskShowEndTimeDevil;//恶魔挑战
    //新版运营活动
    public long taskStartCountdown;//插旗
    /**
     * Decremented on every update with no floor, so it goes negative once the countdown has
     * passed.
     */
    public long taskStartCountdownDevil;
    public int rcgGiftPkgSwitch;//兑换页面礼包轮播开关 1:开; 0:关

    public int collectShow;//珠宝开关 1显示 0不显示
    public int collectLimitNum;//珠宝收藏价格 设置对应一颗珠宝几个点数的价值
    //珠宝活动属于限时配置，点击完若超过开关时间需做提示开关有变化
    public int gamingGemFlag = 0;//--珠宝活动: 0 无活动、1 活动开始但未开放（填写身份证信息）、2 活动开放（可进入）3 活动结束。默认为0
    public int gamingArcFlag = 0;//-- // 弹珠台活动:  0 无活动、1 活动开始但未开放（填写身份证信息）、2 活动开放（可进入）3 活动结束 默认为0

    /**
     * Game ids for the coin party challenge; an empty list means no game qualifies.
     */
    public List<Integer> challengeTaskSupportGameList;
    /**
     * checkUserLv reads only the first entry.
     */
    public List<Integer> userLevelList;//挑战任务担保等级设置
    public List<Integer> userLevelListDevil;//恶魔挑战担保等级设置
    public List<Integer> cyclicalCardTypeList;//挑战任务限制的卡券类型列表（多选情况下列表中至少包含两个类型，不论是单选还是多选，列表中都没有0） 0:现金券;2：中级禮金券;3:初级禮金券;4:劵包
    public long userRegisterTime;

    /**
     * Any value other than 1 hides the banner.
     */
    public boolean showRechargeBanner(){
        return rcgGiftPkgSwitch==1;
    }
    /*
    flag 是否判断挑战活动开关
     */
    public boolean showGoCustomerTask(boolean flag,int gameType) {
        // A show end time of 0 or less always gives false. Example: show end time 120, a list with
        // an unhidden game, flag true and challengeTaskShow 0 gives false; the same with flag
        // false gives true.
        boolean b = false;
        // 显示时间大于0
        if (challengeTaskShowEndTime>0){
            b=checkCanShowChallengeTaskWithGameType(gameType);
            if (flag){
                b=challengeTaskShow == 1&&b;
            }
        }
        return b;
    }

    /**
     * Only an exact 1 shows the collection; every other value keeps it hidden.
     */
    public boolean showRoomCollection() {
        boolean b = false;
        if (collectShow==1){
            b=true;
        }
        return b;
    }

    //判断指定的游戏是否属于挑战活动，gameType 是 -1 表示判断至少有一种游戏属于挑战
    public boolean checkCanShowChallengeTaskWithGameType(int gameType) {
        // With -1 this asks whether any listed game is still visible to the user; with any other
        // value it only checks list membership and does not consult the hide rules.
        boolean b = false;
        // 游戏列表不为空
        if (!ListUtils.isEmpty(challengeTaskSupportGameList)) {
        // 游戏列表中至少还有一款游戏匹配到
            if (gameType==-1){
                // Each supported list id maps to its own code for UserUtils.isHideGameType, and
                // the first unhidden one returns true at once. Ids not covered by the switch are
                // skipped, so a list holding only such ids yields false.
                for (int id:challengeTaskSupportGameList){
                    switch (id){
                        case 0://kill bug
                            if (!UserUtils.isHideGameType(3, false)) {
                                return true;
                            }
                            break;
                        case 3://CS
                            if (!UserUtils.isHideGameType(5, false)) {
                                return true;
                            }
                            break;
                        case 8://皇冠
                            if (!UserUtils.isHideGameType(8, false)) {
                                return true;
                            }

                            break;
                        case 9://PUBG
                            if (!UserUtils.isHideGameType(9, false)) {
                                return true;
                            }
                            break;
                        case 10://眼镜蛇
                            if (!UserUtils.isHideGameType(10, false)) {
                                return true;
                            }
                            break;
                    }
                }
            }else {
            // 指定游戏在挑战列表中
                for (int id:challengeTaskSupportGameList){
                    // Example: list [0, 9] and gameType 9 returns true even if that game is hidden
                    // for the user.
                    if (id==gameType){
                        b = true;
                        break;
                    }
                }
            }
        }
        return b;
    }

    /**
     * Works like showGoCustomerTask for the devil challenge, but a single hide check replaces the
     * game list; isFlag true also requires challengeTaskShowDevil to be 1.
     */
    public boolean showDevilChallenge(boolean isFlag) {
        boolean b = false;
        if (challengeTaskShowEndTimeDevil>0){
            b=!UserUtils.isHideGameType(6, false);
            if (isFlag){
                b=challengeTaskShowDevil == 1&&b;
            }
        }
        return b;
    }
    /*
    isFlag true 判断活动开关 false 判断时间
     */
    public boolean showMainChallenge(boolean isFlag) {
        // coinparty 主显示判断
        if (showGoCustomerTask(isFlag,-1)) {
            return true;
        }
        //恶魔挑战主显示判断
        if (showDevilChallenge(isFlag)) {
            return true;
        }
        return false;
    }
    //判断挑战任务及恶魔挑战是否需要展示担保对话框，需要展示则返回对应的担保等级，小于等于0则不显示（0,-1代表无和不需要任何人担保）
    //如果都需要担保等级，取较小的一个
    public int checkUserLv(){
        // A guarantee dialog is a candidate only when its event's show switch is 0, its show end
        // time is still positive and the event is not hidden.
        boolean showCoinPartyDialog = false;
        boolean showMonstorDialog = false;
        //1、判断是否符合弹出恶魔挑战担保弹框
        if (challengeTaskShowDevil == 0 && challengeTaskShowEndTimeDevil > 0) {
            //且不被屏蔽
            boolean hideDevilShow = UserUtils.isHideGameType(6, false);
            if (!hideDevilShow) {
                showMonstorDialog = true;
            }
        }
        //2、判断是否符合弹出挑战任务担保弹框
        if (challengeTaskShow == 0 && challengeTaskShowEndTime > 0) {
            // True here means at least one listed game is not hidden.
            boolean isHideGameType = checkCanShowChallengeTaskWithGameType(-1);
            if (isHideGameType) {//存在未屏蔽游戏
                showCoinPartyDialog = true;
            }
        }
        //弹出其中一个担保弹框取弹框担保等级，同时弹出取较小的一个
        int userLevelListLocDevil = 0;//0-不需要
        // The first list entry is the required level; an empty list or no dialog leaves 0 for that
        // event.
        if (showMonstorDialog && !ListUtils.isEmpty(userLevelListDevil)) {
            userLevelListLocDevil = userLevelListDevil.get(0);
        }
        int userLevelListLocCoinParty = 0;//0-不需要
        if (showCoinPartyDialog && !ListUtils.isEmpty(userLevelList)) {
            userLevelListLocCoinParty = userLevelList.get(0);
        }
        int curUserLv = UserUtils.getUserLevel(GameAppUtils.getInstance());
        // Example: devil 5, coin party 3, user 2 returns 3. With user 4 the first two tests fail,
        // and the third returns 5 if challengeTaskShow is 0. The single-event branches also
        // require the other event's show switch to be 0, so when that switch is 1 the method
        // returns 0.
        if (curUserLv < userLevelListLocDevil && curUserLv < userLevelListLocCoinParty) {//都需要担保
            int min = Math.min(userLevelListLocDevil, userLevelListLocCoinParty);
            return min;
        } else if (curUserLv < userLevelListLocCoinParty && challengeTaskShowDevil == 0) {//--挑战担保
            return userLevelListLocCoinParty;
        } else if (curUserLv < userLevelListLocDevil && challengeTaskShow == 0) {//--恶魔挑战担保
            return userLevelListLocDevil;
        }
        return 0;
    }

    //获取经过多少秒后更新时间
    public long updateChallengeTime(int second) {
        // Positive end times shrink by second and may overshoot below zero (1 minus 5 leaves -4);
        // values already at or below zero are left alone.
        if (challengeTaskEndTime > 0) {
            challengeTaskEndTime -= second;
        }
        if (challengeTaskShowEndTime > 0) {
            challengeTaskShowEndTime -= second;
        }
        taskStartCountdown -= second;
        // inPreview is recomputed here from the coin party countdown, which discards the previous
        // value before the devil rules adjust it.
        inPreview=taskStartCountdown>0;
        if (challengeTaskEndTimeDevil > 0) {
            challengeTaskEndTimeDevil -= second;
        }
        if (challengeTaskShowEndTimeDevil > 0) {
            challengeTaskShowEndTimeDevil -= second;
        }
        //--organize temp var for time update
        boolean tempBackActivityDevilOpen = false;
        taskStartCountdownDevil -= second;
        // This is the same condition checkUserLv uses for the coin party dialog; when it holds,
        // devil values are preferred in the return choice below.
        if (challengeTaskShow == 0 && challengeTaskShowEndTime > 0) {
            tempBackActivityDevilOpen = true;
        }
        // While the devil countdown runs, preview is forced on unless the coin party challenge is
        // still running. After the countdown ends, preview is cleared if the devil challenge runs
        // and the flag above is set.
        if (taskStartCountdownDevil > 0) {
            //恶魔倒计时中，挑战未在预览且未进行时，进入预览
            if (!inPreview && challengeTaskEndTime <= 0) {
                inPreview = true;
            }
        } else {
            //--恶魔挑战进行中且挑战活动显示时，取消预览
            if (challengeTaskEndTimeDevil > 0
                    && tempBackActivityDevilOpen
                    && inPreview)
            {
                inPreview = false;
            }
        }
        //当执行完了上面和challengeTaskShowEndTime<=0&&challengeTaskShowEndTimeDevil<=0时return -2不显示
        if (challengeTaskShowEndTime <= 0 && challengeTaskShowEndTimeDevil <= 0) {
            // -2 and -1 are sentinel results, so callers must check for them before treating the
            // result as seconds. The other branches return a countdown, which in the fallback
            // cases can itself be zero or negative.
            return -2;
        //当执行完了上面和challengeTaskEndTime <= 0&&challengeTaskEndTimeDevil <= 0时return -1不显示
        } else if (challengeTaskEndTime <= 0 && challengeTaskEndTimeDevil <= 0) {
            return -1;
        } else if (inPreview) {
            if (taskStartCountdownDevil > 0 && tempBackActivityDevilOpen) {
                //恶魔
                return taskStartCountdownDevil;
            } else if (taskStartCountdown > 0 ) {
                //coinPARTY
                return taskStartCountdown ;
            }
            return taskStartCountdownDevil;
        } else {
            // Example: show end 500, end 100, every other value 0, called with 30: the end time
            // becomes 70, inPreview is false and the devil end is 0, so 70 is returned.
            if (challengeTaskEndTimeDevil > 0 && tempBackActivityDevilOpen) {
                //恶魔
                return challengeTaskEndTimeDevil;
            } else if (challengeTaskEndTime > 0 ) {
                //coinPARTY
                return challengeTaskEndTime;
            } else if (challengeTaskEndTimeDevil > 0) {
                //恶魔
                return challengeTaskEndTimeDevil;
            }
            return challengeTaskEndTime;
        }
    }
}
