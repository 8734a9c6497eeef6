// Stand-in for VerticalTabLayout: a tab's title and icon settings, made by their builders.
package q.rorbin.verticaltablayout.widget;

import android.graphics.Color;
import android.view.Gravity;

public interface ITabView {

    class TabTitle {
        String content = "";
        int selectedColor = Color.BLACK;
        int normalColor = Color.GRAY;
        int textSize = 16;

        public static class Builder {
            private final TabTitle title = new TabTitle();

            public Builder setContent(String content) {
                title.content = content;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                title.selectedColor = selectedColor;
                title.normalColor = normalColor;
                return this;
            }

            /** In sp. */
            public Builder setTextSize(int size) {
                title.textSize = size;
                return this;
            }

            public TabTitle build() {
                return title;
            }
        }
    }

    class TabIcon {
        int selectedRes;
        int normalRes;
        int gravity = Gravity.START;
        int margin;
        int width;
        int height;

        public static class Builder {
            private final TabIcon icon = new TabIcon();

            /** Drawable resources; 0 shows no icon. */
            public Builder setIcon(int selectedRes, int normalRes) {
                icon.selectedRes = selectedRes;
                icon.normalRes = normalRes;
                return this;
            }

            /** Gravity.START, TOP, END or BOTTOM of the title. */
            public Builder setIconGravity(int gravity) {
                icon.gravity = gravity;
                return this;
            }

            public Builder setIconMargin(int margin) {
                icon.margin = margin;
                return this;
            }

            public Builder setIconSize(int width, int height) {
                icon.width = width;
                icon.height = height;
                return this;
            }

            public TabIcon build() {
                return icon;
            }
        }
    }
}
