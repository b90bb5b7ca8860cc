package com.apps.tv9live.tv9marathiliveapp.NewModelsresponse;

import java.io.Serializable;

/**
 * One home tab: its title and the web widget shown on top of its feed.
 */
public class SectionsItem implements Serializable {
    private String name;
    private String widgetUrl;

    public String getName() {
        return name;
    }

    public String getWidgetUrl() {
        return widgetUrl;
    }
}
