// Stand-in for the TopOn ad SDK's ad status: the state of one placement's full-screen ad.
package com.anythink.core.api;

public class ATAdStatusInfo {
    boolean loading;
    boolean ready;

    public boolean isLoading() {
        return loading;
    }
}
