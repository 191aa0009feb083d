// A stand-in for the ads SDK's AdRequest: a request for one ad, carrying nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * Unlike the SDK's builder, this one offers no options, so every request it builds is
         * empty.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
