package unnamed;

import android.content.Context;

public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context) {
        super(context);
    }
}
