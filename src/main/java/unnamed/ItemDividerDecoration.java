package unnamed;

import android.content.Context;

public class ItemDividerDecoration extends DividerItemDecoration {

    public ItemDividerDecoration(Context context) {
        super(context);
    }
}
