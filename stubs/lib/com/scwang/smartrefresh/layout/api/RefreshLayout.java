// Stand-in for SmartRefreshLayout 1.x: the layout as handed to listeners and creators.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Colour resources: header/footer background, then its text colour. */
    void setPrimaryColorsId(int primaryId, int accentId);
}
