/*
 * Fetches the current user's badges and hands them to the badge view grouped by kind. queryBadge
 * sends the user-id request and parses the reply as a CommonResponse of BadgeResultBean. On
 * success, toWrapBeans calls addGroup once per kind and the groups go to queryBadgeSuccessful. A
 * reply that cannot be parsed, one without data, a server failure and a thrown error all end in
 * queryBadgeFailed, and every view call goes through ifViewAttached.
 */
package caltetra.com.coinparty.modular.user.badge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.badge.BadgeItemBean;
import caltetra.com.coinparty.bean.badge.BadgeResultBean;
import caltetra.com.coinparty.bean.badge.BadgeSubItemBean;
import caltetra.com.coinparty.bean.badge.BadgeWrapBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.ParamsUtils;

import okhttp3.ResponseBody;

public class BadgePresenter extends WrapMvpBasePresenter<BadgeContract.BadgeView> implements BadgeContract.IBadge {

    @Override
    public void queryBadge(boolean hasData) {
        // hasData only picks the composer: applyIoSchedulers alone when the view already shows
        // badges, processLoadAndCompleteAndThread otherwise; the request itself is the same in
        // both cases.
        addSubscribe(mApi.badgeInfo(ParamsUtils.getMapUserIdParams())
                .compose(hasData ? SchedulersCompat.applyIoSchedulers() : processLoadAndCompleteAndThread())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        CommonResponse<BadgeResultBean> response = CommonResponse.fromJson(result, BadgeResultBean.class);
                        if (response == null || response.getData() == null) {
                            ifViewAttached(BadgeContract.BadgeView::queryBadgeFailed);
                            return;
                        }
                        // toWrapBeans never returns null, but when all three lists are null or
                        // empty it returns an empty list, and that still goes to
                        // queryBadgeSuccessful rather than to the failure callback.
                        List<BadgeWrapBean> beans = toWrapBeans(response.getData());
                        ifViewAttached(view -> view.queryBadgeSuccessful(beans));
                    }

                    @Override
                    public void onFailed(String result) {
                        ifViewAttached(BadgeContract.BadgeView::queryBadgeFailed);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's own onError runs before the view is told of the
                        // failure.
                        super.onError(e);
                        ifViewAttached(BadgeContract.BadgeView::queryBadgeFailed);
                    }
                }));
    }

    /**
     * One group per badge kind, in the order of the BADGE_TYPE constants (push, grab, other),
     * groups without badges left out. Within a group, badges of one subType form one series,
     * ordered by level.
     */
    private static List<BadgeWrapBean> toWrapBeans(BadgeResultBean result) {
        List<BadgeWrapBean> beans = new ArrayList<>();
        addGroup(beans, BadgeWrapBean.BADGE_TYPE_COIN_PUSHER, R.string.badge_title_push, result.pushList);
        addGroup(beans, BadgeWrapBean.BADGE_TYPE_CRANE_MACHINE, R.string.badge_title_grab, result.grabList);
        addGroup(beans, BadgeWrapBean.BADGE_TYPE_OTHER, R.string.badge_title_other, result.normalList);
        return beans;
    }

    /**
     * Buckets items by subType in a LinkedHashMap, so series keep the order in which each subType
     * first appears in the server list; only the badges inside a series get sorted. Example: items
     * (subType 2, level 3), (subType 1, level 1), (subType 2, level 1) give series 2 with levels
     * 1, 3, then series 1 with level 1. A null or empty list adds no group.
     */
    private static void addGroup(List<BadgeWrapBean> beans, int type, int titleRes, List<BadgeItemBean> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        Map<Integer, BadgeSubItemBean> series = new LinkedHashMap<>();
        for (BadgeItemBean item : items) {
            BadgeSubItemBean sub = series.get(item.subType);
            if (sub == null) {
                sub = new BadgeSubItemBean();
                sub.type = item.subType;
                sub.itemLists = new ArrayList<>();
                series.put(item.subType, sub);
            }
            sub.itemLists.add(item);
        }
        BadgeWrapBean wrapBean = new BadgeWrapBean(type, titleRes);
        wrapBean.subItemBeans = new ArrayList<>(series.values());
        for (BadgeSubItemBean sub : wrapBean.subItemBeans) {
            // Integer.compare avoids the overflow that subtracting levels could hit;
            // Collections.sort is stable, so badges of equal level keep their server order.
            Collections.sort(sub.itemLists, (a, b) -> Integer.compare(a.level, b.level));
        }
        beans.add(wrapBean);
    }
}
