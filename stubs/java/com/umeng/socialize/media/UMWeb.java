// Stand-in for the Umeng share SDK's UMWeb: a web link to share with its title, description and thumbnail;
// nothing is sent, so none of them is kept.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
