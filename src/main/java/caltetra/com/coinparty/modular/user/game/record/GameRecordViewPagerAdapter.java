/*
 * Backs a pager with one GameRecordItemFragment per entry of a game-type list, so page i shows
 * records for the type at index i.
 */
package caltetra.com.coinparty.modular.user.game.record;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class GameRecordViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Integer> mTypes;

    public GameRecordViewPagerAdapter(@NonNull FragmentManager fm, List<Integer> types) {
        // Only the visible page's fragment is moved to the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTypes = types;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
       return GameRecordItemFragment.newInstance(mTypes.get(position));
    }

    @Override
    public int getCount() {
        return mTypes.size();
    }
}
