/*
 * Small view-inflation and text-builder helpers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutInflaterUtil {

    /**
     * Inflates layoutId with the context of parent.
     */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // parent supplies only the context; root and attachToRoot pass through unchanged, so root
        // may differ from parent or be null.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
