// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): a finished share.
package com.facebook.share;

public interface Sharer {
    /**
     * Result holds no post id here, unlike the Facebook SDK's getPostId.
     */
    final class Result {
    }
}
