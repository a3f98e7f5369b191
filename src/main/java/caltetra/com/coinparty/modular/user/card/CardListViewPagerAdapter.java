/*
 * Supplies the coupon list pager with one CardListFragment per tab, built from the tab position by
 * newInstance; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the tab on screen reaches the
 * resumed state.
 */
package caltetra.com.coinparty.modular.user.card;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The coupon list's three tabs: 0 unused, 1 used, 2 expired.
 */
public class CardListViewPagerAdapter extends FragmentStatePagerAdapter {

    public CardListViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return CardListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
