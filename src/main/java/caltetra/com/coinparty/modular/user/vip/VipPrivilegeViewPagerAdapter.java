package caltetra.com.coinparty.modular.user.vip;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * Supplies one VipPrivilegeFragment per VIP level, using the page position as that level.
 */
public class VipPrivilegeViewPagerAdapter extends FragmentStatePagerAdapter {
    public VipPrivilegeViewPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return VipPrivilegeFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // Shows every level up to one above the user's, capped at 11 pages. Example: user level 3
        // gives 5 pages (levels 0 to 4); level 9 or higher gives all 11.
        return Math.min(11,UserUtils.getUserLevel(ApplicationEntrance.getInstance())+2);
    }

}
