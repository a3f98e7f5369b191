/*
 * Serves a list of fragment pages to a ViewPager2 and lets one be removed later. Each page's item
 * id is its fragment's identity hash, and containsItem scans the current list for that id. After
 * removeFragment, the pager therefore sees the removed id as gone.
 */
package caltetra.com.coinparty.main.home.dialog.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the home activity dialog. A page can be removed once it is done; item ids follow the
 * fragments, so the pager drops the right one.
 */
public class ActivityDialogAdapter extends FragmentStateAdapter {

    private final List<Fragment> mFragments;

    public ActivityDialogAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        // The caller's list is copied, so later removals change only this adapter's copy.
        mFragments = new ArrayList<>(fragments);
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    public void removeFragment(Fragment fragment) {
        // The lookup uses equals, and a fragment not in the list is ignored with nothing notified.
        int index = mFragments.indexOf(fragment);
        if (index > -1) {
            mFragments.remove(index);
            notifyItemRemoved(index);
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : mFragments) {
            if (System.identityHashCode(fragment) == itemId) {
                return true;
            }
        }
        return false;
    }
}
