// Stand-in for androidx's GravityCompat (Google's Maven repository is out of reach here).
package androidx.core.view;

import android.view.Gravity;

public final class GravityCompat {

    public static final int START = Gravity.START;
}
