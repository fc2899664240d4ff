// Stand-in for Tinker's ApplicationLike (the application delegate the hot-patch loader keeps); it carries nothing here.
package com.tencent.tinker.loader.app;

public class ApplicationLike {
}
