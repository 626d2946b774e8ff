/*
 * ListView that only forwards both constructors and adds no behaviour of its own. DragScrollLayout
 * decides whether it keeps a drag by asking canScrollVertically(-1) on the views under the finger.
 */
package cn.talvilia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView for the map's drag panel: it takes the height its parent gives it and scrolls its own
 * rows, and the panel drags only once the list is at its top.
 */
public class ContentListView extends ListView {

    public ContentListView(Context context) {
        super(context);
    }

    public ContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
