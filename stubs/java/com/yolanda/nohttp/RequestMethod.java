// Stand-in for NoHttp's RequestMethod: the HTTP method of a request (the app only posts).
package com.yolanda.nohttp;

public enum RequestMethod {
    POST
}
