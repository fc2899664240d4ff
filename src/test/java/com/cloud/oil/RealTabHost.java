package com.cloud.oil;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's part: lets TabHost run Android's own code. Robolectric's default shadow of TabHost keeps the tab
 * indicators out of the TabWidget, where NewMainActivity looks for them as Android puts them.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    /** Lets TabSpec keep its indicator and content as Android does. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
