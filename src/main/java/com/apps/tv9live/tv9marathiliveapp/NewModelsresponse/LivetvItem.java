package com.apps.tv9live.tv9marathiliveapp.NewModelsresponse;

import java.io.Serializable;

/**
 * One live TV channel: the player's channel key and its icon URL.
 */
public class LivetvItem implements Serializable {
    private String channel;
    private String icon;

    public String getChannel() {
        return channel;
    }

    public String getIcon() {
        return icon;
    }
}
