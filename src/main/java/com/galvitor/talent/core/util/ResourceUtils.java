package com.galvitor.talent.core.util;

import android.content.Context;

/**
 * Looks resources up by name.
 */
public class ResourceUtils {

    /** The id of the drawable called name, or 0 when there is none. */
    public static int getResourceId(Context context, String name) {
        if (name == null || name.length() == 0) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
