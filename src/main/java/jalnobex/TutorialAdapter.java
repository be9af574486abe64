/*
 * Supplies the twelve tutorial pages to a ViewPager2, each a TutorialPageFragment built from one
 * drawable and an empty string. The pager asks getItemCount for the number of pages and calls
 * createFragment for each position it shows.
 */
package jalnobex;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.DalveRo.jalnobex.R;

// Adaptador para el ViewPager2
public class TutorialAdapter extends FragmentStateAdapter {

    public TutorialAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Drawables are not in the order their names suggest: position 1 shows main, 5 shows main2
        // and 10 shows main6. The default branch is reached only for a position outside 0 to 11,
        // which the count of 12 keeps the pager from requesting.
        switch (position) {
            case 0:
                return TutorialPageFragment.newInstance(R.drawable.tutorial, "");
            case 1:
                return TutorialPageFragment.newInstance(R.drawable.main, "");
            case 2:
                return TutorialPageFragment.newInstance(R.drawable.main3, "");
            case 3:
                return TutorialPageFragment.newInstance(R.drawable.main4, "");
            case 4:
                return TutorialPageFragment.newInstance(R.drawable.main5, "");
            case 5:
                return TutorialPageFragment.newInstance(R.drawable.main2, "");
            case 6:
                return TutorialPageFragment.newInstance(R.drawable.hidrometro, ""); // Agua
            case 7:
                return TutorialPageFragment.newInstance(R.drawable.frutometro, ""); // Fruta
            case 8:
                return TutorialPageFragment.newInstance(R.drawable.main7, "");
            case 9:
                return TutorialPageFragment.newInstance(R.drawable.main8, "");
            case 10:
                return TutorialPageFragment.newInstance(R.drawable.main6, "");
            case 11:
                return TutorialPageFragment.newInstance(R.drawable.rutinasactividad, "");
            default:
                return TutorialPageFragment.newInstance(R.drawable.tutorial, "");
        }
    }

    @Override
    public int getItemCount() {
        // Must equal the number of cases in createFragment; TutorialActivity uses this count minus
        // one to find the last page and show the finish button.
        return 12;
    }
}
