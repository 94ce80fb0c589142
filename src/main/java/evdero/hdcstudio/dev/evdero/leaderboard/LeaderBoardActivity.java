/*
 * Hosts two leaderboard tabs, coin and view, and switches between them from a bottom navigation
 * bar. onCreate binds the toolbar, picks up any tab fragments the fragment manager restored by
 * tag, and then selects the view tab, which runs navigationListener. The listener creates a tab's
 * fragment on first use and calls showFragment. showFragment hides every attached tab and shows
 * the chosen one, so switching tabs never replaces a fragment and each keeps its loaded list. The
 * two fragment fields and fragmentManager are shared state read by both the listener and
 * showFragment.
 */
package evdero.hdcstudio.dev.evdero.leaderboard;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import evdero.hdcstudio.dev.evdero.R;

import unnamed.BaseActivity;

public class LeaderBoardActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Set in onCreate; showFragment also fills it if it is still null when called.
     */
    public FragmentManager fragmentManager;
    public BottomNavigationView bottomNavigation;

    /**
     * Each stays null until its tab is first selected or the fragment manager restores it under
     * its tag; showFragment skips a null one.
     */
    public LeaderboardFragment coinFragment;
    public LeaderboardFragment viewFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        // Binding must follow setContentView, because the toolbar is looked up in the inflated
        // layout and setSupportActionBar needs it non-null.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because a toolbar was installed on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow closes the activity instead of navigating to a parent.
        toolbar.setNavigationOnClickListener(view -> finish());

        fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager brings back the tabs it had, found by their tags.
        coinFragment = (LeaderboardFragment) fragmentManager.findFragmentByTag("coin");
        viewFragment = (LeaderboardFragment) fragmentManager.findFragmentByTag("view");
        bottomNavigation = (BottomNavigationView) findViewById(R.id.bottom_navi);
        // The listener must be attached before setSelectedItemId, since selecting the item is what
        // runs it and creates the first visible tab.
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        bottomNavigation.setSelectedItemId(R.id.action_view);
        getSupportActionBar().setTitle(getString(R.string.LeaderBoard));
    }

    /**
     * A tab's fragment is created and added only on its first selection, and later selections
     * reuse it, as they do a fragment restored under its tag. Its arguments carry the LeaderType
     * under "leaderType", which LeaderboardFragment reads back.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = item -> {
        switch (item.getItemId()) {
            case R.id.action_coin:
                if (coinFragment == null) {
                    coinFragment = new LeaderboardFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("leaderType", LeaderBoardAdapter.LeaderType.Coin);
                    coinFragment.setArguments(bundle1);

                    FragmentTransaction fragmentTransaction =
                            fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.fragment_container, coinFragment, "coin");
                    // Pending transactions run in commit order, so this add runs before the show
                    // transaction that showFragment commits next.
                    fragmentTransaction.commit();
                }
                showFragment(LeaderBoardActivity.this, coinFragment);
                break;
            case R.id.action_view:
                if (viewFragment == null) {
                    viewFragment = new LeaderboardFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("leaderType", LeaderBoardAdapter.LeaderType.View);
                    viewFragment.setArguments(bundle);

                    FragmentTransaction fragmentTransaction =
                            fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.fragment_container, viewFragment, "view");
                    fragmentTransaction.commit();
                }
                showFragment(LeaderBoardActivity.this, viewFragment);
                break;
        }
        // Returning true lets the bottom bar mark the tapped item as selected.
        return true;
    };

    /**
     * Static, taking the activity explicitly, so it reads the activity's fragment fields directly.
     */
    public static void showFragment(LeaderBoardActivity activity, Fragment fragment) {
        if (activity.fragmentManager == null) {
            activity.fragmentManager = activity.getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction =
                activity.fragmentManager.beginTransaction();

        // Hide whichever tab fragments are already attached, then show the requested one
        if (activity.viewFragment != null && activity.viewFragment.isAdded()) {
            fragmentTransaction.hide(activity.viewFragment);
        }
        if (activity.coinFragment != null && activity.coinFragment.isAdded()) {
            fragmentTransaction.hide(activity.coinFragment);
        }
        // Hide and show run in order within one transaction, so the target ends up visible even if
        // it was hidden above: with both tabs added, choosing coin hides view, hides coin, then
        // shows coin.
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }
}
