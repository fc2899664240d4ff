// Stand-in for BGASwipeBackLayout 1.0.x's BGASwipeBackManager: keeps the Application it is initialised with.
package cn.bingoogolapple.swipebacklayout;

import android.app.Application;

public class BGASwipeBackManager {

    private static final BGASwipeBackManager INSTANCE = new BGASwipeBackManager();

    private Application application;

    public static BGASwipeBackManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }
}
