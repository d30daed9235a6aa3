// Stand-in for androidx's Toolbar (Google's Maven repository is out of reach here): the
// framework's Toolbar under the name that the layouts and code use.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends the framework Toolbar, unlike androidx's.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
