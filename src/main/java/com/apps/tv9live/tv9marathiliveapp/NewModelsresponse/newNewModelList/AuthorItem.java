/*
 * An author from a post's embedded data; Gson fills its name.
 */
package com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.newNewModelList;

public class AuthorItem {
    private String name;

    public String getName() {
        return name;
    }
}
