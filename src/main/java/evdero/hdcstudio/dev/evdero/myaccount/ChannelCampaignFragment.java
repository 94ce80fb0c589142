/*
 * An empty Fragment subclass that adds no members of its own.
 */
package evdero.hdcstudio.dev.evdero.myaccount;

import androidx.fragment.app.Fragment;

public class ChannelCampaignFragment extends Fragment {
}
