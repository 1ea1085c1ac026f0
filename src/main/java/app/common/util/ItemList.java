package app.common.util;

import java.util.ArrayList;

/**
 * Every list entry received, filled by ActivityResponseListener.
 */
public class ItemList {
    public static ArrayList<String> items = new ArrayList<>();
}
