// Stand-in for Google Mobile Ads' AdRequest (Google's Maven repository is out of reach here; no
// ad service is rebuilt): it only carries the request agent that the app sets.
package com.google.android.gms.ads;

public class AdRequest {

    private final String requestAgent;

    private AdRequest(String requestAgent) {
        this.requestAgent = requestAgent;
    }

    public static class Builder {

        private String requestAgent;

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(requestAgent);
        }
    }
}
