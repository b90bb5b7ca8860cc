/*
 * One term of a post, such as a category or a tag; Gson fills its name.
 */
package com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.newNewModelList;

public class WpTermItemItem {
    private String name;

    public String getName() {
        return name;
    }
}
