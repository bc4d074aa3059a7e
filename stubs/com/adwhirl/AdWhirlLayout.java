// Stand-in for the AdWhirl ad banner, which can't be had here: an empty view group where the
// banner would show. It loads no ads and goes online for nothing.
package com.adwhirl;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdWhirlLayout extends RelativeLayout {

    public AdWhirlLayout(Activity context, String keyAdWhirl) {
        super(context);
    }
}
