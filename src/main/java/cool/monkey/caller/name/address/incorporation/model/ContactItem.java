/*
 * A plain holder filled through setters; name, package name and icon URL stay null until set.
 * items is one static list shared by every user of the class, and setItems replaces the reference
 * instead of copying entries into it.
 */
package cool.monkey.caller.name.address.incorporation.model;

import java.util.ArrayList;

/**
 * One promoted app from the promo server: its name, package name and icon URL. The screens that
 * load the list keep the latest one in the static items.
 */
public class ContactItem {
    static ArrayList items = new ArrayList();
    String name;
    String packageName;
    String iconUrl;

    public static void setItems(ArrayList list) {
        items = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
