/*
 * Supplies three pages to a ViewPager2, each created by this package's Fragment.newInstance with a
 * page number counted from 1.
 */
package ps.greenminer.ethernium;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class PagerAdaptor extends FragmentStateAdapter {

    private int PAGE_COUNT = 3;

    public PagerAdaptor(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }


    @NonNull
    @Override
    public androidx.fragment.app.Fragment createFragment(int position) {
        // Positions 0, 1 and 2 map to page numbers 1, 2 and 3.
        return Fragment.newInstance(position + 1);
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }
}
