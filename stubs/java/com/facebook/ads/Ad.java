// Stand-in for Meta Audience Network, which is not served here: called members only.
package com.facebook.ads;

public interface Ad {
}
