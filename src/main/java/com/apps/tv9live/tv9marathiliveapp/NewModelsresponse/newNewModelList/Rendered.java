package com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.newNewModelList;

/**
 * A post's title or content, as rendered HTML.
 */
public class Rendered {
    private String rendered;

    public String getRendered() {
        return rendered;
    }
}
