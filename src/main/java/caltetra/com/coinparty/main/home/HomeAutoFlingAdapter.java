/*
 * Feeds a ViewPager one page per BannerBean kept in a private list. setData replaces that list and
 * notifies the pager. instantiateItem inflates the banner item layout, loads the banner picture
 * with a placeholder drawable, attaches the page root to the container and returns that root as
 * the page key. isViewFromObject matches pages by identity, and destroyItem removes the same root.
 */
package caltetra.com.coinparty.main.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.databinding.ViewHomeBannerItemBinding;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;

/**
 * Pages of the home banner: one picture per banner, a tap follows the banner's link.
 */
public class HomeAutoFlingAdapter extends PagerAdapter {

    private final List<BannerBean> mList = new ArrayList<>();
    private int mType;

    public void setType(int type) {
        mType = type;
    }

    public void setData(List<BannerBean> list) {
        // The old banners are always dropped, and a null list leaves zero pages.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewHomeBannerItemBinding binding = ViewHomeBannerItemBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        // position comes from the pager and must be below getCount.
        BannerBean bean = mList.get(position);
        ViewHelper.display(bean.bannerPic, binding.ivBanner, R.drawable.iv_banner_holder);
        // The bean captured here is this page's own banner, so each tap opens that banner's action
        // through IntentUtil.skipAction.
        binding.getRoot().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                IntentUtil.skipAction(v.getContext(), bean, false);
            }
        });
        // The page root is added before it is returned, and destroyItem later removes this same
        // view object.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt when the banners change.
        return POSITION_NONE;
    }
}
