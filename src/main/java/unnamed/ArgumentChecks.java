package unnamed;

import android.text.TextUtils;

public class ArgumentChecks {

    public static void checkNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }
}
