// Stand-in for BGASwipeBackLayout 1.0.x's BGASwipeBackManager: with no swipe gesture, init has nothing to set up.
package cn.bingoogolapple.swipebacklayout;

import android.app.Application;

public class BGASwipeBackManager {

    private static final BGASwipeBackManager INSTANCE = new BGASwipeBackManager();

    public static BGASwipeBackManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
    }
}
