/*
 * A featured image's media details; Gson fills only the sizes object.
 */
package com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.newNewModelList;

public class MediaDetails {
    private Sizes sizes;

    public Sizes getSizes() {
        return sizes;
    }
}
